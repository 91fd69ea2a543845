/*
 * Shows a two-column grid of form toolkits, and opens the form UI when a toolkit is created or
 * copied. Startup asks the view model to load templates and template forms. LiveData observers
 * then feed results back into the adapter or into openFormUi. A toolkit click calls createForm,
 * and the result arrives through the create-form observer. Failures are routed either to a user
 * message or to debug logging.
 */
package co.cyrobex.form.view.toolkits

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import co.cyrobex.form.view.base.FormBaseActivity
import co.cyrobex.displayform.FormUiActivity
import co.cyrobex.formModel.form.CopyFormReq
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.createForm.CreateFormData
import co.cyrobex.formModel.form.formList.FormListData
import co.cyrobex.common.state.ResultState
import app.form.ui.R
import app.form.ui.databinding.ActivityToolkitsBinding
import app.forms.ui.view.form.templates.TemplatesViewModel
import app.form.ui.view.toolkits.ToolkitsAdapter
import app.form.ui.view.toolkits.ToolkitsListener
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class ToolkitsActivity : FormBaseActivity(), ToolkitsListener {

    private lateinit var binding: ActivityToolkitsBinding
    /**
     * NONE skips synchronisation, so the first access must happen on the main thread; here that
     * first access is in observeData.
     */
    private val viewModel: TemplatesViewModel  by lazy(LazyThreadSafetyMode.NONE) { getViewModel<TemplatesViewModel>() }

    private lateinit var toolkitsAdapter: ToolkitsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityToolkitsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        // setupViews must run first, because the observers read the lateinit toolkitsAdapter and
        // would throw if it were still unset.
        observeData()
    }


    private fun observeData() {
        viewModel.loadAllTemplates("3IPWnS7VTjAO32z")
        viewModel.loadTemplateForms()
        // What the layout bound: the toolkits list.
        viewModel.formList.observe(this) { toolkitsAdapter.setForms(it?.forms) }

        viewModel.getSpecificFormsLD().observe(this, Observer<FormListData> { formsData ->
            formsData?.forms?.forEach { form ->
                val isTemplateExist = viewModel.getTemplateForms(form.slug)
            }
        })

        // Completes the click flow: the created form replaces its adapter entry, then the form
        // screen opens.
        viewModel.getCreateFormLD().observe(this, Observer<CreateFormData> { formData ->
            formData?.form?.let { form ->
                toolkitsAdapter.updateForm(form)
                openFormUi(form)
            }
        })

        // Only the first form of a non-empty list reaches the adapter; a null or empty result is
        // ignored.
        viewModel.getShowTemplateLD().observe(this, Observer<FormListData> { formsData ->
            formsData?.forms?.let { forms ->
                if (forms.isNotEmpty()) {
                    toolkitsAdapter.updateForm(forms[0])
                }
            }
        })

        // A non-empty copy result opens its first form. An empty one requests a copy of the
        // current template form's slug, which is null when there is none, then calls showTemplate.
        viewModel.getCopyFormLD().observe(this, Observer<FormListData> { formsData ->
            formsData?.forms?.let { forms ->
                if (forms.isNotEmpty()) {
                    openFormUi(forms[0])
                } else {
                    viewModel.copyForm(CopyFormReq(viewModel.getTemplateForm()?.slug))
                    viewModel.showTemplate()
                }

            }
        })

        // The progress state is cleared before any branch, including the one that returns early.
        viewModel.getFailureLD().observe(this, Observer<ResultState> { failureState ->
            handleProgress(binding.activityToolkits)
            val msg = if (failureState is ResultState.NoInternetState) {
                getString(R.string.failure_network_connection)
            } else {
                // A plain FailureState that is not a ServerErrorState is only logged, and no
                // message is shown; all other non-network states get the generic server-error
                // text.
                if (failureState !is ResultState.ServerErrorState && failureState is ResultState.FailureState) {
                    // Log Server errors
                    logServerErrors(failureState.message)
                    return@Observer
                } else {
                    getString(R.string.failure_server_error)
                }
            }

            displayMessage(msg)
        })
    }

    override fun onToolkitClick(form: Form, holder: ToolkitsAdapter.ViewHolder) {
        viewModel.createForm(form)
    }

    private fun setupViews() {

        toolkitsAdapter = ToolkitsAdapter(this)
        binding.recyclerView.adapter = toolkitsAdapter
        // Two spans, so the toolkits fill two columns.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)

        activityHelper.setupActionBar(supportActionBar, getString(R.string.toolkits))
    }

    private fun openFormUi(form: Form) {
        // showTemplateForm is called before each launch, whether the form came from creation or
        // copying.
        viewModel.showTemplateForm()
        val intent = Intent(this@ToolkitsActivity, FormUiActivity::class.java)
        intent.putExtra("form", form)
        intent.putExtra("slug", form.slug)
        activityHelper.openActivity(this@ToolkitsActivity, intent)
    }

    /**
     * Expects a JSON body with an "errors" object that holds a "form_errors" object and a
     * "general_errors" array. A null body is only logged, and any parse exception is caught and
     * logged.
     */
    private fun logServerErrors(errorBody: String?) {
        Timber.d(errorBody)
        errorBody?.let {
            try {
                val jObjError = JSONObject(it)
                val errors = activityHelper.getJsonObject(jObjError, "errors")
                val formErrors = activityHelper.getJsonObject(errors, "form_errors")
                val gErrors = activityHelper.getJsonArray(errors, "general_errors")


                Timber.d("formErrors $formErrors")
                Timber.d("gErrors $gErrors")

            } catch (e: Exception) {
                Timber.d(e.localizedMessage.toString())
            }
        }
    }
}
