/*
 * Pairs a status code with buyer-check data; empty() gives status 0 and no data.
 */
package co.cyrobex.invoicemodel.buyer.checkBuyerExist

import java.io.Serializable

data class CheckBuyerRes(
    var status: Int? = null,
    var data: CheckBuyerData? = null,
):Serializable{
    companion object {
        fun empty(): CheckBuyerRes {
            return CheckBuyerRes(0,null)
        }
    }
    /**
     * Builds a new instance that shares this object's data reference rather than copying it.
     */
    fun toCheckBuyerRes(): CheckBuyerRes {
        return CheckBuyerRes(this.status, this.data)
    }
}
