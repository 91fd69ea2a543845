/*
 * Shows the user's profile in three editable fields, sends edits through the profile view model
 * and reports the outcome. On view creation it asks the view model to sync, load and fetch the
 * profile, then observes its failure, profile and per-field LiveData with the view lifecycle.
 * Saving starts the button's loading state, and both the failure and profile observers stop it. A
 * failure text is parsed as JSON: field errors go back to the view model and general errors go to
 * a snackbar. A true refresh flag from the workspace view model pops back to the profile
 * destination.
 */
package co.cyrobex.account.authentication.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModel
import app.ids.R
import co.cyrobex.common.Logger
import app.profile.ProfileViewModel
import app.result.Status2
import app.resources4.ViewBinders
import app.resources4.WorkspaceViewModel
import app.ui.binding.ProfileBinding
import app.util.JsonUtils
import co.cyrobex.account.authentication.profile.changePass.ChangePassFragment
import co.cyrobex.common.base.BaseFragment
import co.cyrobex.model.authentication.login.signIn.Profile
import co.cyrobex.model.authentication.profile.ProfileReq
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : BaseFragment() {

    private lateinit var binding: ProfileBinding
    private val profileViewModel: ProfileViewModel by viewModel()
    private val tokenViewModel: WorkspaceViewModel by viewModel()


    private val tokenObserver = Observer<Boolean?> { refresh ->
        Logger.log("observeToken $refresh")
        // Comparing against true treats a null flag the same as false, so nothing is popped.
        if (true == refresh)
            // With inclusive set to false, the profile destination stays and only entries above it
            // are removed.
            findNavController().popBackStack(R.id.nav_profile, false)
    }

    // Shows the failure if any, then reloads the profile state.
    private val stateObserver = Observer<Status2?> { state ->
        (state as? Status2.Text)?.let {
            // Only Text states show a message; any other state goes straight to stopping the
            // loader and reloading.
            showFailure(it.text)
        }
        JsonUtils.stopLoading(binding.editProfileBtn)
        profileViewModel.syncSessionId()
        profileViewModel.loadProfile()
    }


    private val profileObserver = Observer<Profile?> { data_ ->
        JsonUtils.stopLoading(binding.editProfileBtn)
        // A null profile still stops the loader but shows no "updated" snackbar.
        data_?.let {
                JsonUtils.showSnackbar(binding.profileLay, getString(R.string.data_updated))
        }
    }

    private fun openChangePassword(view: View) {
        val transaction = childFragmentManager.beginTransaction()
        val fragment = ChangePassFragment()
        // The transaction uses the child manager and a back stack entry, so Back removes the
        // change-password screen and leaves this fragment in place.
        transaction.add(R.id.profile_container, fragment, "fragmentChangePass").addToBackStack("fragmentChangePass").commit()
    }

    private fun onSaveClicked(view: View) {
        JsonUtils.startLoading(binding.editProfileBtn)

        val req = ProfileReq()
        binding.profileNameEdt.text?.let {
            // The first name is always sent, even when blank, while phone and email below are set
            // only when non-empty.
            req.first_name =it.toString()
        }

        binding.profilePhoneNumberEdt.text?.toString()?.let {
            if (it.isNotEmpty())
                req.phone_number = it
        }

        binding.profileEmailEdt.text?.toString()?.let {
            if (it.isNotEmpty())
                req.email = it
        }

        profileViewModel.editProfile(req)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every observer and click handler reads binding, so none may run before this assignment.
        binding = ProfileBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These three calls run before any observer is attached.
        profileViewModel.syncSessionId()
        profileViewModel.loadProfile()
        profileViewModel.fetchProfile()

        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so no observer touches a stale binding.
        profileViewModel.failureLiveData.observe(viewLifecycleOwner, stateObserver)
        profileViewModel.profileLive.observe(viewLifecycleOwner, profileObserver)
        tokenViewModel.refreshFlag.observe(viewLifecycleOwner, tokenObserver)
        bindObservers()
    }

    private fun showFailure(text: String?) {
        Logger.log("renderFailure $text")
        text?.let {
            try {
                // Text that is not a JSON object throws here; the catch only logs it, so the user
                // sees no message.
                val jObjError = JSONObject(it)
                handleErrors(jObjError)
            } catch (e: Exception) {
                Logger.log(e.localizedMessage.toString())
            }
        }
    }

    // The error body holds per-field "form_errors" and a "general_errors" list.
    @Throws(JSONException::class)
    private fun handleErrors(jObjError: JSONObject) {
        val errors = JsonUtils.getJsonObject(jObjError, "errors")
        val form_errors = JsonUtils.getJsonObject(errors, "form_errors")
        val general_errors = JsonUtils.getJsonArray(errors, "general_errors")

        // Per-field errors are handed to the view model.
        profileViewModel.populateFromJson(form_errors)
        val msg = JsonUtils.joinErrors(general_errors)
        // An empty joined string means there are no general errors, so no snackbar appears.
        if (msg.length > 0)
                JsonUtils.showSnackbar(binding.profileLay, msg, "ERROR_MSG")

        Logger.log(msg)
    }

    private fun bindObservers() {
        ViewBinders.bindInputLayout(binding.profileNameLayout, profileViewModel.firstNameLive, viewLifecycleOwner)
        ViewBinders.bindInputLayout(binding.profileEmailLayout, profileViewModel.profileEmailLive, viewLifecycleOwner)
        ViewBinders.bindInputLayout(binding.profilePhoneNumberLayout, profileViewModel.phoneNumberInputLive, viewLifecycleOwner)

        // Each state stream overwrites its field with setText whenever it emits a non-null value.
        profileViewModel.firstNameStateLive.observe(viewLifecycleOwner) { nameState ->
            nameState?.let {
                binding.profileNameEdt.setText(it)
            }
        }

        profileViewModel.emailStateLive.observe(viewLifecycleOwner) { emailState ->
            emailState?.let {
                binding.profileEmailEdt.setText(it)
            }
        }

        profileViewModel.phoneStateLive.observe(viewLifecycleOwner) { phoneState ->
            phoneState?.let {
                binding.profilePhoneNumberEdt.setText(it)
            }
        }


        binding.changePassBtn.setOnClickListener { openChangePassword(it) }
        binding.editProfileBtn.setOnClickListener { onSaveClicked(it) }
    }

    override fun getBaseViewModel(): BaseViewModel {
        return profileViewModel
    }

}
