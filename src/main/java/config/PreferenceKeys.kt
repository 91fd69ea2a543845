package config

/**
 * Names of stored preferences that more than one class reads or writes.
 */
object PreferenceKeys {
    fun mainPageKey() = "PREFERENCES_Guide_Main_Page"

    fun templateKey() = "PREFERENCES_Guide_Template_Page"

    fun editKey() = "PREFERENCES_Guide_Edit_Page"

    fun counterKey() = "PREFERENCES_Guide_Counter"

    fun guideShownKey() = "PREFERENCES_Guide_Shown"

    fun altValueKey() = "PREFERENCES_ALT_VALUE"

    fun dataValueKey() = "PREFERENCES_DATA_VALUE"
}
