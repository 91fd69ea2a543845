/*
 * Returns the app-private SharedPreferences store named SharedPreferences.
 */
package app.prefs2

import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences

fun providePreferences(app: Application): SharedPreferences {
  return app.getSharedPreferences("SharedPreferences", MODE_PRIVATE)
}
