/*
 * Holds the selected workspace and a set of session signals for the UI, and passes reads and
 * writes of stored session values through to the preference store. The workspace is published
 * through a StateFlow and the other signals through LiveData. Picking a workspace first clears the
 * cached forms, folders and profile, and publishes the workspace 1500 ms later. Logout clears the
 * stored credentials and the same workspace state.
 */
package app.resources4

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.folders.FolderRepository
import app.form.data.FormRepository
import app.prefs.PreferenceStore
import app.profile.data.ProfileRepository
import app.res2.ApiService
import subscription.SubscriptionRepository
import app.util.AppConstants
import co.cyrobex.model.business.Business
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import repository.UserRepository

class WorkspaceViewModel(
    private val repository: PreferenceStore,
    private val userRepo: UserRepository,
    private val formzRepo: FormRepository,
    private val folderRepo: FolderRepository,
    private val billingRepo: SubscriptionRepository,
    private val profileRepo: ProfileRepository
) : BaseViewModel() {


    // Selected workspace state flow
    private val workspaceState = MutableStateFlow<Business?>(null)
    /**
     * Holds null until selectWorkspace or restoreWorkspace publishes a workspace, and
     * clearWorkspace and logout set it back to null.
     */
    val workspaceFlow: StateFlow<Business?> = workspaceState

    // Signals
    private val dirtyState = MutableLiveData<Boolean>()
    val dirtyFlag: LiveData<Boolean> = dirtyState
    private val loadingState = MutableLiveData<Boolean>()
    val loadingFlag: LiveData<Boolean> = loadingState
    private val messageState = MutableLiveData<String>()
    val messageFlag: LiveData<String> = messageState
    private val profileFlagState = MutableLiveData<Boolean>()
    val profileFlag: LiveData<Boolean> = profileFlagState
    private val countState = MutableLiveData<Int>()
    private val countFlag: LiveData<Int> = countState
    private val refreshFlagState = MutableLiveData<Boolean>()
    val refreshFlag: LiveData<Boolean> = refreshFlagState

    private val adService by inject<ApiService>()

    // Publish the stored auth token, the one every sign-in path stores
    fun loadSettings() = viewModelScope.launch {
        // Posts the stored auth token through messageFlag; logout posts an empty string through
        // the same signal.
        messageState.value = repository.getAuthToken()
    }



    /**
     * Returns the value setActiveBusiness stores, which selectWorkspace sets to the workspace
     * slug.
     */
    fun getToken() = repository.getDataValue()

    // Log out, then raise the refresh flag after a delay
    fun startDelayedRefresh() = viewModelScope.launch {
        // logout starts its own coroutine and is not joined, so the 1500 ms delay counts from the
        // post, not from the end of logout.
        logout()
        Handler(Looper.getMainLooper()).postDelayed({
            refreshFlagState.value = true
        }, 1500L)
    }

    // Clear workspace state
    fun clearWorkspace() {
        workspaceState.value = null
        // The device id follows the selected workspace slug and is emptied together with it.
        AppConstants.instance.deviceId = ""
    }

    // User profile cache clearing
    fun fetchProfile() = viewModelScope.launch { profileRepo.clearProfile() }

    // Get active business slug
    fun getActiveBusinessSlug(): String? =
        repository.getAltValue()

    /**
     * Returns the value that setToken stores.
     */
    fun getAccessLevel(): String? = repository.getFcmToken()

    fun getCachedFlag(): Boolean? = repository.isFromLogin()

    /**
     * Returns the value setAddress stores; logout sets it to null.
     */
    fun getAccessToken(): String? = repository.getLiveAddress()

    fun isOnline(): Boolean = repository.isLiveMode()

    fun setActiveBusiness(activeBusiness: String?) {
        repository.setDataValue(activeBusiness)
    }

    fun setBusinessAccessLevel(businessAccessLevel: String?) {
        repository.setAltValue(businessAccessLevel)
    }

    fun setToken(token: String?) {repository.setFcmToken(token) }

    // Clear the first-run flag
    fun resetProfileFlag() = viewModelScope.launch {
        repository.setFirstRun(false)
    }

    // Publish the first-run flag
    fun refreshUser() = viewModelScope.launch {
        profileFlagState.value = repository.isFirstRun()
    }

    fun setLoginState(fromLogin: Boolean) {
        repository.setFromLogin(fromLogin)
    }

    // The older sign-in pages' name for it.
    fun setLoggedIn(loggedIn: Boolean) = setLoginState(loggedIn)

    // API service instance
    fun getApiService(): ApiService = adService

    // Store the selected language
    fun changeLanguage(lang: String) = viewModelScope.launch {
        // The language is kept in AppConstants.instance.authTokenValue as well as in the store.
        AppConstants.instance.authTokenValue = lang
        repository.setLanguage(lang)
    }

    fun setAddress(address: String) {
        repository.setLiveAddress(address)
    }

    fun setStatus(status: Boolean) {
        repository.setLiveMode(status)
    }

    fun setDirty(isChanged: Boolean) {
        dirtyState.value = isChanged
    }

    fun setChanged(isChanged: Boolean) {
        // Writes to loadingFlag, not dirtyFlag.
        loadingState.value = isChanged
    }

    fun setOnlineStatus(status: Boolean) {
        repository.setShowNoti(status)
    }

    /**
     * Reads the value that setOnlineStatus writes.
     */
    fun isLoggedIn(): Boolean = repository.isShowNoti()

    // Clear all persistent credentials
    fun logout() = viewModelScope.launch {
        // These steps run in order on this coroutine, but loadFormData, clearCache and
        // fetchProfile each start their own coroutine, and logout does not wait for them.
        userRepo.clearLocalData()
        repository.saveSessionToken(null)
        repository.saveAuthToken(null)
        repository.setAuthId("")
        repository.setLiveMode(false)
        repository.setLiveAddress(null)
        billingRepo.clear()
        AppConstants.instance.refreshToken = null
        AppConstants.instance.extraParams = null
        // Empties the message signal that loadSettings fills.
        messageState.value = ""
        clearWorkspace()
        adService.clearSession()
        repository.setGuideShown(false)
        setActiveBusiness(null)
        setBusinessAccessLevel(null)
        repository.resetTutorials()
        repository.clearTutorialFlags()
        loadFormData()
        clearCache()
        fetchProfile()
        setToken(null)
    }



    // Reset cached data, then select the workspace after a delay
    fun selectWorkspace(workspace: Business) {
        // The workspace is cleared at once, while the three cache-clearing calls launch coroutines
        // that may still be running when the delayed block starts.
        clearWorkspace()
        loadFormData()
        clearCache()
        fetchProfile()
        Handler(Looper.getMainLooper()).postDelayed({
            // The slug goes to the value getToken reads and the access level to the value
            // getActiveBusinessSlug reads, and the workspace is published last.
            setActiveBusiness(workspace.slug)
            setBusinessAccessLevel(workspace.access_level)
            AppConstants.instance.deviceId = workspace.slug ?: ""
            workspaceState.value = workspace
        }, 1500L)
    }

    /**
     * The workspace the session starts in (the stored one), published without the reset that a
     * pick makes; a workspace already published stays.
     */
    fun restoreWorkspace(workspace: Business) {
        // A workspace that is already published, by a pick or an earlier restore, is kept, and the
        // stored slug and access level are not written here.
        if (workspaceState.value != null) return
        AppConstants.instance.deviceId = workspace.slug ?: ""
        workspaceState.value = workspace
    }

    /**
     * Both launch a coroutine and return its Job without waiting for it.
     */
    fun clearCache() = viewModelScope.launch { folderRepo.refreshFolderKeys() }
    fun loadFormData() = viewModelScope.launch { formzRepo.clearCachedForms() }

}
