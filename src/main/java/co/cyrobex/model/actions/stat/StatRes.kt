/*
 * Response envelope with a nullable status code and optional statistics; empty() gives status 0
 * and no data.
 */
package co.cyrobex.model.actions.stat

import java.io.Serializable

data class StatRes(var status: Int? = null, var data: StatData? = null) : Serializable {
    /**
     * Builds a new instance that shares the same data object rather than copying it.
     */
    fun toStatRes(): StatRes{
        return StatRes(this.status, this.data)
    }

    companion object {
        fun empty(): StatRes {
            return StatRes(0, null)
        }
    }
}
