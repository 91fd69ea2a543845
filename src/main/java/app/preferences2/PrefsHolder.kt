package app.preferences2

import android.content.SharedPreferences
import app.company.CompanyServiceHolder

/**
 * Keeps the company service and shared preferences as private fields.
 */
class PrefsHolder(private val datasource: CompanyServiceHolder, private val sharedPreferences: SharedPreferences)
