/*
 * Implements PreferenceStore on one SharedPreferences instance. Each getter reads one key with a
 * fixed default. Each setter opens its own editor, writes one value and calls apply(), which
 * updates the in-memory map at once and persists to disk asynchronously. Most keys are the private
 * constants in the companion object, while the guide, alt, data and reset keys come from
 * PreferenceKeys. Because each write is a separate edit, methods touching several keys are not
 * atomic.
 */
package app.prefs

import android.content.SharedPreferences

import config.PreferenceKeys

/**
 * The SharedPreferences is a public property, so other code can read or edit these same keys
 * directly.
 */
class SharedPreferenceStore(val prefs: SharedPreferences) : PreferenceStore {

    /**
     * An unset key yields an empty string here, unlike getFcmToken and getLiveAddress, which yield
     * null.
     */
    override fun getSessionToken(): String? = prefs.getString(PREFERENCES_Session_TOKEN, "")

    /**
     * Passing null removes the key, as SharedPreferences does for a null string value, so later
     * reads fall back to the getter's default.
     */
    override fun saveSessionToken(token: String?) {
        prefs.edit().putString(PREFERENCES_Session_TOKEN, token).apply();
    }

    override fun saveAuthToken(token: String?) {
        prefs.edit().putString(PREFERENCES_AUTH_TOKEN, token).apply()
    }

    override fun getAuthToken(): String? = prefs.getString(PREFERENCES_AUTH_TOKEN, "")

    /**
     * Tutorial flags read false until something writes them.
     */
    override fun isTutoFormWidgetPage(): Boolean = prefs.getBoolean(PREFERENCES_Tuto_Form_Widget_Page, false)

    override fun setTutoFormWidgetPage(status: Boolean) {
        prefs.edit().putBoolean(PREFERENCES_Tuto_Form_Widget_Page, status).apply()
    }

    override fun setName(name: String?) {
        prefs.edit().putString(PREFERENCES_NAME, name).apply()
    }

    /**
     * Issues four separate edits in order, setting three PreferenceKeys flags to true and a
     * counter to zero; another thread reading between the applies could see some of these values
     * but not all.
     */
    override fun resetTutorials() {
        val resetKeys = PreferenceKeys
        prefs.edit()
            .putBoolean(resetKeys.mainPageKey(), true)
            .apply()
        prefs.edit()
            .putBoolean(resetKeys.templateKey(), true)
            .apply()
        prefs.edit()
            .putBoolean(resetKeys.editKey(), true)
            .apply()
        prefs.edit()
            .putInt(resetKeys.counterKey(), 0)
            .apply()
    }

    override fun isTutoFormTemplatePage(): Boolean = prefs.getBoolean(PREFERENCES_Tuto_Form_Template_Page, false)

    override fun setTutoFormTemplatePage(status: Boolean) {
        prefs.edit().putBoolean(PREFERENCES_Tuto_Form_Template_Page, status).apply()
    }

    override fun getAuthId(): String? = prefs.getString(PREFERENCES_AUTH_ID, "")

    /**
     * Null removes the stored ID, after which getAuthId returns its empty-string default.
     */
    override fun setAuthId(username: String?) {
        prefs.edit().putString(PREFERENCES_AUTH_ID, username).apply()
    }

    override fun isTutoFormAccessPage(): Boolean = prefs.getBoolean(PREFERENCES_Tuto_Form_Access_Page, false)

    override fun setTutoFormAccessPage(status: Boolean) {
        prefs.edit().putBoolean(PREFERENCES_Tuto_Form_Access_Page, status).apply()
    }

    /**
     * Returns false when unset and is never null here, despite the nullable return type.
     */
    override fun isFromLogin(): Boolean? = prefs.getBoolean(PREFERENCES_FROM_LOGIN, false)

    override fun setFromLogin(fromLogin: Boolean) {
        prefs.edit().putBoolean(PREFERENCES_FROM_LOGIN, fromLogin).apply()
    }

    override fun isLiveMode(): Boolean = prefs.getBoolean(PREFERENCES_LIVE_MODE, false)

    override fun setLiveMode(status: Boolean) {
        prefs.edit().putBoolean(PREFERENCES_LIVE_MODE, status).apply()
    }

    /**
     * Notifications default to shown (true) until a false value is stored.
     */
    override fun isShowNoti(): Boolean = prefs.getBoolean(PREFERENCES_SHOW_NOTI, true)

    override fun setShowNoti(status: Boolean) {
        prefs.edit().putBoolean(PREFERENCES_SHOW_NOTI, status).apply()
    }

    /**
     * Defaults to null, so callers can tell an absent token from a stored one.
     */
    override fun getFcmToken(): String? = prefs.getString(PREFERENCES_FCM_TOKEN, null)

    override fun setFcmToken(token: String?) {
        prefs.edit().putString(PREFERENCES_FCM_TOKEN, token).apply()
    }

    override fun setLanguage(lang: String?) {
        prefs.edit().putString(PREFERENCES_LANGUAGE, lang).apply()
    }

    /**
     * Defaults to true, so a fresh install reports a first run until setFirstRun(false) is stored.
     */
    override fun isFirstRun(): Boolean = prefs.getBoolean(PREFERENCES_First_Run, true)

    override fun setFirstRun(first: Boolean) {
        prefs.edit().putBoolean(PREFERENCES_First_Run, first).apply()
    }

