package co.cyrobex.formModel.form

import java.io.Serializable

data class CalculationItem(
    var slug: String? = null,
    var title: String? = null,
    var value: String? = null
) : Serializable
