/*
 * Mutable, Java-serializable product record whose fields are all nullable and default to null, so
 * it can be built with no arguments.
 */
package co.cyrobex.invoicemodel

import java.io.Serializable

data class Product(

        var slug: String? = null,

        var title: String? = null,

        var product_code: String? = null,

        var position: Int? = null,

        var quantity: Int? = null,

        var sold: Int? = null,

        var on_invoices: Int? = null,

        var unit_price: Double? = null

) : Serializable
