/*
 * Wraps a nullable status and optional change data; empty() gives status 0 and no data.
 */
package co.cyrobex.model.authentication.pass.change

import androidx.annotation.Nullable
import java.io.Serializable

data class ChangePassRes(
        @Nullable
        var status : Int? = null,
        @Nullable
        var data: ChangePassData? = null
) : Serializable {
    /**
     * Returns a new instance sharing the same status and data object.
     */
    fun toChangePassRes() = ChangePassRes(
            status,data
    )
    companion object{
        fun empty() = ChangePassRes(0,null)
    }

}
