/*
 * Mutable stat entry: nullable title, id and integer value.
 */
package co.cyrobex.invoicemodel.stat

class TotalStat(
    var title: String? = null,
    var id: Int? = null,
    var value: Int? = null
)
