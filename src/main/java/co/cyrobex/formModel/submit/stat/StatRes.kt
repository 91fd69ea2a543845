/*
 * Top-level stat result: a nullable status code and nullable StatData, Serializable like every
 * class it nests.
 */
package co.cyrobex.formModel.submit.stat

import java.io.Serializable

data class StatRes(
    var status: Int? = null,
    var data: StatData? = null
): Serializable {
    /**
     * Shallow copy: the new instance shares the same StatData reference.
     */
    fun toStatRes(): StatRes {
        return StatRes(
            status = status,
            data = data,
        )
    }
    companion object {
        /**
         * Gives status 0 with data left null.
         */
        fun empty(): StatRes {
            return StatRes(status = 0)
        }
    }
}
