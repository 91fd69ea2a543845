/*
 * Lets the user grant and revoke access to one form, identified by the slug passed in the
 * launching intent. onCreate binds the layout, reads extras, registers the view model observers
 * and wires the send button. The screen is only filled once access types arrive: their observer
 * builds the spinner adapter, attaches both adapters and requests the shared profiles. Adding a
 * user goes through submitNewUsers to addFormAccess, and each result or failure comes back through
 * LiveData observers that update the list, loading wheel and send button. Removal starts in the
 * list adapter, reaches this screen through the view model, and is confirmed in a dialog.
 */
package co.cyrobex.form.view.form.access

import app.util.setActionBarTitle
import app.util.getJsonObject
import app.util.getJsonArray
import app.util.showSnackbar
import app.util.JsonUtils
import app.access.adapter.AccessAdapter
import app.access.adapter.SharedProfileAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import co.cyrobex.formCommon.base.FormBaseActivity
import co.cyrobex.formModel.form.access.FormAccessReq
import co.cyrobex.formModel.form.access.RemoveAccessReq
import co.cyrobex.formModel.form.accessTypes.AccessType
import app.access.binding.ActivityAccessBinding
import app.access.binding.NewUserBinding
import app.res2.CancelConfirmationCallback
import app.ui.visibility.hide
import app.ui.visibility.show
import co.cyrobex.common.Logger
import org.json.JSONArray
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import app.result.Status2
import app.form.viewmodel.FormAccessViewModel
import app.form.viewmodel.FormViewModel
import app.form.viewmodel.SettingsViewModel

class AccessFormActivity : FormBaseActivity() {

