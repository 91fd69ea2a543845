/*
 * Exposes boolean settings by forwarding each read and write straight to one flag of the injected
 * PreferenceStore, so it keeps no state of its own and every value lives in that store. Several
 * methods share one flag: isStarted, isSoundEnabled and isSpotlightShown all read the main form
 * page flag, and setStarted, setSpotlightShown and setVibrationEnabled all write it.
 */
package app.form.viewmodel

import app.base.BaseViewModel
import app.prefs.PreferenceStore

/**
 * The repository is public, so callers can also reach the store directly rather than only through
 * these methods.
 */
class SettingsViewModel(val repository: PreferenceStore) : BaseViewModel() {

    fun isAutoSaveEnabled(): Boolean {
        // Reads the flag that setAutoSaveEnabled writes, so a value set there is returned here.
        return repository.isTutoFormAccessPage()
    }

    fun isDarkModeEnabled(): Boolean {
        return repository.isTutoFormCalcPage()
    }

    fun isVibrationEnabled(): Boolean {
        return repository.isTutoFormEditPage()
    }

    fun isSoundEnabled(): Boolean {
        return repository.isTutoMainFormPage()
    }

    fun isLocationEnabled(): Boolean {
        return repository.isTutoFormSettingPage()
    }

    fun isSyncEnabled(): Boolean {
        return repository.isTutoFormTemplatePage()
    }

    fun isAnalyticsEnabled(): Boolean {
        return repository.isTutoFormWidgetPage()
    }

    fun setAutoSaveEnabled(status: Boolean) {
        repository.setTutoFormAccessPage(status)
    }

    fun setDarkModeEnabled(status: Boolean) {
        repository.setTutoFormEditPage(status)
    }

    fun setVibrationEnabled(status: Boolean) {
        repository.setTutoMainFormPage(status)
    }

    fun setSoundEnabled(status: Boolean) {
        repository.setTutoFormSettingPage(status)
    }

    fun setLocationEnabled(status: Boolean) {
        repository.setTutoFormTemplatePage(status)
    }

    fun setSyncEnabled(status: Boolean) {
        repository.setTutoFormWidgetPage(status)
    }

    /**
     * Whether the forms home has been opened before (the main form page's tutorial flag).
     */
    fun isStarted(): Boolean {
        return repository.isTutoMainFormPage()
    }

    fun setStarted(status: Boolean) {
        // Also reached through setSpotlightShown, which delegates here.
        repository.setTutoMainFormPage(status)
    }

    // The older forms home's tutorial: the same flag as the main form page's.
    fun isSpotlightShown() = isStarted()

    /**
     * Delegates to setStarted, so a value set here is what isSpotlightShown returns.
     */
    fun setSpotlightShown(status: Boolean) = setStarted(status)
}
