/*
 * Business list response with a status code and optional BusinessListData, both null by default.
 */
package co.cyrobex.model.business

import java.io.Serializable

data class BusinessListRes(
    var status: Int? = null,
    var data: BusinessListData? = null
                     )
: Serializable {

        companion object {
            fun empty() : BusinessListRes{
                return BusinessListRes(0, null)
        }
    }

        /**
         * Returns a new instance that holds the same data reference.
         */
        fun toBusinessListRes() : BusinessListRes{
        return BusinessListRes(status, data)
    }
}
