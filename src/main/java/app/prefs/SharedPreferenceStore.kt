package app.prefs

import android.content.SharedPreferences

import config.PreferenceKeys

/**
 * Every write is a separate edit with apply(): memory changes at once, disk later, and a batch of
 * writes is not atomic.
 */
class SharedPreferenceStore(val prefs: SharedPreferences) : PreferenceStore {

    /**
     * Returns "" when unset. Writing null removes the key, so the getter reports "" again, never
     * null.
     */
    override var sessionToken: String?
        get() = prefs.getString(PREFERENCES_Session_TOKEN, "")
        set(token) {
            prefs.edit().putString(PREFERENCES_Session_TOKEN, token).apply();

        }

    override fun setAuthToken(token: String?) {
        prefs.edit().putString(PREFERENCES_AUTH_TOKEN, token).apply()
    }

    override var isTutoFormWidgetPage: Boolean
        get() = prefs.getBoolean(PREFERENCES_Tuto_Form_Widget_Page, false)
        set(status) {
            prefs.edit().putBoolean(PREFERENCES_Tuto_Form_Widget_Page, status).apply()
        }

    override fun setName(name: String?) {
        prefs.edit().putString(PREFERENCES_NAME, name).apply()
    }

    /**
     * Writes go to PreferenceKeys keys, not the companion's, in four separate edits, so a reader
     * in between can see a partial reset. The counter restarts at 0.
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

    override var isTutoFormTemplatePage: Boolean
        get() = prefs.getBoolean(PREFERENCES_Tuto_Form_Template_Page, false)
        set(status) {
            prefs.edit().putBoolean(PREFERENCES_Tuto_Form_Template_Page, status).apply()
        }

    /**
     * Unset reads as "", like sessionToken, not null like fcmToken.
     */
    override val authId: String?
        get() = prefs.getString(PREFERENCES_AUTH_ID, "")

    override fun setAuthId(username: String) {
        prefs.edit().putString(PREFERENCES_AUTH_ID, username).apply()
    }

    override var isTutoFormAccessPage: Boolean
        get() = prefs.getBoolean(PREFERENCES_Tuto_Form_Access_Page, false)
        set(status) {
            prefs.edit().putBoolean(PREFERENCES_Tuto_Form_Access_Page, status).apply()
        }

    /**
     * Never null: getBoolean returns a primitive and reads as false when unset.
     */
    override val isFromLogin: Boolean?
        get() = prefs.getBoolean(PREFERENCES_FROM_LOGIN, false)

    override fun setFromLogin(fromLogin: Boolean) {
        prefs.edit().putBoolean(PREFERENCES_FROM_LOGIN, fromLogin).apply()
    }

    override var isLiveMode: Boolean
        get() = prefs.getBoolean(PREFERENCES_LIVE_MODE, false)
        set(status) {
            prefs.edit().putBoolean(PREFERENCES_LIVE_MODE, status).apply()
        }

    /**
     * Defaults to true, so notifications show until turned off.
     */
    override var isShowNoti: Boolean
        get() = prefs.getBoolean(PREFERENCES_SHOW_NOTI, true)
        set(status) {
            prefs.edit().putBoolean(PREFERENCES_SHOW_NOTI, status).apply()
        }

    /**
     * Unset reads as null, unlike sessionToken and authId, which read as "".
     */
    override var fcmToken: String?
        get() = prefs.getString(PREFERENCES_FCM_TOKEN, null)
        set(token) {
            prefs.edit().putString(PREFERENCES_FCM_TOKEN, token).apply()

        }

    override fun setLanguage(lang: String?) {
        prefs.edit().putString(PREFERENCES_LANGUAGE, lang).apply()
    }

    /**
     * Defaults to true until first written.
     */
    override var isFirstRun: Boolean
        get() = prefs.getBoolean(PREFERENCES_First_Run, true)
        set(first) {
            prefs.edit().putBoolean(PREFERENCES_First_Run, first).apply()
        }

    /**
     * Eight separate edits, so the set of flags can be seen half cleared. This also covers
     * PREFERENCES_Tuto_Main_Page, which no property here reads.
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

    override var isTutoMainFormPage: Boolean
        get() = prefs.getBoolean(PREFERENCES_Tuto_Main_Form_Page, false)
        set(status) {
            prefs.edit().putBoolean(PREFERENCES_Tuto_Main_Form_Page, status).apply()
        }

    /**
     * Unset reads as null.
     */
    override var liveAddress: String?
        get() = prefs.getString(PREFERENCES_LIVE_ADDRESS, null)
        set(address) {
            prefs.edit().putString(PREFERENCES_LIVE_ADDRESS, address).apply()
        }

    override var isTutoFormSettingPage: Boolean
        get() = prefs.getBoolean(PREFERENCES_Tuto_Form_Setting_Page, false)
        set(status) {
            prefs.edit().putBoolean(PREFERENCES_Tuto_Form_Setting_Page, status).apply()
        }

    override val isTutoFormCalcPage: Boolean
        get() = prefs.getBoolean(PREFERENCES_Tuto_Form_Calc_Page, false)

    override var isTutoFormEditPage: Boolean
        get() = prefs.getBoolean(PREFERENCES_Tuto_Form_Edit_Page, false)
        set(status) {
            prefs.edit().putBoolean(PREFERENCES_Tuto_Form_Edit_Page, status).apply()
        }

    override fun setGuideShown(status: Boolean) {
        prefs.edit().putBoolean(PreferenceKeys.guideShownKey(), status).apply()
    }

    /**
     * Unset reads as ""; setAltValue(null) removes the key, so this reads "" again.
     */
    override val altValue: String?
        get() = prefs.getString(PreferenceKeys.altValueKey(), "")

    override val dataValue: String?
        get() = prefs.getString(PreferenceKeys.dataValueKey(), "")

    override fun setAltValue(str: String?) {
        prefs.edit().putString(PreferenceKeys.altValueKey(), str).apply()
    }

    override fun setDataValue(str: String?) {
        prefs.edit().putString(PreferenceKeys.dataValueKey(), str).apply()
    }

    /**
     * These strings are the stored key names. Renaming one leaves any value saved under the old
     * name unreachable.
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
