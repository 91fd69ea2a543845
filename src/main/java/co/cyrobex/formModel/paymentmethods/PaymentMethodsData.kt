/*
 * Payload of payment methods, where Gson reads the JSON key payment_methods into paymentMethod.
 */
package co.cyrobex.formModel.paymentmethods

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentMethodsData(
    @SerializedName("payment_methods")
    var paymentMethod: ArrayList<PaymentMethod>? = null
) : Serializable
