/*
 * Holds only a required, non-null title; unlike EditCompanyReq, it is not Serializable.
 */
package co.cyrobex.cdpModel.company

data class AddCompanyReq(
    val title: String
)
