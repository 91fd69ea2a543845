/*
 * A view model that publishes the user's profile as LiveData and sends push-notification
 * preference changes. fetchProfile first shows the stored profile for the auth id, then loads it
 * from the repository on the IO dispatcher and, on success, publishes and stores it. setPushNotif
 * writes a JSON body into requestBody and then launches the edit call that reads that field, so
 * the body has to be built first.
 */
package app.form.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel
import co.cyrobex.common.Logger
import app.prefs.PreferenceStore
import app.profile.data.ProfileRepository

import co.cyrobex.formModel.account.profile.ProfileRes
import co.cyrobex.formModel.account.signIn.FormProfile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONObject

class ProfileFormViewModel(private val repository: ProfileRepository, private val sharedRepo: PreferenceStore) :
    BaseViewModel() {
    private val pushStatusData = MutableLiveData<Boolean?>().apply { value = null }
    val pushStatus: LiveData<Boolean?> = pushStatusData
    private val profileData = MutableLiveData<FormProfile?>().apply { value = null }
    val profileLiveData: LiveData<FormProfile?> = profileData

    private var state = 1
    private var requestBody: RequestBody? = null

    // Shows the locally stored profile first, then refreshes it from the server.
    fun fetchProfile() = viewModelScope.launch {
        fetchLocalProfile()
        // A failed result goes to handleFailure and leaves the local profile on screen.
        val result = async(Dispatchers.IO) { repository.fetchProfile() }.await()
        result.fold(
            { handleFailure(it) },
            { handleProfileRes(it) }
        )
    }

    fun saveProfile(profile: FormProfile) = viewModelScope.launch {
        repository.saveProfile(profile)
    }

    fun setPushNotif(status: Boolean) {
        buildPushRequest(status)
        submitPushNotif()
    }

    private fun submitPushNotif() = viewModelScope.launch {
        // requestBody is filled by buildPushRequest, which setPushNotif calls just before this.
        val result = async(Dispatchers.IO) { repository.editProfile(requestBody!!) }.await()
        result.fold({ handleFailure(it) }, { handleEditProfileRes(it) })
    }

    private fun fetchLocalProfile() = viewModelScope.launch {
        // With no auth id, the lookup uses an empty username.
        val username = sharedRepo.getAuthId() ?: ""
        profileData.value = repository.getProfileByUsername(username)
    }

    private fun buildPushRequest(status: Boolean) {
        val req = JSONObject()
        // For status true the body is {"submit_push_notif":true}.
        req.put("submit_push_notif", status)
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        this.requestBody = RequestBody.create(mediaType, req.toString())
    }

    private fun handleEditProfileRes(res: ProfileRes?) {
        res?.data?.let { Logger.log("submit_push_notif ${it.profile?.submit_push_notif}") }
    }

    private fun handleProfileRes(res: ProfileRes?) {
        res?.data?.let { data ->
            Logger.log("_profileData $data")
            data.profile?.let {
                profileData.value = it
                // Stores the fetched profile so the next local lookup can show it before the
                // server answers.
                saveProfile(it)
            }
        }
    }
}
