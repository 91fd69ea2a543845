/*
 * Backs a drag-reorderable list of columns, each a Pair of a Long id and a ChoiceItem whose title
 * and type are shown for editing. Title edits are written straight into the shared ChoiceItem.
 * Adding a column or pressing remove passes the whole list to ChoiceListener.onItemsChanged.
 * Unlike the choice list, rows carry no image controls, and the remove handler is set during bind
 * rather than in the holder's init.
 */
package app.choice2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.ChoiceTypeBinding
import app.resources2.R
import app.util.onTextChanged
import co.cyrobex.formModel.form.ChoiceItem
import com.woxthebox.draglistview.DragItemAdapter

class ColumnAdapter(private val listener: ChoiceListener, private val isGroup: Boolean) :
    DragItemAdapter<Pair<Long,ChoiceItem>, ColumnAdapter.ColumnViewHolder>() {

    fun addItem(v: View) {
        // The id equals the count before insertion, so a list of two yields id 2 at position 2;
        // the list is copied because it may be read-only.
        val value = itemCount
        val newItem = Pair(value.toLong(), ChoiceItem(null,null, null,null))
        if (this.itemList== null) {
            itemList = listOf(newItem)
        } else {
            val temp = ArrayList(itemList)
            temp.add(newItem)
            itemList = temp
        }
        notifyItemInserted(value)
        listener.onItemsChanged(mItemList)
    }

    override fun onBindViewHolder(holder: ColumnViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bind(mItemList[position].second,holder,position,this,listener, itemList)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColumnViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_new_column_item, parent, false)
        return ColumnViewHolder(view, R.id.move_choice, true)
    }

    class ColumnViewHolder(itemView: View,
                           handleResId: Int, dragOnLongPress: Boolean )
        : DragItemAdapter.ViewHolder(itemView, handleResId, dragOnLongPress) {
        /**
         * Stays -1 until bind runs.
         */
        private var position:Int=-1
        val context: Context
        val binding : ChoiceTypeBinding
        lateinit var _item:ChoiceItem
        lateinit var _listener: ChoiceListener
        lateinit var _adapter: ColumnAdapter
        fun bind(items: ChoiceItem, holder: ColumnViewHolder, position: Int, adapter: ColumnAdapter,
                   listener: ChoiceListener, mItemList: List<Pair<Long, ChoiceItem>>
        ) {
            this._item = items
            this._listener = listener
            this._adapter = adapter
            this.position = position
            itemView.tag = mItemList[position]
            binding.fieldNewChoiceEdt.setText(items.title)

            binding.fieldNewChoiceEdt.onTextChanged {
                this._item.title = it

            }


            // The type is matched against localized string resources, so a null or unmatched type
            // leaves all three buttons unchecked.
            binding.rbNumber.isChecked = this._item.type == context.getString(R.string.choice_type_number)
            binding.rbBoolean.isChecked = this._item.type == context.getString(R.string.choice_type_boolean)
            binding.rbText.isChecked = this._item.type == context.getString(R.string.choice_type_text)
            // Set again on every bind; the position it reads is the one from the latest bind.
            binding.removeChoice.setOnClickListener {
                _adapter.notifyListener(this.position)
            }
        }
        init {
            // Context is kept for the string lookups in bind.
            context = itemView.context
            binding = ChoiceTypeBinding.bind(itemView)
        }
    }
    fun notifyListener(pos: Int) {
        listener.onItemsChanged(itemList)
    }


    override fun getItemCount(): Int {
        return mItemList?.size?:0
    }

    /**
     * The id travels with the item when it is dragged, unlike the position.
     */
    override fun getUniqueItemId(position: Int): Long {
        return mItemList[position].first
    }


}
