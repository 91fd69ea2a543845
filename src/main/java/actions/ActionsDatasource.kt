package actions

import co.cyrobex.remote.actions.ActionsService

/**
 * Holds the actions service (customer activities, business stats), registered as
 * "ActionsDatasource".
 */
class ActionsDatasource(val service: ActionsService)
