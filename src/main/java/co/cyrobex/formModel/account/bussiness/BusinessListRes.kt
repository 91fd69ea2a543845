/*
 * Pairs a numeric status with optional BusinessListData, and empty() gives a placeholder with
 * status 0 and no data.
 */
package co.cyrobex.formModel.account.bussiness

import java.io.Serializable

data class BusinessListRes(
	var status: Int? = null,
	var data: BusinessListData? = null,
) : Serializable {

	companion object{
		fun empty() = BusinessListRes(0, null)
	}

	/**
	 * Builds a new instance that shares the same data reference, so changes made through either
	 * object's data show in both.
	 */
	fun toBusinessListRes(): BusinessListRes{
		return BusinessListRes(
			status = status,
			data = data
		)
	}

}
