/*
 * Wraps a nullable ArrayList of Business entries, and both are Serializable, so the whole list can
 * be serialized together.
 */
package co.cyrobex.formModel.account.bussiness

import java.io.Serializable
import java.util.ArrayList

data class BusinessListData(
	var businesses: ArrayList<Business>? = null,
) : Serializable
