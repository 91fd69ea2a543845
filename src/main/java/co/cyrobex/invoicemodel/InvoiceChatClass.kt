/*
 * Wraps a list of chat steps; messages stays null unless set.
 */
package co.cyrobex.invoicemodel

import java.io.Serializable

data class InvoiceChatClass(
    var messages: ArrayList<InvoiceChat>? = null
) : Serializable
