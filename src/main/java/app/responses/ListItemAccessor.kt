/*
 * Maps an index to keyFactory's result for the row there, throwing if out of range.
 */
package app.responses

import co.cyrobex.formModel.submit.Row

class ListItemAccessor(
    private val keyFactory: (Any) -> Any?,
    private val list: List<Row>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = list[index]
        return keyFactory(item)
    }
}
