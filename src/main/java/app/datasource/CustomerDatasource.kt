package app.datasource

import co.cyrobex.cdpRemote.customer.CustomerApiService

/**
 * Holds the CRM customers service (customers, tags, fields), registered as "CustomerDatasource".
 */
class CustomerDatasource(val service: CustomerApiService)
