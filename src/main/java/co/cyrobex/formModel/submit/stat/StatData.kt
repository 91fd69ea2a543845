/*
 * Wraps one nullable Form, so stats are reached through data.form.stats.
 */
package co.cyrobex.formModel.submit.stat

import java.io.Serializable

data class StatData (
    var form: Form? = null
): Serializable
