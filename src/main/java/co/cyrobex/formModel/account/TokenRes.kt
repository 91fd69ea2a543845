/*
 * A serializable holder for one token string.
 */
package co.cyrobex.formModel.account

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TokenRes (
    var token: String
) : Serializable {
   /**
    * Returns a new instance with the same token.
    */
   fun toTokenRes(): TokenRes {
       return TokenRes(token)
   }

    companion object {
        /**
         * Builds a default instance for use before any real token exists.
         */
        fun empty(): TokenRes {
            return TokenRes(
                "",
            )
        }
    }
}
