/*
 * Wraps the view model as a callback that passes each CreateFormRes to its onFormHandleResult
 * method.
 */
package app.form.viewmodel

import co.cyrobex.formModel.form.createForm.CreateFormRes

// function reference wrapper for FormViewModel::handleFormData
internal class FormDataHandlerRef(
      private val handler: FormViewModel,
  ) : (CreateFormRes) -> Unit {
    override fun invoke(res: CreateFormRes) {
      handler.onFormHandleResult(res)
    }
}
