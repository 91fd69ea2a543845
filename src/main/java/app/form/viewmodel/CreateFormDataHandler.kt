/*
 * Wraps the view model as a function, so that a successful form creation response reaches
 * handleFormData.
 */
package app.form.viewmodel

import co.cyrobex.formModel.form.createForm.CreateFormRes

class CreateFormDataHandler(
    private val viewModel: FormViewModel2
) : (CreateFormRes) -> Unit {
    override fun invoke(result: CreateFormRes) {
        dispatchResult(result)
    }

    internal fun dispatchResult(result: CreateFormRes) {
        viewModel.handleFormData(result)
    }
}
