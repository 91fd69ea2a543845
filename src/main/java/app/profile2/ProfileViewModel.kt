/*
 * Keeps profile state for observers in a private mutable holder and exposes a read-only view of
 * it.
 */
package app.profile2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.prefs.PreferenceStore
import co.cyrobex.model.authentication.login.signIn.Profile
import repository.UserRepository

class ProfileViewModel(private val repository: UserRepository,
                       private val sharedRepo: PreferenceStore) : BaseViewModel() {

    private val mutableProfile: MutableLiveData<Profile> = MutableLiveData()
    /**
     * This is the same object as mutableProfile, typed read-only so outside code can observe
     * values but cannot set them.
     */
    val profile: LiveData<Profile> = mutableProfile
    var query: String = ""
}
