/*
 * Pairs one phone number with one full name, both non-null strings.
 */
package co.cyrobex.mainModel.conatcts

data class CustomerBatchReq(
     var phone_number : String,
     var full_name : String
)
