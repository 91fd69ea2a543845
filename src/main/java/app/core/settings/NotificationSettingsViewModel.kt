package app.core.settings

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel

/**
 * The settings the app keeps on the device: the company the CRM works in, the onboarding cards
 * still to show on the CRM home, and the customers count that decides the CRM's first tab.
 */
class NotificationSettingsViewModel(private val preferences: SharedPreferences) : BaseViewModel() {

    private val customers = MutableLiveData(preferences.getInt(CUSTOMERS_COUNT, 0))

    var isImportContactsVisible: Boolean
        get() = preferences.getBoolean(IMPORT_CONTACTS_CARD, true)
        set(value) = preferences.edit().putBoolean(IMPORT_CONTACTS_CARD, value).apply()

    var isCreateFormVisible: Boolean
        get() = preferences.getBoolean(CREATE_FORM_CARD, true)
        set(value) = preferences.edit().putBoolean(CREATE_FORM_CARD, value).apply()

    var isInviteFriendsVisible: Boolean
        get() = preferences.getBoolean(INVITE_FRIENDS_CARD, true)
        set(value) = preferences.edit().putBoolean(INVITE_FRIENDS_CARD, value).apply()

    var customersCount: Int
        get() = preferences.getInt(CUSTOMERS_COUNT, 0)
        set(value) {
            preferences.edit().putInt(CUSTOMERS_COUNT, value).apply()
            customers.value = value
        }

    /**
     * True once a company has been made the CRM's company (see activateCompany).
     */
    fun isLoggedIn(): Boolean = preferences.getBoolean(COMPANY_ACTIVE, false)

    fun activateCompany(identifier: String, title: String, imageUrl: String, active: Boolean) {
        preferences.edit().putString(COMPANY_ID, identifier).putString(COMPANY_TITLE, title)
            .putString(COMPANY_IMAGE, imageUrl).putBoolean(COMPANY_ACTIVE, active).apply()
    }

    /**
     * Keeps whether the user gets the notifications of the business's actions service.
     */
    fun updateSettings(actionsSlug: String, userId: String, token: String, enabled: Boolean) {
        preferences.edit().putString(NOTIFICATIONS_SLUG, actionsSlug).putString(NOTIFICATIONS_USER, userId)
            .putBoolean(NOTIFICATIONS_ON, enabled && token.isNotEmpty()).apply()
    }

    // The older forms home reloads its forms, under the skeleton, on its next start while this is set.
    fun shouldReloadForms(): Boolean = preferences.getBoolean(RELOAD_FORMS, false)

    fun setShouldReloadForms(reload: Boolean) = preferences.edit().putBoolean(RELOAD_FORMS, reload).apply()

    // The customers count the CRM home last saw.
    fun pageChanges(): LiveData<Int> = customers

    companion object {
        private const val COMPANY_ID = "PREFERENCES_CRM_COMPANY_ID"
        private const val COMPANY_TITLE = "PREFERENCES_CRM_COMPANY_TITLE"
        private const val COMPANY_IMAGE = "PREFERENCES_CRM_COMPANY_IMAGE"
        private const val COMPANY_ACTIVE = "PREFERENCES_CRM_COMPANY_ACTIVE"
        private const val IMPORT_CONTACTS_CARD = "PREFERENCES_CRM_IMPORT_CONTACTS_CARD"
        private const val CREATE_FORM_CARD = "PREFERENCES_CRM_CREATE_FORM_CARD"
        private const val INVITE_FRIENDS_CARD = "PREFERENCES_CRM_INVITE_FRIENDS_CARD"
        private const val CUSTOMERS_COUNT = "PREFERENCES_CRM_CUSTOMERS_COUNT"
        private const val NOTIFICATIONS_SLUG = "PREFERENCES_NOTIFICATIONS_SLUG"
        private const val NOTIFICATIONS_USER = "PREFERENCES_NOTIFICATIONS_USER"
        private const val NOTIFICATIONS_ON = "PREFERENCES_NOTIFICATIONS_ON"
        private const val RELOAD_FORMS = "PREFERENCES_RELOAD_FORMS"
    }
}
