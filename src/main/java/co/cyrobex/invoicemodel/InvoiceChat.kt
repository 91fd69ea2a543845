/*
 * Describes one scripted chat step as a serializable record: prompt, hint, answer and button
 * flags.
 */
package co.cyrobex.invoicemodel

import java.io.Serializable

data class InvoiceChat(
    var id: Int = 0,
    var type: String? = null,
    var text: String? = null,
    var next: Int? = null,
    var skip: Int? = null,
    var repeat: Int? = null,
    var answer: String?,
    var error_txt: String?,
    var select_list: String? = null,
    var hint: String? = null,
    var yes_no_btn: Boolean = false,
    var date_btn: Boolean = false,
    var skip_btn: Boolean = false
) : Serializable
