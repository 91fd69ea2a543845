/*
 * Holds invitation screen state in LiveData and runs load, send and remove requests through the
 * repository on the IO dispatcher. Each result is folded into either handleFailure or a private
 * handler back on the main dispatcher. A successful send stores the returned data, clears the
 * sending flag and calls fetchInvitations, so the list reloads after each send. The sending and
 * loading flags become true while a request runs and false when data arrives or when resetState is
 * called.
 */
package app.invite.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import co.cyrobex.common.Logger
import app.repository.InviteRepository
import app.util.getStringValue
import co.cyrobex.mainModel.inviteFriends.Invitation
import co.cyrobex.mainModel.inviteFriends.InviteReq
import co.cyrobex.mainModel.inviteFriends.invitationList.InvitationListRes
import co.cyrobex.mainModel.inviteFriends.sendInvitation.SendInvitationData
import co.cyrobex.mainModel.inviteFriends.sendInvitation.SendInvitationRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class InviteFriendsViewModel(private val repository: InviteRepository) : BaseViewModel() {
  var inviteReq: InviteReq = InviteReq()

  private val inviteeName = MutableLiveData<String>()
  val inviteeNameLiveData: LiveData<String>
    get() = inviteeName

  private val inviteePhone = MutableLiveData<String>()
  val inviteePhoneLiveData: LiveData<String>
    get() = inviteePhone
  
  private val inviteeEmail = MutableLiveData<String>()
  val inviteeEmailLiveData: LiveData<String>
    get() = inviteeEmail
  
  private val inviteSuccess = MutableLiveData<Boolean>()
  val inviteSuccessLiveData: LiveData<Boolean>
    get() = inviteSuccess


  private val formValid = MutableLiveData<Boolean>()
  val formValidLiveData: LiveData<Boolean>
    get() = formValid
  
  private val invitations = MutableLiveData<List<Invitation>?>()
  val invitationsLiveData: LiveData<List<Invitation>?>
    get() = invitations


  private val sendInvitationData = MutableLiveData<SendInvitationData?>()
  val sendInvitationDataLiveData: LiveData<SendInvitationData?>
    get() = sendInvitationData

  /**
   * Unlike the other states, sending and loading are public MutableLiveData, so callers can write
   * them directly as well as observe the read-only views.
   */
  val sending = MutableLiveData<Boolean?>()
  val sendingLiveData: LiveData<Boolean?>
    get() = sending

  val loading = MutableLiveData<Boolean?>()
  val loadingLiveData: LiveData<Boolean?>
    get() = loading


  /**
   * Observers see null for these four states before the first request, which is distinct from the
   * false set once a request finishes.
   */
  init {
    invitations.value = null
    sendInvitationData.value = null
    sending.value = null
    loading.value = null
  }

  /**
   * Loading is cleared only when the response carries a non-null invitations list; a response
   * without one leaves loading as it was.
   */
  private fun handleInvitationsData(res: InvitationListRes?) {
    res?.data?.invitations?.let {
      invitations.value = it
      loading.value = false
    }
  }

  private fun handleRemoveInvitationData(res: SendInvitationRes?) {
    // The removal result is read but not applied to any state
    res?.data?.invitation?.let {
    }
  }

  /**
   * Sending is cleared whether or not data is present, but the list is refetched only when data is
   * present, and that fetch sets loading to true.
   */
  private fun handleSendInvitationData(res: SendInvitationRes?) {
    res?.data?.let {
      sendInvitationData.value = it
      sending.value = false
      fetchInvitations()
    } ?: run { sending.value = false }
  }

  fun removeInvitations(invitationSlug: String) = viewModelScope.launch {
    Logger.log("removeInvitations ")

    val res = withContext(Dispatchers.IO) { repository.removeInvitation(invitationSlug) }

    res.fold(::handleFailure, ::handleRemoveInvitationData)
  }

  fun sendInvitation(req: JSONObject) = viewModelScope.launch {
    Logger.log("sendInvitation $req")
    sending.value = true

    val res = withContext(Dispatchers.IO) { repository.sendInvitation(req) }

    res.fold(::handleFailure, ::handleSendInvitationData)
  }

  /**
   * Only the two progress flags are reset here; the stored list, send data and invitee fields keep
   * their values.
   */
  fun resetState() {
    sending.value = false
    loading.value = false
  }

  /**
   * Reads the invitee_email, invitee_phone_number and invitee_name keys into separate LiveData and
   * also clears the sending flag.
   */
  fun fillInviteeFields(it: JSONObject) {
    inviteeEmail.value = it.getStringValue("invitee_email")
    inviteePhone.value = it.getStringValue("invitee_phone_number")
    inviteeName.value = it.getStringValue("invitee_name")
    sending.value = false
  }

  /**
   * For a null argument this does nothing and returns null; otherwise the non-null value inside
   * let makes the call resolve to the JSONObject overload above.
   */
  fun fillInviteeFields(it: JSONObject?) = it?.let { fillInviteeFields(it) }

  fun fetchInvitations() = viewModelScope.launch {
    loading.value = true
    Logger.log("getInvitations ")

    val res = withContext(Dispatchers.IO) { repository.getInvitations() }

    res.fold(::handleFailure, ::handleInvitationsData)
  }
}
