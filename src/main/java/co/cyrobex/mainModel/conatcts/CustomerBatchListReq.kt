/*
 * Wraps a list of phone-and-name entries in one customers_data field.
 */
package co.cyrobex.mainModel.conatcts

import java.util.ArrayList

data class CustomerBatchListReq(
    var customers_data: ArrayList<CustomerBatchReq>
) {

}