    /**
     * Copies the chosen item's access value into access, which the next submit sends. A null item
     * or null access keeps the previous value. This is attached only in initViews, after
     * accessAdapter exists.
     */
    private val onAccessSelectedListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            accessAdapter.getItem(position)?.access?.let { access = it }
        }
        override fun onNothingSelected(parent: AdapterView<*>?) { }
    }

    /**
     * Cleared and refilled with exactly one entry before each submit, so a request never carries
     * users from an earlier attempt.
     */
    private var selectedUsers: ArrayList<String> = ArrayList()
    private lateinit var binding: ActivityAccessBinding
    private lateinit var accessBinding: NewUserBinding
    private val accessViewModelLazy: Lazy<FormAccessViewModel> = viewModel()
    private val accessTypesViewModelLazy: Lazy<SettingsViewModel> = viewModel()
    private val profilesViewModelLazy: Lazy<FormViewModel> = viewModel()
    /**
     * List position reported by the view model's adapterPosition; it stays null until the first
     * report, and then no row is removed locally on confirm.
     */
    private var selectedAccessId: Int? = null

    private var slug = ""
    /**
     * Stays empty until a spinner selection or a profiles result sets it.
     */
    private var access = ""

    /**
     * Kept so that each new shared profiles list can be handed the same types the spinner shows.
     */
    private var accessTypes: ArrayList<AccessType> = ArrayList()

    private lateinit var accessAdapter: AccessAdapter


    /**
     * Missing extras leave slug empty and keep the default title; initViews later replaces the
     * title anyway.
     */
    private fun readIntentExtras() {
        intent.extras?.let {
            it.getString(EXTRA_SLUG)?.let { value -> slug = value }
            it.getString(EXTRA_TITLE)?.let { value -> title = value }
        }
    }


    private fun hideLoading() = binding.progressWheel.hide()

    private fun showLoading() = binding.progressWheel.show()

    private fun showErrorImage() = accessBinding.errorImg.show()

    private fun hideErrorImage() = accessBinding.errorImg.hide()

    private fun getAccessViewModel(): FormAccessViewModel = accessViewModelLazy.value
    private fun getAccessTypesViewModel(): SettingsViewModel = accessTypesViewModelLazy.value

    private fun observeViewModel() {
        getAccessViewModel().resetResource()
        // Everything else waits for the access types (see the observer at the end).
        getAccessViewModel().fetchAccessTypes()
        // Must exist before initViews attaches it and before the list and removal observers use
        // it.
        mainListAdapter = SharedProfileAdapter(getAccessViewModel())
        // A non-null result clears the input and its error, and reloads the list only when it
        // carries profiles. Loading is hidden and the send button re-enabled for null results too.
        getAccessViewModel().formAccess.observe(this) { response ->
            if (response != null) {
                accessBinding.newUserEdt.setText("")
                accessBinding.newUserLayout.error = null
                response.profiles?.let {
                    showLoading()
                    getAccessViewModel().setFormSlug(slug)
                    getAccessViewModel().retrieveProfiles()
                }
            }
            hideLoading()
            accessBinding.sendNewUsersBtn.isEnabled = true
        }
        getAccessViewModel().userToRemove.observe(this) { shareProfile ->
            if (shareProfile != null) {
                showConfirmDialog(getString(R.string.confirm_remove_choice),
                    getString(R.string.ok), getString(R.string.cancel),
                    object : CancelConfirmationCallback {
                        override fun onConfirm() {
                            getAccessViewModel().setFormSlug(slug)
                            // The request is built from the removed profile's slug, while
                            // setFormSlug names the form it belongs to.
                            getAccessViewModel().setRemoveAccessReq(RemoveAccessReq(shareProfile.slug))
                            getAccessViewModel().removeAccess()
                            showLoading()
                            selectedAccessId?.let {
                                // The row disappears from the list as soon as the user confirms,
                                // before the removal result arrives.
                                mainListAdapter.removeAt(it)
                            }
                        }
                    }
                )
            }
        }

        // The error image is shown first and hidden only for a non-empty profile list, so a null
        // response or a null shared_profiles leaves it visible.
        getAccessViewModel().formAccessList.observe(this) { response ->
            showErrorImage()
            response?.let {
                it.shared_profiles?.let { profiles ->
                    mainListAdapter.collection = profiles
                    mainListAdapter.accessTypes = accessTypes
                    mainListAdapter.notifyDataSetChanged()
                    if (profiles.isNotEmpty()) {
                        hideErrorImage()
                    } else {
                        showErrorImage()
                    }
                }
            }
            hideLoading()
        }
        // Turns a profile result into a one-user add request: its email, or an empty string, plus
        // its access value, replacing whatever the spinner had set.
        getAccessViewModel().profiles.observe(this) { res ->
            if (res != null) {
                selectedUsers.clear()
                selectedUsers.add(res.profile?.email ?: "")
                access = res.access ?: ""
                submitNewUsers()
            }
            hideLoading()
        }

        getAccessViewModel().failureLiveData.observe(this) { error ->
            JsonUtils.hideKeyboard(this)
            // Initial maps to a network message, Loading to a server message, and Text carries a
            // server body that handleError parses; other states only re-enable the button.
            when (error) {
                is Status2.Initial -> {
                    JsonUtils.showSnackbar(binding.activityAccess, getString(R.string.failure_network_connection),
                        "Please use androidContext() function in your KoinApplication configuration.")
                }
                is Status2.Loading -> {
                    JsonUtils.showSnackbar(binding.activityAccess, getString(R.string.failure_server_error),
                        "Please use androidContext() function in your KoinApplication configuration.")
                }
                is Status2.Text -> {
                    handleError(error.text)
                }
                else -> Unit
            }
            accessBinding.sendNewUsersBtn.isEnabled = true
        }

        getAccessViewModel().adapterPosition.observe(this) { response ->
            response?.let {
                selectedAccessId = it
            }
        }

        getAccessViewModel().accessTypes.observe(this) { response ->
            response?.let {
                // A null description list leaves the screen without adapters and without a list
                // request.
                it.access_type_descriptions?.let  { types ->
                    accessTypes = types
                    bindAccessTypes(types)
                }

            }

        }
    }

    private fun loadSharedProfiles() {
        getAccessViewModel().setFormSlug(slug)
        getAccessViewModel().retrieveProfiles()
    }

    /**
     * Order matters: initViews needs accessAdapter, and the list is only requested once both
     * adapters are attached. A second emission of types rebuilds the spinner adapter and requests
     * the list again.
     */
    private fun bindAccessTypes(types: ArrayList<AccessType>) {
        accessAdapter = AccessAdapter(types)
        initViews()
        loadSharedProfiles()
    }

    private fun initViews() {
        title = getString(R.string.add_form_access)
        accessBinding.profileMainRecyclerView.adapter = mainListAdapter
        accessBinding.profileMainRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        accessBinding.fileTypeSpinner.onItemSelectedListener = onAccessSelectedListener
        accessBinding.fileTypeSpinner.adapter = accessAdapter
    }


    private fun handleError(message: String?) {
        Logger.log(message)
        try {
            if (message != null) {
                // The message must be JSON. Parse errors and errors thrown while reading fields
                // are logged and reported with a generic server error message.
                val jObjError = JSONObject(message)
                showFormErrors(jObjError)
            }
        } catch (e: Exception) {

            Logger.log(e.localizedMessage.toString())
            JsonUtils.showSnackbar(binding.activityAccess, getString(R.string.failure_server_error),
                "Please use androidContext() function in your KoinApplication configuration.")
        }
    }

    private fun submitNewUsers() {
        getAccessViewModel().setAccessFormReq(FormAccessReq(selectedUsers, access, slug))
        getAccessViewModel().addFormAccess()
    }

    /**
     * Reads errors.form_errors.profiles and errors.general_errors. For example
     * {"errors":{"form_errors":{"profiles":["x"]}}} puts "x" as the error on the new user field.
     */
    private fun showFormErrors(jObjError: JSONObject) {
        val errors = jObjError.getJsonObject("errors")
        val formErrors = errors?.getJsonObject("form_errors")
        val generalErrors: JSONArray? = errors?.getJsonArray("general_errors")
        if (formErrors != null && formErrors.has("profiles")) {
            val profilesArray = formErrors.getJSONArray("profiles")
            profilesArray?.let {
                // A first element that is missing or not a string throws here, which handleError
                // catches and reports as a server error.
                showFieldError(accessBinding.newUserLayout, accessBinding.newUserEdt, it[0] as String)
            }
        }
        if (generalErrors != null) {
            // An empty general_errors array shows nothing; otherwise only the first entry is
            // shown, and the list is reloaded.
            if (generalErrors.length() > 0) {
                JsonUtils.showSnackbar(binding.activityAccess, generalErrors[0].toString(),
                    "Please use androidContext() function in your KoinApplication configuration.")
                Log.e("", "generalErrors " + generalErrors[0])
                loadSharedProfiles()
            }

        }

    }

    private fun setupSendButton() {
        accessBinding.sendNewUsersBtn.setOnClickListener{
            onSendNewUserClicked(it)
        }


    }

    /**
     * The field text is sent as typed, even when empty. The button stays disabled until the
     * formAccess or failure observer re-enables it.
     */
    private fun onSendNewUserClicked(view: View) {
        val addUsersText = accessBinding.newUserEdt.text.toString()
        selectedUsers.clear()
        selectedUsers.add(addUsersText)
        accessBinding.sendNewUsersBtn.isEnabled = false
        submitNewUsers()
    }

    private lateinit var mainListAdapter: SharedProfileAdapter

    private companion object {
        const val EXTRA_SLUG = "slug"
        const val EXTRA_TITLE = "title"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccessBinding.inflate(layoutInflater)
        val bindingRoot = binding.root
        // Binds the second binding to the same root, so both bindings refer to views of one
        // inflated layout.
        accessBinding = NewUserBinding.bind(bindingRoot)
        setContentView(bindingRoot)

        // Extras are read before the observers start, so every setFormSlug call sees the intent's
        // slug.
        readIntentExtras()
        observeViewModel()
        setupSendButton()

        JsonUtils.setActionBarTitle(supportActionBar, getString(R.string.add_form_access))

        if (!getAccessTypesViewModel().isAutoSaveEnabled()) {
            scheduleInit()
            getAccessTypesViewModel().setAutoSaveEnabled(true)
        }

    }

    private fun scheduleInit() {
        // The delayed callback does nothing
        Handler(Looper.getMainLooper()).postDelayed(
            {
            },
            200
        )
    }

}
