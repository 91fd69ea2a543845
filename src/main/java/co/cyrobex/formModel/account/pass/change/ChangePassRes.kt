/*
 * Pairs a numeric status with optional ChangePassData, and empty() yields status 0 with null data.
 */
package co.cyrobex.formModel.account.pass.change

import java.io.Serializable

data class ChangePassRes(
	var status: Int? = null,
	var data: ChangePassData? = null,
) : Serializable {

	companion object{
		fun empty() = ChangePassRes(0, null)
	}

	/**
	 * Returns a new instance holding the same data reference, not a deep copy.
	 */
	fun toChangePassRes(): ChangePassRes{
		return ChangePassRes(
			status = status,
			data = data
		)
	}

}
