/*
 * Wraps the possibly null list of businesses that BusinessListRes carries.
 */
package co.cyrobex.model.business

import java.io.Serializable
import java.util.ArrayList

data class BusinessListData(var businesses: ArrayList<Business>?=null
)
        : Serializable
