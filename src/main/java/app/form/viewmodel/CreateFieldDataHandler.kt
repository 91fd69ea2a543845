/*
 * Wraps the view model as a function, so that a successful field creation response reaches the
 * view model's handleFieldData.
 */
package app.form.viewmodel

import co.cyrobex.formModel.field.CreateFieldRes

class CreateFieldDataHandler(
    private val viewModel: FormViewModel2
) : (CreateFieldRes) -> Unit {
    override fun invoke(result: CreateFieldRes) {
        dispatchResult(result)
    }

    internal fun dispatchResult(result: CreateFieldRes) {
        viewModel.handleFieldData(result)
    }
}
