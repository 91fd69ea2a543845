/*
 * Holds one Otp record: uuid, tried and last_tried_date, each kept as a nullable string.
 */
package co.cyrobex.formModel.form.phoneVerification

import java.io.Serializable

data class Otp (
    var uuid:String? = null,
    var tried:String? = null,
    var last_tried_date:String? = null
): Serializable
