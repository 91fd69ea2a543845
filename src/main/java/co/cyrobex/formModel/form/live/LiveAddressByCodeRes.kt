/*
 * Pairs a nullable status code with an optional data payload. toLiveAddressByCodeRes builds a new
 * instance that shares the same data object, and empty() gives status 0 with no data.
 */
package co.cyrobex.formModel.form.live

import java.io.Serializable

data class LiveAddressByCodeRes (
    var status:Int? = null,
    var data:LiveAddressByCodeData? = null
): Serializable{
    fun toLiveAddressByCodeRes(): LiveAddressByCodeRes {
        return LiveAddressByCodeRes (
            status ,
            data
        )
    }

    companion object {
        fun empty(): LiveAddressByCodeRes {
            return LiveAddressByCodeRes(
                0 ,
                null
            )
        }
    }
}
