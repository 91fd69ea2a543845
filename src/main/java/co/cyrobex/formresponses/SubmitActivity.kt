/*
 * Builds the screen that shows a form's submitted responses and charts, keyed by a slug taken from
 * the launch extras. onCreate reads the extras first, then starts loading the form and registers
 * observers, then sets the title and builds a two-page pager. The slug goes to both view models
 * and both fragments, so they all work on the same form. Status updates from the row view model
 * show snackbars or log text. As a FormActionHandler, the activity lets the actions sheet dismiss
 * itself through refresh or leave the screen through reloadForms.
 */
package co.cyrobex.formresponses

import app.util.showSnackbar
import app.util.setActionBarTitle
import app.util.JsonUtils
import android.graphics.drawable.Drawable
import android.os.Bundle
import co.cyrobex.formCommon.base.FormBaseActivity
import co.cyrobex.formCommon.dialog.FormActionsSheet
import co.cyrobex.formModel.form.Form
import co.cyrobex.formresponses.charts.ChartsFragment
import co.cyrobex.formresponses.response.ResponsesFragment
import app.ui.binding2.SubmitBinding
import app.formui.FormActionHandler
import co.cyrobex.common.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources5.StringResources
import app.result.Status2
import app.form.viewmodel.FormViewModel
import app.form.viewmodel.SubmitRowViewModel
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

class SubmitActivity : FormBaseActivity(),FormActionHandler{
    private lateinit var binding: SubmitBinding
    /**
     * Stays null when the extras have no "slug"; loadForm and ResponsesFragment then get an empty
     * string, while ChartsFragment gets the null.
     */
    private var formSlug: String? = null
    private var formName: String? = null
    private val userViewModel by viewModel<SubmitRowViewModel>()
    private val formViewModel by viewModel<FormViewModel>()
    /**
     * Keeps the last non-null form from formLive; a null emission leaves the earlier value in
     * place.
     */
    private var form: Form? = null
    private var actionsSheet: FormActionsSheet? = null
    private fun setupScreen() {
        formName?.let { supportActionBar.setActionBarTitle(it) }
        addResponsesFragment()
        onSetupComplete()
    }
    /**
     * Each call replaces the stored sheet, so refresh only dismisses the most recently shown one.
     */
    fun showActionsSheet(form: Form) {
        actionsSheet = FormActionsSheet()
        actionsSheet?.initialize(form, this, formViewModel)
        actionsSheet?.show(supportFragmentManager, null)
    }
     private fun logMessage(message: String?) {
        Logger.log( message)

    }

    override fun setToggleState(string: String, drawable: Drawable) {

    }

    override fun refresh() {
        actionsSheet?.dismiss()
    }

    override fun reloadForms() {
        this.onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubmitBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // Must come before observeViewModels and setupScreen, since both read formSlug and
        // formName set here.
        readIntentExtras()
        observeViewModels()
        setupScreen()

    }

    override fun onDestroy() {
        if (!isChangingConfigurations) viewModelStore.clear()
        super.onDestroy()

        if (!isChangingConfigurations) viewModelStore.clear()
    }

    private fun addResponsesFragment() {
        logMessage("addFragmentToAdapter $formSlug")
        val responses = ResponsesFragment.newInstance(formSlug ?: "")
        val charts = ChartsFragment.newInstance(formSlug)
        // The list and the charts are the two pages of the screen.
        binding.submitPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 2
            // Both fragments are created once in addResponsesFragment and reused; position 0 is
            // the responses list and every other position is the charts.
            override fun getItem(position: Int): Fragment = if (position == 0) responses else charts
        }
    }

    private fun onSetupComplete(){

    }
    private fun readIntentExtras(){
        intent.extras?.let {bundle: Bundle ->
            val slugString = bundle.getString("slug")
            if (slugString != null) {
                // The slug is stored in both the row view model and this activity, so the status
                // updates and the pager refer to the same form.
                userViewModel.formSlug = slugString
                formSlug = slugString
            }
            val formNameString = bundle.getString("FORM_NAME")
            // Without a name, setupScreen leaves the action bar title as it is.
            if (formNameString != null) {
                formName = formNameString
            }
        }
    }

    fun loadForm (formSlug: String) {
        if (JsonUtils.isOnline(this)) {
            formViewModel.formSlug = formSlug
            formViewModel.launchRetrieveForm()
        } else loadFormOffline(formSlug)
    }

    fun loadFormOffline(formSlug: String) {
        formViewModel.formSlug = formSlug
        formViewModel.launchLoadFormWithFields()
    }
    private fun observeViewModels(){
        // Loading starts before the observer is registered; LiveData hands the latest value to a
        // new active observer, so an early result still reaches it.
        loadForm(formSlug?:"")
        formViewModel.formLive.observe(this) { form: Form? ->
            form?.let {
                this.form = it

            }
        }




        // Text statuses are only logged; statuses other than Initial, Text and Loading do nothing.
        userViewModel.statusLive.observe(this) { status: Status2? ->
            dismissSnackbar(binding.submitActivityLay)
            when (status) {
                is Status2.Initial -> {
                    binding.submitActivityLay.showSnackbar(
                        getString(StringResources.no_internet),
                        "Please use androidContext() function in your KoinApplication configuration."
                    )
                }
                is Status2.Text -> {
                    logMessage(status.text)
                }
                is Status2.Loading ->
                    binding.submitActivityLay.showSnackbar(
                        getString(StringResources.no_internet),
                        "Please use androidContext() function in your KoinApplication configuration."
                    )
                else -> {

                }
            }
        }




    }


}

// The views of activity_sumbit that SubmitBinding does not hold: its root and the pager.
private val SubmitBinding.submitActivityLay: RelativeLayout get() = rootLayout
/**
 * Looked up by id under rootLayout on every access, not cached.
 */
private val SubmitBinding.submitPager: CustomViewPager get() = rootLayout.findViewById(R.id.submit_pager)
