/*
 * Holds search results: nullable lists of forms and rows, null by default.
 */
package co.cyrobex.formModel.form.search

import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.submit.Row

import java.io.Serializable

data class SearchData
    (var forms : List<Form>? = null,var rows :List<Row>? = null )
    :Serializable
