/*
 * Defines the persistent settings contract. It holds boolean flags for first run, notifications,
 * live mode and per-page tutorials, plus string values such as session and auth tokens, an auth
 * ID, an FCM token, language, a live address and alt and data values. Callers depend on this
 * interface, and SharedPreferenceStore backs it with SharedPreferences.
 */
package app.prefs

interface PreferenceStore {

    /**
     * The result type is nullable, but the shown implementation reads a primitive boolean and so
     * returns false rather than null when unset.
     */
    fun isFromLogin(): Boolean?
    fun setFromLogin(fromLogin: Boolean)
    fun isFirstRun(): Boolean
    fun setFirstRun(first: Boolean)
    fun isShowNoti(): Boolean
    fun setShowNoti(status: Boolean)
    fun isLiveMode(): Boolean
    fun setLiveMode(status: Boolean)
    fun isTutoMainFormPage(): Boolean
    fun setTutoMainFormPage(status: Boolean)
    fun isTutoFormTemplatePage(): Boolean
    fun setTutoFormTemplatePage(status: Boolean)
    fun isTutoFormEditPage(): Boolean
    fun setTutoFormEditPage(status: Boolean)
    fun isTutoFormSettingPage(): Boolean
    fun setTutoFormSettingPage(status: Boolean)
    fun isTutoFormCalcPage(): Boolean
    fun isTutoFormWidgetPage(): Boolean
    fun setTutoFormWidgetPage(status: Boolean)
    fun isTutoFormAccessPage(): Boolean
    fun setTutoFormAccessPage(status: Boolean)
    fun getLiveAddress(): String?
    fun setLiveAddress(address: String?)

    fun setGuideShown(status: Boolean)

    fun setName(name: String?)

    fun getFcmToken(): String?
    fun setFcmToken(token: String?)

    fun setLanguage(lang: String?)

    fun getAltValue(): String?

    fun getDataValue(): String?

    fun setAltValue(str: String?)

    fun setDataValue(str: String?)

    fun getSessionToken(): String?
    fun saveSessionToken(token: String?)

    fun saveAuthToken(token: String?)

    fun getAuthToken(): String?

    fun getAuthId(): String?

    fun setAuthId(username: String?)

    /**
     * In SharedPreferenceStore, clearTutorialFlags writes false to its own tutorial keys.
     * resetTutorials writes true to three PreferenceKeys flags and zero to a counter.
     */
    fun clearTutorialFlags()

    fun resetTutorials()
}
