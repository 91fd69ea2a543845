/*
 * Runs a screen for sending invitations and managing the ones already sent. onCreate inflates the
 * binding, sets up the list, inputs and send button, then subscribes to view-model results and
 * requests the invitation list. A send builds a JSON body from whichever contact fields are
 * filled. A success clears the inputs, and a failure is parsed into per-field errors plus a
 * snackbar. The adapter and view model both hold the invitations, so a confirmed cancel updates
 * both.
 */
package co.cyrobex.features.inviteFriends

import app.util.setActionBarTitle
import app.util.getJsonObject
import app.util.getJsonArray
import app.util.showSnackbar
import app.util.joinErrors
import app.util.JsonUtils
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import co.cyrobex.common.BaseAppCompatActivity
import co.cyrobex.mainModel.inviteFriends.Invitation
import app.plans.databinding.InviteFriendsActivityBinding
import app.res2.CancelConfirmationCallback
import app.invite.list.InvitationAdapter
import app.invite.list.InviteClickListener
import app.invite.list.InviteFriendsViewModel
import co.cyrobex.common.Logger
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.result.Status2
import uikit.R
import app.resources4.ViewBinders
import app.util.AppConstants

class InviteFriendsActivity : BaseAppCompatActivity() {

    /**
     * Assigned in onCreate before any observer or listener reads it, and touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: InviteFriendsActivityBinding
    private val viewModel: InviteFriendsViewModel by viewModel()
    private lateinit var invitationsAdapter: InvitationAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InviteFriendsActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)
        JsonUtils.setActionBarTitle(supportActionBar, getString(R.string.invite))
        // The adapter and its observers are created here before observeViewModel issues
        // fetchInvitations, so the fetched list has a target.
        setupInvitationsList()
        observeViewModel()
    }

    private fun renderFailure(errorJson: String?) {

        Logger.log("renderFailure $errorJson")

        // When errorJson is null, the elvis return leaves the method before parsing, so nothing is
        // shown and resetState is not called.
        try {
            handleFailure(
                JSONObject(
                    errorJson ?: return
                )
            )
        } catch (ex: Exception) {
            // Parse or lookup errors are logged, shown as a server error, and the state is reset.
            Logger.log(ex.localizedMessage.toString())
            binding.inviteEmailLayout.showSnackbar(getString(R.string.failure_server_error), "ERROR_MSG")
            viewModel.resetState()
        }
    }

    /**
     * Expects an errors object holding form_errors and general_errors. Field errors always go to
     * the view model, and the general ones are joined into one snackbar message.
     */
    @Throws(JSONException::class)
    private fun handleFailure(jObjError: JSONObject) {
        val errors = jObjError.getJsonObject("errors")
        val fields = errors.getJsonObject("form_errors")
        val generalErrors = errors.getJsonArray("general_errors")

        viewModel.fillInviteeFields(fields)

        val messages = generalErrors.joinErrors()
        // An empty joined message means there were no general errors, so no snackbar appears and
        // only the field errors are shown.
        if (messages.isNotEmpty()) {
            binding.inviteEmailLayout.showSnackbar(
                messages,
                "ERROR_MSG"
            )
        }

        viewModel.resetState()
    }

    private fun observeViewModel() {

        viewModel.sendInvitationDataLiveData.observe(this) {
            // Only a non-null value counts as a sent invitation. The send button's loading state
            // is left as is here and is cleared by the invitations observer.
            it?.let {
                binding.invitePhoneNumberEdt.setText("")
                binding.inviteEmailEdit.setText("")
                binding.inviteNameEdit.setText("")
                val text = getString(R.string.inviation_send)
                binding.inviteEmailLayout.showSnackbar(text, "SUCCESS_MSG")
            }
        }
        viewModel.failureLiveData.observe(this) { status ->
            status?.let {

                // The button loading is stopped before branching, so it ends for every non-null
                // failure, including statuses other than Text, which show nothing.
                ViewBinders.setButtonLoading(binding.sendBtn, false)
                when (it) {
                    is Status2.Text -> {
                        renderFailure(it.text)
                    }

                    else -> {}
                }
            }
        }

        viewModel.fetchInvitations()
    }

    private fun setupInvitationsList() {
        invitationsAdapter = InvitationAdapter(
            object : InviteClickListener {
                override fun onItemClick(
                    item: Invitation,
                    holder: InvitationAdapter.InvitationViewHolder
                ) {


                    showConfirmDialog(
                        getString(R.string.cancel_invitation),
                        getString(R.string.yes_cancel_invitation),
                        getString(R.string.no),
                        object : CancelConfirmationCallback {
                            override fun onConfirm() {

                                // The row leaves the adapter right away, before the view model is
                                // asked. When slug is null, no removal request is made.
                                invitationsAdapter.removeItem(holder)
                                // remove the invitation
                                item.slug?.let {
                                    viewModel.removeInvitations(it)
                                }
                            }
                        })

                }
            }
        )

        binding.invitationsRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = invitationsAdapter
        }

        binding.invitePhoneNumberEdt.isEnabled = true
        binding.inviteEmailEdit.isEnabled = true

        viewModel.loadingLiveData.observe(this) { loading ->
            binding.inviteloading.visibility =
                if (loading == true) View.VISIBLE else View.GONE
        }

        viewModel.invitationsLiveData.observe(this) {
            ViewBinders.setButtonLoading(binding.sendBtn, false)
            it?.let {
                // A new ArrayList is made from the emitted list before it is handed to the
                // adapter.
                invitationsAdapter.setInvitations(ArrayList(it))
            }
        }

        binding.sendBtn.setOnClickListener {

            val name = binding.inviteNameEdit.text?.toString()
            val phone = binding.invitePhoneNumberEdt.text?.toString()
            val email = binding.inviteEmailEdit.text?.toString()
            val map = when {

                !email.isNullOrEmpty() && !phone.isNullOrEmpty() -> {
                    mapOf(
                        "invitee_name" to name,
                        "invitee_email" to email,
                        "invitee_phone_number" to phone
                    )
                }

                !phone.isNullOrEmpty() -> mapOf("invitee_name" to name, "invitee_phone_number" to phone)

                !email.isNullOrEmpty() -> mapOf("invitee_name" to name, "invitee_email" to email)

                else -> mapOf("invitee_name" to name)
            }

            val json = JSONObject(map)


            // The button stays loading until the failure observer or the next invitations emission
            // turns it off.
            ViewBinders.setButtonLoading(binding.sendBtn, true)
            viewModel.sendInvitation(json)
        }

        ViewBinders.bindInputLayout(binding.inviteNameLayout, viewModel.inviteeNameLiveData, this)
        ViewBinders.bindInputLayout(binding.inviteEmailLayout, viewModel.inviteeEmailLiveData, this)
        ViewBinders.bindInputLayout(binding.invitePhoneNumberLayout, viewModel.inviteePhoneLiveData, this)

        // phone field only for "fa"
        if (AppConstants.authTokenValue != "fa") {
            binding.invitePhoneNumberEdt.visibility = View.GONE
        } else {
            binding.invitePhoneNumberEdt.visibility = View.VISIBLE
        }
    }

}
