/*
 * Transform that editForm passes to handleResponse; it applies toCreateFormRes, with the same type
 * in and out.
 */
package app.form.data

import co.cyrobex.formModel.form.createForm.CreateFormRes

object EditFormMapper : (CreateFormRes) -> co.cyrobex.formModel.form.createForm.CreateFormRes {
    override fun invoke(it: CreateFormRes): co.cyrobex.formModel.form.createForm.CreateFormRes =
        it.toCreateFormRes()
}
