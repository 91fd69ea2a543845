package app.core.form.main.onboarding

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.prefs.PreferenceStore
import config.PreferenceKeys

/** Whether the app grid's spotlight was shown: the guide flag of the preference store, which a logout clears. */
class AppPreferences(private val store: PreferenceStore, private val preferences: SharedPreferences) : ViewModel() {

    fun isSpotlightShown(): Boolean = preferences.getBoolean(PreferenceKeys.guideShownKey(), false)

    fun setSpotlightShown(shown: Boolean) = store.setGuideShown(shown)
}
