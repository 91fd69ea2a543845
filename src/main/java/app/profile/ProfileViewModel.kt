/*
 * Holds profile screen state and drives profile loading, fetching and editing through
 * UserRepository. Network calls run on the io dispatcher with async, and their results are folded
 * back on viewModelScope into handlers. Those handlers persist the profile, update the StateFlow
 * and several LiveData streams, and clear the loading flag. The username is saved with setAuthId
 * while sessionId is taken from getAuthId, so syncSessionId must finish before loadProfile reads
 * sessionId.
 */
package app.profile

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.dispatchers.DispatcherProvider
import co.cyrobex.common.Logger
import app.prefs.PreferenceStore
import app.result.Status2 as Failure
import app.util.JsonUtils
import co.cyrobex.model.authentication.login.signIn.Profile
import co.cyrobex.model.authentication.profile.ProfileReq
import co.cyrobex.model.authentication.profile.ProfileRes
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import repository.UserRepository

class ProfileViewModel(
    private val repository: UserRepository,
    private val sharedRepo: PreferenceStore,
    private val dispatchers: DispatcherProvider
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(ProfileUiState())
    val uiState: StateFlow<ProfileUiState> = _uiState
    /**
     * Set only by syncSessionId; loadProfile uses whatever value it holds when its coroutine runs.
     */
    private var sessionId = ""
    /**
     * Mirrors _phoneState and is updated only when a loaded profile carries a phone number.
     */
    var phoneNumber: String? = null
    /**
     * These five input streams are filled only by populateFromJson; the State streams below come
     * from a loaded Profile instead.
     */
    private val _email = MutableLiveData<String>()
    val emailLive: LiveData<String> get() = _email
    private val _firstName = MutableLiveData<String>()
    val firstNameLive: LiveData<String> get() = _firstName
    private val _username = MutableLiveData<String>()
    val usernameLive: LiveData<String> get() = _username
    private val _phoneNumber = MutableLiveData<String>()
    val phoneNumberInputLive: LiveData<String> get() = _phoneNumber
    private val _profileEmail = MutableLiveData<String>()
    val profileEmailLive: LiveData<String> get() = _profileEmail
    private val _firstNameState = MutableLiveData<String>()
    val firstNameStateLive: LiveData<String> get() = _firstNameState
    private val _emailState = MutableLiveData<String>()
    val emailStateLive: LiveData<String> get() = _emailState
    private val _phoneState = MutableLiveData<String>()
    val phoneStateLive: LiveData<String> get() = _phoneState
    private val _balance = MutableLiveData<Int>()
    val balanceLive: LiveData<Int> get() = _balance

    private val _profile = MutableLiveData<Profile>()
    val profileLive: LiveData<Profile> get() = _profile
    private val _loading = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean> get() = _loading

    /**
     * Keeps the previous sessionId when getAuthId yields null.
     */
    fun syncSessionId() = viewModelScope.launch {
        sharedRepo.getAuthId()?.let {
            sessionId = it
        }
    }

    /**
     * A null result leaves all state untouched, because populateProfile ignores null.
     */
    fun loadProfile() = viewModelScope.launch {
        val profileData = repository.getProfileByUsername(sessionId)
        populateProfile(profileData)
    }

    fun fetchProfile() = viewModelScope.launch {
        // The repository call runs on the io dispatcher, and await resumes on viewModelScope's
        // main dispatcher, so the handlers can assign LiveData.value directly.
        val deferredProfile = async(dispatchers.io) {
            repository.fetchProfile()
        }
        // fold passes a Failure to handleProfileFailure and a ProfileRes to handleProfileData.
        deferredProfile.await().fold(
            ::handleProfileFailure,
            ::handleProfileData
        )
    }

    fun editProfile(pr: ProfileReq) = viewModelScope.launch {
        // Set before the request starts; handleEditProfileData clears it on success.
        _loading.value = true
        Logger.log("profileReq $pr")
        val deferredProfile = async(dispatchers.io) {
            repository.updateProfile(pr)
        }
        deferredProfile.await().fold(
            ::handleFailure,
            ::handleEditProfileData
        )
    }

    fun saveFirstName(firstName: String?) {
        sharedRepo.setName(firstName)
    }

    fun saveUsername(username: String?) {
        sharedRepo.setAuthId(username)
    }

    /**
     * Only fields present in the profile overwrite their streams, so a missing email or phone
     * number keeps the previous value.
     */
    private fun populateProfile(profile: Profile?) {
        profile?.let {
            saveUsername(it.username)
            it.first_name?.let {
                _firstNameState.value = it
                saveFirstName(it)
            }
            it.email?.let {
                _emailState.value = it
            }
            it.phone_number?.let {
                _phoneState.value = it
                phoneNumber = it
            }
            // For example, a null balance posts 0 and a balance of 50 posts 50.
            _balance.value = it.balance ?: 0
        }
    }

    // Retries the profile fetch after a short delay on this kind of failure.
    private fun handleProfileFailure(failure: Failure): Any = when (failure) {
        is Failure.Initial -> Handler(Looper.getMainLooper()).postDelayed({
            fetchProfile()
        }, 2000)
        else -> Unit
    }

    private fun handleProfileData(res: ProfileRes) = run {
        res.data?.let {
            val profile = it.profile
            Logger.log("ICASProfileData $profile")
            // Compares against the value just read, so it replaces the state with the new profile
            // and leaves loading at its default of false.
            _uiState.compareAndSet(
                _uiState.value,
                ProfileUiState(it.profile)
            )
            saveProfile(profile)
            populateProfile(profile)
        }
        // Runs even when res.data is null, so loading stops even when no profile arrives.
        _loading.value = false
    }

    private fun handleEditProfileData(res: ProfileRes) = run {
        res.data?.let {
            val profile = it.profile
            saveProfile(profile)
            // Only edits publish to profileLive; fetches publish through uiState instead.
            _profile.value = profile
            populateProfile(profile)
        }
        _loading.value = false
    }
    /**
     * Launches its own coroutine and returns the Job, so the handlers go on to populate state
     * without waiting for the save.
     */
    fun saveProfile(profile: Profile) = viewModelScope.launch {
       repository.saveProfile(profile)
    }
    fun populateFromJson(it: JSONObject?) {
        // Each key is read on its own through JsonUtils.getString, and email is copied into both
        // _profileEmail and _email.
        _username.value = JsonUtils.getString(it,"username")
        _profileEmail.value = JsonUtils.getString(it,"email")
        _email.value = JsonUtils.getString(it,"email")
        _phoneNumber.value = JsonUtils.getString(it,"phone_number")
        _firstName.value= JsonUtils.getString(it,"first_name")
        _loading.value = false
    }

}
