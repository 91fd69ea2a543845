/*
 * Callback for picking a choice image and receiving changed choice lists.
 */
package app.choice2

import co.cyrobex.formModel.form.ChoiceItem

interface ChoiceListener {
    fun onPickImage(holder: ChoiceAdapter.ChoiceViewHolder, adapter: ChoiceAdapter)
    fun onItemsChanged(itemList: List<Pair<Long, ChoiceItem>>)
}
