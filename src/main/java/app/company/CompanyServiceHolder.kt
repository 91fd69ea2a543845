/*
 * Holds one CompanyApiService instance, exposed as companyService.
 */
package app.company

import co.cyrobex.cdpRemote.company.CompanyApiService

class CompanyServiceHolder(service: CompanyApiService) {
    val companyService: CompanyApiService = service
}
