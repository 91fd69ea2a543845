package app.prefs

/**
 * Each write is applied asynchronously; a getter called right after its setter already returns the
 * new value.
 */
interface PreferenceStore {

    val isFromLogin: Boolean?
    fun setFromLogin(fromLogin: Boolean)
    var isFirstRun: Boolean
    var isShowNoti: Boolean
    var isLiveMode: Boolean
    var isTutoMainFormPage: Boolean
    var isTutoFormTemplatePage: Boolean
    var isTutoFormEditPage: Boolean
    var isTutoFormSettingPage: Boolean
    /**
     * Read-only here; it is set back to false only by clearTutorialFlags.
     */
    val isTutoFormCalcPage: Boolean
    var isTutoFormWidgetPage: Boolean
    var isTutoFormAccessPage: Boolean
    var liveAddress: String?

    fun setGuideShown(status: Boolean)

    fun setName(name: String?)

    var fcmToken: String?

    fun setLanguage(lang: String?)

    val altValue: String?

    val dataValue: String?

    fun setAltValue(str: String?)

    fun setDataValue(str: String?)

    var sessionToken: String?

    fun setAuthToken(token: String?)

    val authId: String?

    fun setAuthId(username: String)

    fun clearTutorialFlags()

    fun resetTutorials()
}
