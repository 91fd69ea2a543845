/*
 * Wires the form actions sheet to a listener: each action row's click runs a block on the listener
 * with the current form and the clicked view. The setters only store the form, row holder, view
 * model and listener for later clicks to read. A click does nothing until the form and the
 * listener are set. The copy, remove and activation rows also need the view model. setLanguage
 * mirrors the layout for right-to-left text.
 */
package app.databinding

import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.forms.ui.list.FormActionListener
import app.form.viewmodel.FormViewModel
import app.resources.UrlBuilder
import co.cyrobex.common.config.AdConfig
import co.cyrobex.formCommon.base.MoveToCategoryDialog
import co.cyrobex.formModel.form.Form
import formview.FormAdapter

/**
 * layout_forms_actions as the older actions sheet's data-binding layout: the variables it takes
 * (language, form, holder, viewModel, listener) and what its expressions bound, by hand over the
 * plain view binding: each action's click goes to the listener's action for the form.
 */
class LayoutFormsActionsBinding(views: CalculatorFormBinding) {
    val unActiveForm = views.unActiveFormText
    private val root = views.rootLayout
    private var form: Form? = null
    private var holder: FormAdapter.FormViewHolder? = null
    private var viewModel: FormViewModel? = null
    private var listener: FormActionListener? = null

    fun setLanguage(language: AdConfig) {
        // Only the language code "fa" gives right-to-left. Every other value lays the sheet out
        // left to right.
        root.layoutDirection = if (language.language() == "fa") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    fun setForm(form: Form) { this.form = form }
    fun setHolder(holder: FormAdapter.FormViewHolder) { this.holder = holder }
    fun setViewModel(viewModel: FormViewModel) { this.viewModel = viewModel }
    fun setListener(listener: FormActionListener) { this.listener = listener }

    /**
     * Form and listener are read when the click happens, not at setup, and the click is ignored
     * while either is still null.
     */
    private fun View.onAction(action: FormActionListener.(Form, View) -> Unit) =
        setOnClickListener { v -> form?.let { f -> listener?.action(f, v) } }

    init {
        views.editViewFormText.onAction { f, v -> openEditForm(f, v) }
        views.settingFormText.onAction { f, v -> openSettings(f, v) }
        views.displayFormText.onAction { f, v -> openFormUi(f, v) }
        views.displayFormWebText.onAction { f, v ->
            if (f.address != null) openUrl(v.context, UrlBuilder.buildUrl(v.context, f.subdomain ?: "") + f.address)
        }
        views.shareFormText.onAction { f, v -> shareForm(f, v) }
        views.shareFormAccessText.onAction { f, v -> openSharePlus(f, v) }
        views.formWidgetText.onAction { f, v -> openShareForm(f, v) }
        views.presentationModeText.onAction { f, v -> openDynamicActivity(f, v) }
        views.calculatorFormText.onAction { f, v -> openCalculator(f, v) }
        // The view model is asserted non-null here, so a click before setViewModel throws.
        views.copyFormText.onAction { f, v -> confirmCopy(f, v, viewModel!!) }
        views.removeFormText.onAction { f, v -> confirmRemove(f, v, viewModel!!) }
        // the row shows the form's new state
        views.unActiveFormText.onAction { f, v -> toggleActive(f, v, viewModel!!); holder?.bindForm(f) }
        views.moveFormText.onAction { f, v ->
            closeActions()
            // Walks from the view's context through its wrapped base contexts to the first
            // FragmentActivity, whose fragment manager shows the dialog. first() throws if the
            // chain holds none.
            val activity = generateSequence(v.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<FragmentActivity>().first()
            MoveToCategoryDialog().apply { setMoveTarget(f, null) }.show(activity.supportFragmentManager, null)
        }
    }
}