    /**
     * Writes false to eight tutorial keys with one editor per key, each applied on its own in this
     * order.
     */
    override fun clearTutorialFlags() {
        prefs.edit().putBoolean(PREFERENCES_Tuto_Main_Page, false).apply()
        prefs.edit().putBoolean(PREFERENCES_Tuto_Main_Form_Page, false).apply()
        prefs.edit().putBoolean(PREFERENCES_Tuto_Form_Template_Page, false).apply()
        prefs.edit().putBoolean(PREFERENCES_Tuto_Form_Edit_Page, false).apply()
        prefs.edit().putBoolean(PREFERENCES_Tuto_Form_Setting_Page, false).apply()
        prefs.edit().putBoolean(PREFERENCES_Tuto_Form_Calc_Page, false).apply()
        prefs.edit().putBoolean(PREFERENCES_Tuto_Form_Widget_Page, false).apply()
        prefs.edit().putBoolean(PREFERENCES_Tuto_Form_Access_Page, false).apply()
    }

    override fun isTutoMainFormPage(): Boolean = prefs.getBoolean(PREFERENCES_Tuto_Main_Form_Page, false)

    override fun setTutoMainFormPage(status: Boolean) {
        prefs.edit().putBoolean(PREFERENCES_Tuto_Main_Form_Page, status).apply()
    }

    /**
     * Null default when unset, as with the FCM token.
     */
    override fun getLiveAddress(): String? = prefs.getString(PREFERENCES_LIVE_ADDRESS, null)

    override fun setLiveAddress(address: String?) {
        prefs.edit().putString(PREFERENCES_LIVE_ADDRESS, address).apply()
    }

    override fun isTutoFormSettingPage(): Boolean = prefs.getBoolean(PREFERENCES_Tuto_Form_Setting_Page, false)

    override fun setTutoFormSettingPage(status: Boolean) {
        prefs.edit().putBoolean(PREFERENCES_Tuto_Form_Setting_Page, status).apply()
    }

    override fun isTutoFormCalcPage(): Boolean = prefs.getBoolean(PREFERENCES_Tuto_Form_Calc_Page, false)

    override fun isTutoFormEditPage(): Boolean = prefs.getBoolean(PREFERENCES_Tuto_Form_Edit_Page, false)

    override fun setTutoFormEditPage(status: Boolean) {
        prefs.edit().putBoolean(PREFERENCES_Tuto_Form_Edit_Page, status).apply()
    }

    override fun setGuideShown(status: Boolean) {
        prefs.edit().putBoolean(PreferenceKeys.guideShownKey(), status).apply()
    }

    /**
     * Alt and data values use PreferenceKeys keys and fall back to an empty string when unset.
     */
    override fun getAltValue(): String? = prefs.getString(PreferenceKeys.altValueKey(), "")

    override fun getDataValue(): String? = prefs.getString(PreferenceKeys.dataValueKey(), "")

    override fun setAltValue(str: String?) {
        prefs.edit().putString(PreferenceKeys.altValueKey(), str).apply()
    }

    override fun setDataValue(str: String?) {
        prefs.edit().putString(PreferenceKeys.dataValueKey(), str).apply()
    }

    /**
     * Each constant's key string equals its own name; changing a value would strand data already
     * saved under the old key, and these methods could no longer read it.
     */
    companion object {
        private const val PREFERENCES_Session_TOKEN = "PREFERENCES_Session_TOKEN"
        private const val PREFERENCES_AUTH_TOKEN = "PREFERENCES_AUTH_TOKEN"
        private const val PREFERENCES_Tuto_Form_Widget_Page = "PREFERENCES_Tuto_Form_Widget_Page"
        private const val PREFERENCES_NAME = "PREFERENCES_NAME"
        private const val PREFERENCES_Tuto_Form_Template_Page = "PREFERENCES_Tuto_Form_Template_Page"
        private const val PREFERENCES_AUTH_ID = "PREFERENCES_AUTH_ID"
        private const val PREFERENCES_Tuto_Form_Access_Page = "PREFERENCES_Tuto_Form_Access_Page"
        private const val PREFERENCES_FROM_LOGIN = "PREFERENCES_FROM_LOGIN"
        private const val PREFERENCES_LIVE_MODE = "PREFERENCES_LIVE_MODE"
        private const val PREFERENCES_SHOW_NOTI = "PREFERENCES_SHOW_NOTI"
        private const val PREFERENCES_FCM_TOKEN = "PREFERENCES_FCM_TOKEN"
        private const val PREFERENCES_LANGUAGE = "PREFERENCES_LANGUAGE"
        private const val PREFERENCES_First_Run = "PREFERENCES_First_Run"
        private const val PREFERENCES_Tuto_Main_Page = "PREFERENCES_Tuto_Main_Page"
        private const val PREFERENCES_Tuto_Main_Form_Page = "PREFERENCES_Tuto_Main_Form_Page"
        private const val PREFERENCES_Tuto_Form_Edit_Page = "PREFERENCES_Tuto_Form_Edit_Page"
        private const val PREFERENCES_Tuto_Form_Setting_Page = "PREFERENCES_Tuto_Form_Setting_Page"
        private const val PREFERENCES_Tuto_Form_Calc_Page = "PREFERENCES_Tuto_Form_Calc_Page"
        private const val PREFERENCES_LIVE_ADDRESS = "PREFERENCES_LIVE_ADDRESS"
    }
}
