/*
 * Keeps the app language, the stored auth token and user id, and a set of in-memory ids and flags
 * that screens share. Session values are read from the private SharedPreferences file on each
 * call. The business identifier, CRM slug, search query and every flag live only in this object,
 * so they go back to their defaults when the process restarts. A flag stays set until some caller
 * sets it back, because no getter clears it.
 */
package co.cyrobex.common.config

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import app.util.AppConstants
import app.util.JsonUtils
import co.cyrobex.cdpModel.field.Field
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The current language, the stored session the CRM and invoice screens read, and the one-shot flags
 * a screen raises for another screen to act on when it resumes.
 */
object AdConfig : KoinComponent {

    /**
     * Looked up again on each access through Koin's Context, so Koin must be started with a
     * Context before any preference is read.
     */
    private val prefs: SharedPreferences
        get() = get<Context>().getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)

    /**
     * Returns whatever AppConstants.authTokenValue holds. applyLocale is what loads the stored
     * language into it, so before that call the value is whatever AppConstants already had.
     */
    fun language(): String = AppConstants.authTokenValue

    /**
     * Only the exact value "fa" gives right-to-left; "en", "" or "FA" all give left-to-right.
     */
    fun layoutDirection(): Int =
        if (language() == "fa") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR

    /**
     * Reads the stored language into AppConstants and makes it the context's locale.
     */
    fun applyLocale(context: Context) {
        // A missing or null stored value falls back to "fa", so a fresh install starts
        // right-to-left.
        AppConstants.authTokenValue = prefs.getString("PREFERENCES_LANGUAGE", "fa") ?: "fa"
        // Runs after the assignment so the locale set is the language just read.
        JsonUtils.setLanguage(context, language())
    }

    //region stored session
    fun getToken(): String = prefs.getString("PREFERENCES_AUTH_TOKEN", "") ?: ""

    /**
     * token, accessToken and getStoredSessionId all return the same stored auth token, and "" when
     * none is stored.
     */
    fun token(): String = getToken()

    fun accessToken(): String = getToken()

    fun getStoredSessionId(): String = getToken()

    /**
     * True for any non-empty stored token; the token's content is not checked here.
     */
    fun isLoggedIn(): Boolean = getToken().isNotEmpty()

    fun userId(): String = prefs.getString("PREFERENCES_AUTH_ID", "") ?: ""

    // The business the CRM's actions service works on.
    private var businessIdentifier = ""

    /**
     * Held in memory only; actionsSlug and getBusinessIdentifier both read it back, and both
     * return "" until this is called.
     */
    fun setBusinessIdentifier(identifier: String) {
        businessIdentifier = identifier
    }

    fun actionsSlug(): String = businessIdentifier

    fun getBusinessIdentifier(): String = businessIdentifier

    private var crmSlug = ""

    /**
     * Also memory only; crmSlug() returns "" until this is called.
     */
    fun saveSlug(slug: String) {
        crmSlug = slug
    }

    fun crmSlug(): String = crmSlug

    var searchQuery = ""
    //endregion

    //region flags
    private var businessSelected = false
    private var dataAfterCreateCompany = false
    private var companyEdited = false
    private var sessionFlag = false
    private var languageChanged = false
    private var needsRefresh = false
    private var tagsChanged = false
    private var shouldReFetch = false
    /**
     * Holds the Field object itself, so a screen that reads it later gets the same instance and
     * sees any changes made to it.
     */
    private var selectedField: Field? = null
    private var refreshRequired = false
    /**
     * null means no position is pending.
     */
    private var pendingPosition: Int? = null
    private var refreshNeeded = false
    /**
     * The only flag that starts true; it stays true until setFirstLaunch(false) is called.
     */
    private var firstLaunch = true
    private var campaignsChanged = false

    /**
     * businessSelected has a setter but no getter here.
     */
    fun setBusinessSelected(selected: Boolean) {
        businessSelected = selected
    }

    fun getDataAfterCreateCompany() = dataAfterCreateCompany

    fun setDataAfterCreateCompany(value: Boolean) {
        dataAfterCreateCompany = value
    }

    fun shouldRefreshCompany() = companyEdited

    fun setCompanyEdited(edited: Boolean) {
        companyEdited = edited
    }

    fun getSessionFlag() = sessionFlag

    fun setSessionFlag(flag: Boolean) {
        sessionFlag = flag
    }

    fun isLanguageChanged() = languageChanged

    fun setLanguageChanged(changed: Boolean) {
        languageChanged = changed
    }

    fun needsRefresh() = needsRefresh

    fun setNeedsRefresh(value: Boolean) {
        needsRefresh = value
    }

    fun isTagsChanged() = tagsChanged

    fun setTagsChanged(changed: Boolean) {
        tagsChanged = changed
    }

    fun shouldReFetch() = shouldReFetch

    fun setShouldReFetch(value: Boolean) {
        shouldReFetch = value
    }

    fun selectedField(): Field? = selectedField

    fun setSelectedField(field: Field?) {
        selectedField = field
    }

    fun isRefreshRequired() = refreshRequired

    fun setRefreshRequired(value: Boolean) {
        refreshRequired = value
    }

    fun getPendingPosition() = pendingPosition

    fun setPendingPosition(position: Int?) {
        pendingPosition = position
    }

    fun isRefreshNeeded() = refreshNeeded

    fun setRefreshNeeded(value: Boolean) {
        refreshNeeded = value
    }

    fun isFirstLaunch() = firstLaunch

    fun setFirstLaunch(value: Boolean) {
        firstLaunch = value
    }

    fun isCampaignsChanged() = campaignsChanged

    fun setCampaignsChanged(changed: Boolean) {
        campaignsChanged = changed
    }
    //endregion
}
