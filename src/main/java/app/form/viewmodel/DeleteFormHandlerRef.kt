/*
 * Wraps the view model as a callback that passes a FormListRes, which may be null, to its
 * onFormListResult method.
 */
package app.form.viewmodel

import co.cyrobex.formModel.form.formList.FormListRes

// function reference wrapper for FormViewModel::handleDeleteForm
internal class DeleteFormHandlerRef(
      private val handler: FormViewModel,
  ) : (FormListRes?) -> Unit {
    override fun invoke(res: FormListRes?) {
      handler.onFormListResult(res)
    }
}
