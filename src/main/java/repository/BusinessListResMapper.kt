/*
 * Stateless function object for getBusinessList that returns it.toBusinessListRes() for each
 * reply.
 */
package repository

import co.cyrobex.model.business.BusinessListRes

object BusinessListResMapper: (BusinessListRes) -> BusinessListRes {
    override fun invoke(it: BusinessListRes): BusinessListRes {
        return it.toBusinessListRes()
    }
}
