package actions

import api.form.BaseRepository
import co.cyrobex.model.actions.stat.StatRes
import co.cyrobex.model.activities.ActivityListRes
import co.cyrobex.remote.actions.ActionsService

/**
 * Holds the actions service (customer activities, business stats), registered as
 * "ActionsDatasource"; each call comes back as an Either.
 */
class ActionsDatasource(val service: ActionsService) : BaseRepository() {

    fun getStats(business: String) = handleResponse(service.getStats(business), { it }, StatRes.empty())

    // Every activity of the customer (no activity group).
    fun getActivities(business: String, code: String) =
        handleResponse(service.getActivities(code, business, ""), { it }, ActivityListRes.empty())
}
