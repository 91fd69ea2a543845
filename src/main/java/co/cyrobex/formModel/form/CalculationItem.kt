package co.cyrobex.formModel.form

import java.io.Serializable

/**
 * One term of a calculated field: the field it reads (slug), how it combines (operand) and how
 * that field's answer is scored (form_score_type).
 */
data class CalculationItem(
    var slug: String? = null,
    var title: String? = null,
    var operand: String? = null,
    var form_score_type: String? = null,
    var answer: String? = null,
    var score: String? = null
) : Serializable
