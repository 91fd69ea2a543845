/*
 * Shows the form templates from TemplatesViewModel in a RecyclerView and copies a chosen template
 * into a new form. onCreate runs setupObservers before setupRecyclerView because the adapter is
 * created there and must exist before the RecyclerView takes it. When the view model reports a
 * selected template, the screen stores it and sends a copy request. The created form then opens in
 * EditViewFormActivity. Failures arrive through the state LiveData, and their JSON error body is
 * parsed and logged.
 */
package co.cyrobex.form.view.form.templates

import app.core.session.AppSession
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.common.state.ResultState
import co.cyrobex.common.view.ViewUtils
import app.forms.ui.R
import app.forms.ui.view.form.templates.TemplateAdapter
import app.forms.ui.view.form.templates.TemplatesViewModel
import co.cyrobex.form.view.base.FormBaseActivity
import co.cyrobex.formuisetting.edit.EditViewFormActivity
import co.cyrobex.formModel.form.CopyFormReq
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.createForm.CreateFormData
import co.cyrobex.formModel.form.formList.FormListData
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class TemplatesActivity : FormBaseActivity() {

    private val viewModel: TemplatesViewModel by viewModel()
    lateinit var templateAdapter: TemplateAdapter
    /**
     * Grows across formList emissions and is never cleared.
     */
    var forms = ArrayList<Form>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_templates)
        setupObservers()
        setupRecyclerView()
        setupClickListeners()
    }

    private val formListObserver = Observer<FormListData?> { list ->
        list?.forms?.let { forms ->
            this.forms.addAll(forms)
            Timber.d("forms.size ${this.forms.size}")
            templateAdapter.submitList(this.forms)
        }
    }

    /**
     * Opens the editor only when the result carries a form; a null result or a null form does
     * nothing.
     */
    private val createFormObserver = Observer<CreateFormData?> { form ->
        form?.form?.let { openEditForm(it); }
    }

    /**
     * The template most recently picked for copying. The dialog's action button copies it again by
     * slug, and the slug is null if nothing was picked yet.
     */
    var form: Form? = null
    private val copyFormObserver = Observer<Form?> {
        it?.let {
            form = it
            // Flags the session's forms as changed before the copy starts.
            AppSession.setFormsChanged(true)
            viewModel.setCopyRequest(
                CopyFormReq(
                    form?.slug
                )
            )
            viewModel.copyForm()
        }
    }

    private val stateObserver = Observer<ResultState> { result ->
        val activityTemplateView = findViewById<RelativeLayout>(R.id.activity_template)
        // Progress is handled for every state. Among the listed cases, only a failure does
        // anything more.
        handleProgress(activityTemplateView)

        when (result) {
            is ResultState.NoInternetState,
            is ResultState.IdleState -> {
            }
            is ResultState.FailureState -> {
                parseErrors(result.message)
            }
            else -> {}
        }
    }

    /**
     * Closes the action dialog and blanks its title, so the dialog has no stale text when it is
     * shown again.
     */
    private fun resetActionDialog() {
        ViewUtils.hide(findViewById(R.id.action_dialog))
        findViewById<TextView>(R.id.dialog_fragment_title_text).text = ""
    }

    private fun setupObservers() {
        viewModel.fetchTemplates()
        templateAdapter = TemplateAdapter(viewModel)

        viewModel.formList.observe(this, formListObserver)
        viewModel.createdForm.observe(this, createFormObserver)
        viewModel.selectedForm.observe(this, copyFormObserver)

        viewModel.state.observe(this, stateObserver)
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.template_recycler_view).apply {
            adapter = templateAdapter
            layoutManager = LinearLayoutManager(context)
            visibility = View.VISIBLE
        }
        title = getString(R.string.templates)
    }


    private fun setupClickListeners() {
        findViewById<AppCompatButton>(R.id.dialog_fragment_cancel_button).setOnClickListener {
            resetActionDialog()
        }
        // Tapping the dialog's background closes it, just as Cancel does.
        findViewById<View>(R.id.action_dialog).setOnClickListener {
            resetActionDialog()
        }
        // Closes the dialog, then copies the stored template through the same steps as
        // copyFormObserver.
        findViewById<AppCompatButton>(R.id.dialog_fragment_action_button).setOnClickListener {
            resetActionDialog()
            AppSession.setFormsChanged(true)
            viewModel.setCopyRequest(
                CopyFormReq(
                    form?.slug
                )
            )
            viewModel.copyForm()
        }
    }

    /**
     * Passes the form and its slug as the "form" and "slug" extras; both can be null.
     */
    private fun openEditForm(form: Form?) {
        activityHelper.openActivity(
            this,
            Intent(this, EditViewFormActivity::class.java).putExtra(
                "form",
                form
            ).putExtra("slug", form?.slug)
        )
    }

    /**
     * Expects a body shaped like {"errors": {"form_errors": {...}, "general_errors": [...]}}, and
     * the extracted parts are only logged. A null message is skipped, and text that is not JSON is
     * caught and logged.
     */
    private fun parseErrors(message: String?) {
        Timber.d(message)
        if (message != null) {
            try {
                val json = JSONObject(message)
                val errors = activityHelper.getJsonObject(json, "errors")
                val formErrors = activityHelper.getJsonObject(errors, "form_errors")
                val gErrors = activityHelper.getJsonArray(errors, "general_errors")
                Timber.d("formErrors $formErrors")
                Timber.d("gErrors $gErrors")
            } catch (e: Exception) {
                Timber.d("${e.localizedMessage}")
            }
        }
    }

}
