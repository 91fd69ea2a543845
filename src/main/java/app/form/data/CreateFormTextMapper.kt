/*
 * Transform that createFormOfType passes to handleResponse, applying toCreateFormRes to each
 * reply.
 */
package app.form.data

import co.cyrobex.formModel.form.createForm.CreateFormRes

object CreateFormTextMapper : (CreateFormRes) -> co.cyrobex.formModel.form.createForm.CreateFormRes {
    override fun invoke(it: CreateFormRes) = it.toCreateFormRes()
}
