/*
 * Payload of a create-form response: the created Form, or null.
 */
package co.cyrobex.formModel.form.createForm

import co.cyrobex.formModel.form.Form
import java.io.Serializable

data class CreateFormData(
    var form: Form? = null
) : Serializable
