/*
 * Models one invoice as a serializable data holder: header text and flags, buyer, line items,
 * totals and ordering.
 */
package co.cyrobex.invoicemodel

import java.io.Serializable

/**
 * Only the leading vars default to null; the trailing vals must be passed, and serializing needs
 * Buyer, InvoiceItems, company and tags contents serializable.
 */
data class Invoice(
    var slug: String? = null,
    var title: String? = null,
    var template: Boolean? = null,
    var active: Boolean? = null,
    var is_empty: Boolean? = null,

    var buyer: Buyer? = null,

    var date: String? = null,
    var payment_deadline: String? = null,
    var description: String? = null,
    var order_code: String? = null,
    var status: String? = null,
    val discount: Int?,
    val paid_amount: Double?,
    val total_price: Long?,
    val number: Int?,
    val company: Any?,
    val tags:  ArrayList<Any?>?,
    val items: ArrayList<InvoiceItems>? ,
    val position: Int?,
    val owner:Int?

) : Serializable
