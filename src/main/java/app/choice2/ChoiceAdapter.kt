/*
 * Backs a drag-reorderable list of editable choices, each a Pair of a Long id and a mutable
 * ChoiceItem holding a title and an image string. Rows write title edits straight into the shared
 * ChoiceItem objects. Adding an item, removing an image or pressing remove sends the whole list to
 * ChoiceListener.onItemsChanged. Tapping the image hands the holder and adapter to onPickImage,
 * and the picked string is stored through setImage2. In group mode the image controls are hidden.
 */
package app.choice2

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import app.binding2.ChoiceImageBinding
import app.resources2.R
import app.ui.visibility.hide
import app.ui.visibility.show
import app.util.onTextChanged
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import android.graphics.drawable.Drawable
import co.cyrobex.formModel.form.ChoiceItem
import com.woxthebox.draglistview.DragItemAdapter
import app.common.R as CommonR

class ChoiceAdapter(private val listener: ChoiceListener, private val isGroup: Boolean) :
    DragItemAdapter<Pair<Long,ChoiceItem>, ChoiceAdapter.ChoiceViewHolder>() {

    /**
     * The new id equals the current count, so with three items the pair gets id 3 and is inserted
     * at position 3. A fresh ArrayList is built and reassigned because the held list may be
     * read-only, as the listOf branch makes it.
     */
    fun addItem(v: View) {
        val value = itemCount
        val newItem = Pair(value.toLong(), ChoiceItem(null,null,null,null))
        if (itemList == null) {
            itemList = listOf(newItem)
        } else {
            val temp = ArrayList(itemList)
            temp.add(newItem)
            itemList = temp
        }
        notifyItemInserted(value)
        listener.onItemsChanged(itemList)
    }






    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = mItemList[position].second
        holder.bind(item,holder,position,this,listener,itemList)
        // Group mode hides the picker; outside it the remove-image button shows only when the item
        // already has an image.
        if (isGroup) holder.binding.choiceImg.hide() else holder.binding.choiceImg.show()
        if (!isGroup && item.image != null) holder.binding.removeImage.show() else holder.binding.removeImage.hide()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_new_chice_item, parent, false)
        return ChoiceViewHolder(view, R.id.move_choice, true)
    }

    class ChoiceViewHolder(itemView: View, handleResId: Int, dragOnLongPress: Boolean) :
        DragItemAdapter.ViewHolder(itemView, handleResId, dragOnLongPress) {
        /**
         * Stays -1 until bind runs.
         */
        private var position:Int=-1
        val binding : ChoiceImageBinding
        lateinit var _item:ChoiceItem
        lateinit var _listener: ChoiceListener
        lateinit var _adapter: ChoiceAdapter
        fun bind(
            items: ChoiceItem,
            holder: ChoiceViewHolder,
            position: Int,
            adapter: ChoiceAdapter,
            listener: ChoiceListener,
            mItemList: List<Pair<Long, ChoiceItem>>
        ) {
            this._item = items
            this._listener = listener
            this._adapter = adapter
            this.position = position
            itemView.tag = mItemList[position]
            binding.fieldNewChoiceEdt.setText(items.title)
            // Edits change the ChoiceItem in place without calling onItemsChanged, so the listener
            // sees new titles only with its next list report.
            binding.fieldNewChoiceEdt.onTextChanged {
               this._item.title = it
            }
            loadImage(binding.choiceImg,items.image)
        }

        fun loadImage(view: ImageView, url: String?) {
            // Clearing first stops an earlier Glide load on this recycled view from landing here,
            // and the placeholder stays when url is null or fails to decode.
            Glide.with(view).clear(view)
            view.setImageResource(CommonR.drawable.ic_pic)
            if (url!=null) {
                val request: RequestBuilder<Drawable>?
                if (URLUtil.isValidUrl(url)) {
                    request = Glide.with(view).load(url)
                }
                else{
                    // Anything that is neither a URL nor a .jpg path is treated as Base64 image data
                    if (!url.contains(".jpg")){
                        try {
                            // Flag 0 is Base64.DEFAULT; the bitmap is set directly without Glide,
                            // and a decode failure returns with the placeholder still shown.
                            val bytes = Base64.decode(url,0)
                            val bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            view.setImageBitmap(bmp)
                            return
                        } catch (ignored: Exception) {
                            return
                        }
                    }
                    else request = Glide.with(view).load(url)
                }
                request?.into(view)
            }
        }

        /**
         * Click handlers read the lateinit fields, so they depend on bind having run first.
         */
        init {
            binding = ChoiceImageBinding.bind(itemView)
            binding.choiceImg.setOnClickListener{
                // Passing holder and adapter lets the picker write its result back through
                // setImage2.
                _listener.onPickImage(this,_adapter)
            }

            binding.removeChoice.setOnClickListener {
                // Nothing is removed by the adapter here; the listener receives only the current
                // list.
                _adapter.notifyListener(position)
            }

            binding.removeImage.setOnClickListener{
                _adapter.removeImage(_item,this)
            }
        }
    }

/**
 * Works on the entry at the holder's current adapter position, which can differ from the bound
 * position after a drag, then resets the placeholder, reports the list and hides the remove
 * button.
 */
fun removeImage(items: ChoiceItem, holder: ChoiceViewHolder) {
        itemList[holder.adapterPosition].second.image =  null
        holder.binding.choiceImg.setImageResource(R.drawable.ic_pic)
        listener.onItemsChanged(itemList)
    holder.binding.removeImage.hide()

}

fun notifyListener(pos: Int) {
    listener.onItemsChanged(itemList)
}

/**
 * Records the picked image string and shows the remove button; it neither reloads the image view
 * nor calls the listener.
 */
fun setImage2(image: String, holder: ChoiceViewHolder) {
        itemList[holder.adapterPosition].second.image =  image
        holder.binding.removeImage.show()
    }


    override fun getItemCount(): Int {
        return mItemList?.size?:0
    }

    /**
     * Returns the pair's own id rather than the position, so the id stays with an item while it is
     * dragged.
     */
    override fun getUniqueItemId(position: Int): Long {
        return mItemList[position].first
    }


}
