/*
 * Holds invoice header fields; all properties are mutable, nullable and serializable.
 */
package co.cyrobex.invoicemodel

import java.io.Serializable

/**
 * Only active defaults to true; every other field starts null when omitted.
 */
data class InvoiceReq(
    var title: String? = null,
    var template: Boolean? = null,
    var active: Boolean? = true,
    var buyer: String? = null,
    var date: String? = null,
    var payment_deadline: String? = null,
    var description: String? = null,
    var order_code: String? = null,
    var discount: String? = null,
    var paid_amount: Double? = null,
    var total_price: Double? = null,
    var number: Int? = null
) :Serializable
