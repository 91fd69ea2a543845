/*
 * Used by changePassword, it returns each ChangePassRes after its toChangePassRes() conversion.
 */
package repository

import co.cyrobex.model.authentication.pass.change.ChangePassRes

object ChangePassResMapper: (ChangePassRes) -> ChangePassRes {
    override fun invoke(it: ChangePassRes): ChangePassRes {
        return it.toChangePassRes()
    }
}
