/*
 * All fields default to null, so any subset can be set; Coordinates is the same type City uses.
 */
package co.cyrobex.cdpModel.company

import co.cyrobex.cdpModel.company.list.Coordinates
import java.io.Serializable

data class EditCompanyReq(
    var title: String? =null,
    var description: String? =null,
    var website: String? =null,
    var coordinates: Coordinates? =null,
    var logo: String? =null
)  : Serializable
