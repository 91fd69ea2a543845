/*
 * Transform shared by checkUserHasForm and getFormList, applying toFormListRes to replies.
 */
package app.form.data

import co.cyrobex.formModel.form.formList.FormListRes

object FormListMapper : (FormListRes) -> co.cyrobex.formModel.form.formList.FormListRes {
    override fun invoke(it: FormListRes) = it.toFormListRes()
}
