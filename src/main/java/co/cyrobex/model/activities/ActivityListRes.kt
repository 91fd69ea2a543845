/*
 * Pairs a status code with optional activity data; empty() gives status 0 with null data, and
 * toActivityListRes() returns a new instance sharing the same data reference.
 */
package co.cyrobex.model.activities

import java.io.Serializable

data class ActivityListRes(
    var status: Int? = null,
    var data: ActivityListData? = null
): Serializable {

    companion object {
        fun empty(): ActivityListRes {
            return ActivityListRes(0, null)
        }
    }
    fun toActivityListRes(): ActivityListRes {
        return ActivityListRes(
            this.status,
            this.data
        )
    }
}
