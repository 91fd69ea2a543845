/*
 * Drives a RecyclerView that previews a form's fields. It picks a row layout and holder from each
 * field's type, binds the row, and lets the user select one row at a time. Selection lives in
 * selectedPosition and the remembered views. selectItem runs either on a click or from
 * onBindViewHolder when the bound position equals selectedPosition, so each edit method sets
 * selectedPosition before forcing a full rebind. Insert, move, remove and title edits change items
 * in place, then call notifyDataSetChanged because click listeners capture the bound position;
 * each row's before and after views act as insertion handles reported through
 * editViewListener.onPositionSelected.
 */
package field.ui

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.form.ui.EditViewListener
import app.form.viewholder.BaseFieldViewHolder
import app.form.viewholder.BarcodeViewHolder
import app.form.viewholder.ChoiceGridFieldViewHolder
import app.form.viewholder.CheckboxFieldViewHolder
import app.form.viewholder.DateFieldViewHolder
import app.form.viewholder.DropdownFieldHolder
import app.form.viewholder.DropdownFieldViewHolder
import app.form.viewholder.DropdownFieldViewHolder2
import app.form.viewholder.EditTextHolder
import app.form.viewholder.FileFieldViewHolder
import app.form.viewholder.LikeFieldViewHolder
import app.form.viewholder.NpsHolder
import app.form.viewholder.PhoneFieldViewHolder
import app.form.viewholder.ProductViewHolder
import app.form.viewholder.RadioChoiceViewHolder
import app.form.viewholder.RadioFieldViewHolder
import app.form.viewholder.RatingFieldViewHolder
import app.form.viewholder.SectionFieldHolder
import app.form.viewholder.SectionFieldViewHolder
import app.form.viewholder.SignatureViewHolder
import app.form.viewholder.ThumbnailFieldViewHolder
import app.form.viewholder.TimeFieldViewHolder
import app.form.viewholder.VerificationFieldViewHolder
import app.form.viewmodel.FormViewModel2
import app.formui.FieldActionHandler
import app.resources3.Layouts3
import app.resources7.res
import app.ui.visibility.hide
import app.ui.visibility.show
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.submit.RenderedData
import org.koin.core.component.KoinComponent
import androidx.core.content.ContextCompat
import co.cyrobex.common.Logger
/**
 * The adapter starts with an empty items list, which is filled through updateItems or the edit
 * methods below.
 */
class FieldsAdapter2(
    val editViewListener: EditViewListener,
    val listener: FieldActionHandler,
    val form: Form,
    val viewmodel: FormViewModel2,
    val rowRenderedData: Map<String, RenderedData>,
    val newFieldListener: NewFieldListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    /**
     * Row view currently given the selected foreground, or null once a selection is toggled off;
     * selectItem and clearHighlights reset its foreground.
     */
    var selectedView: View? = null

    /**
     * Insertion handles of the currently selected holder, hidden at the start of the next
     * selectItem call.
     */
    private var selectedFieldAfter: View? = null
    private var selectedFieldBefore: View? = null

    /**
     * Handles last shown by applyHighlight, which clearHighlights hides.
     */
    private var newFieldAfter: View? = null
    private var newFieldBefore: View? = null
    var DROPDOWN = 0
    /**
     * Adapter position to select when that row is bound; -1 matches no row, and null marks a
     * selection cleared by tapping the selected row again.
     */
    var selectedPosition: Int? = -1

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; VIDEO,
     * LOCATION and NEW_FIELD have no branch there and fall to the section holder.
     */
    val MULTI_SELECT = 1 // "multiple_select"
    val SINGLE_SELECT = 2
    val EDIT_TEXT = 3
    val LIKE_DISLIKE = 4
    val STAR = 5
    val NPS = 6
    val FILE = 7
    val SECTION = 8
    val TIME = 9
    val DATE = 10
    val MATRIX = 11
    val PHONE_VERIFY = 12
    val SIGNATURE = 13
    val EMBEDDED = 14
    val PRODUCT = 15
    val VIDEO = 16
    val LOCATION = 17
    val BARCODE = 18
    val NEW_FIELD = 19
    val TABLE = 20
    val EMAIL_VERIFY = 21
    val LOOKUP = 22
    val CITY = 23

    /**
     * When true, every field without a sub_type maps to NEW_FIELD in getItemViewType.
     */
    var newFieldTypeEnabled = false
    /**
     * Set by insertItem and consumed by the next selectItem call, which makes that highlight blink
     * once.
     */
    var shouldBlink = false
    val newFieldTypeName = "new_field_type"

    /**
     * Rows in display order; positions in every notify call and every click listener index into
     * this list.
     */
    var items : ArrayList<Fields> = ArrayList()

    /**
     * Removes the row and rebinds all rows so captured positions are refreshed; an index at or
     * past the end is ignored.
     */
    fun removeItemAt(index: Int) {
        if (index < items.size) {
            items.removeAt(index)
            notifyItemRemoved(index)
            FieldsAdapter2@notifyDataSetChanged()
        }
    }

    /**
     * Hides the handles last shown and resets the selected row's foreground, but keeps
     * selectedPosition, so a later bind of that position selects it again.
     */
    fun clearHighlights() {
        newFieldAfter?.hide()
        newFieldBefore?.hide()
        selectedView?.foreground =
            ContextCompat.getDrawable(selectedView!!.context, app.resources7.DrawableIds.back_transparent)
    }

    /**
     * Inserts at pos; with blink_ the new row becomes the selection and blinks when bound,
     * otherwise the selection goes to the row before it, e.g. pos 3 gives selectedPosition 2 and
     * pos 0 gives -1, which selects nothing. A null pos does nothing.
     */
    fun insertItem(item: Fields, pos: Int?, holder: RecyclerView.ViewHolder?, fromcode: Boolean, blink_: Boolean) {
        pos?.let {
            shouldBlink = blink_
            items.add(it, item)
            Logger.log("insertItem $pos")
            Logger.log("insertItem indexOf ${items.indexOf(item)}")
            notifyItemInserted(it)
            selectedPosition = if (!blink_) it-1 else it
            FieldsAdapter2@notifyDataSetChanged()
        }
    }

    /**
     * Moves selectedField to index to and makes it the selection; a null field does nothing.
     */
    fun moveItem(from: Int, to: Int, selectedField: Fields?) {
        if (selectedField == null) {
            return
        }
        // Any exception, such as an index out of range, is caught and the method returns without
        // notifying.
        try {
            Logger.log("moveItem from $from to $to")
            // With an empty list nothing is removed, so the change is reported as an insertion.
            val fromIndex = if (itemCount != 0) from else 0
            // When from is at or past the end nothing is removed, e.g. from 5 with 3 items just
            // inserts the field at to and reports an insertion.
            val removed = from < itemCount
            if (removed){
                items.removeAt(from)
            }

            items.add(to, selectedField)
            selectedPosition = to
            if (removed) notifyItemMoved(fromIndex, to) else notifyItemInserted(to)
            // Rebind so click listeners pick up the new positions.
            FieldsAdapter2@notifyDataSetChanged()
        }
        catch (e : Exception){

        }
    }

    /**
     * Copies only the title of item into the row at pos and selects that row; a null or
     * out-of-range pos is ignored.
     */
    fun updateItemTitle(
        item: Fields,
        pos: Int?,
        holder: RecyclerView.ViewHolder?,
        fromcode: Boolean
    ) {
        if (pos != null) {
            if (pos < items.size) {
                items[pos].title = item.title
                selectedPosition = pos
                notifyItemChanged(pos)
                FieldsAdapter2@notifyDataSetChanged()
            }
        }
    }

    fun refreshItems(items: ArrayList<Fields>) = updateItems(items)

    /**
     * Keeps the given list itself, so later edits through the adapter also change the caller's
     * list.
     */
    fun updateItems(items: ArrayList<Fields>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * sub_type takes precedence over type; without one, newFieldTypeEnabled turns the row into
     * NEW_FIELD, and any unmatched string falls to EDIT_TEXT. For example type "yes_no" with no
     * sub_type gives SINGLE_SELECT, which is 2.
     */
    override fun getItemViewType(position: Int): Int {
        val field = items[position]
        val fieldType = if (field.sub_type != null) field.sub_type else  if (newFieldTypeEnabled) newFieldTypeName else field.type

        when (fieldType) {
            "dropdown" -> {
                return DROPDOWN
            }
            "lookup" -> {
                return LOOKUP
            }
            "city" -> {
                return CITY
            }
            "yes_no","choice" -> {
                return SINGLE_SELECT
            }
            "multiple_select" -> {
                return MULTI_SELECT
            }
            "like_dislike" -> {
                return LIKE_DISLIKE
            }
            "star" -> {
                return STAR
            }
            "embeded" -> {
                return EMBEDDED
            }
            "nps" -> {
                return NPS
            }
            "file" -> {
                return FILE
            }
            "section" -> {
                return SECTION
            }
            "time" -> {
                return TIME
            }
            "date" -> {
                return DATE
            }
            "matrix" -> {
                return MATRIX
            }
            "phone_verification" -> {
                return PHONE_VERIFY
            }
            "email_verification" -> {
                return EMAIL_VERIFY
            }
            "signature" -> {
                return SIGNATURE
            }
            "product" -> {
                return PRODUCT
            }
            "video" -> {
                return VIDEO
            }
            "location" -> {
                return LOCATION
            }
            "barcode" -> {
                return BARCODE
            }
            "table" -> {
                return TABLE
            }
            newFieldTypeName -> {
                return NEW_FIELD
            }
            else -> {
                return EDIT_TEXT
            }
        }
    }

    /**
     * Selects the row at position_ or toggles it off; fromcode is true when called while binding,
     * which re-applies the selection instead of clearing it.
     */
    private fun selectItem(
        holder: BaseFieldViewHolder,
        highLightedView: View,
        position_: Int,
        item: Fields,
        fromcode: Boolean
    ) {
        // Shows the insertion handles when a different row is being selected and hides them when
        // the row is already selected; during a rebind the positions are equal, so the handles end
        // up hidden.
        updateHighlight(holder.newFieldAfter, holder.newFieldBefore, selectedPosition, position_)
        // Clears the previous row's highlight and handles first, so the previously selected row
        // loses them before the new one is marked.
        editViewListener.removeSelectedForeground(selectedView)
        selectedFieldAfter?.hide()
        selectedFieldBefore?.hide()

        // Tapping the already selected field clears the selection, unless re-selected while binding
        if (selectedPosition == position_ && !fromcode) {
            editViewListener.onSelectionCleared()
            editViewListener.removeSelectedForeground(highLightedView)
            selectedView = null
            selectedFieldAfter = null
            selectedFieldBefore = null
            newFieldAfter = null
            newFieldBefore = null
            selectedPosition = null
        } else {
            editViewListener.onFieldSelected(item, position_, holder)
            editViewListener.setSelectedForeground(highLightedView)
            selectedView = highLightedView
            selectedPosition = position_
            selectedFieldAfter = holder.newFieldAfter
            selectedFieldBefore = holder.newFieldBefore
        }

        if (shouldBlink) {
            // Briefly drop the highlight and restore it shortly after to make it blink
            editViewListener.setSelectedForeground((highLightedView))
            editViewListener.removeSelectedForeground((highLightedView))
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    editViewListener.setSelectedForeground(highLightedView)
            }, 100)
            // Reset so only the first selection after an insertItem call blinks.
            shouldBlink = false
        }
    }

    /**
     * Binds the field and wires its handles and clicks; every listener captures position_, which
     * is why the edit methods rebind the whole list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position_: Int) {
        val btnItem = items[position_]
        val fieldHolder = holder  as BaseFieldViewHolder
        fieldHolder.bind( btnItem, position_, listener, form, viewmodel, rowRenderedData,true, false,null,null )
        fieldHolder.newFieldBefore.setOnClickListener {
            // Inserting before row 0 reports index 0; otherwise row 3 reports 2 here and 4 from
            // the after handle.
            editViewListener.onPositionSelected(if (position_ == 0) 0 else position_-1)
        }

        fieldHolder.newFieldAfter.setOnClickListener {
            editViewListener.onPositionSelected(position_+1)
        }

        // Consume all touches and turn a release into a click
        fieldHolder.highLightedView.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {

                }

                MotionEvent.ACTION_UP -> {
                    v?.performClick()
                }
            }
            // Returning true consumes the event, so the view's own touch handling is skipped and
            // only performClick reaches the click listener set below.
            true
        }

        // Re-applies the stored selection to the freshly bound holder without toggling it off.
        if (selectedPosition != null && selectedPosition == position_) {
            selectItem(fieldHolder, fieldHolder.highLightedView, position_, btnItem, true)
        }

        fieldHolder.highLightedView.setOnClickListener {
            selectItem(fieldHolder, fieldHolder.highLightedView, position_, btnItem, false)
        }
    }

    /**
     * Inflates the layout and holder for a view-type code from getItemViewType; codes without
     * their own branch, such as VIDEO, LOCATION and NEW_FIELD, use the section holder from
     * Layouts3.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == DROPDOWN) {
            val view = LayoutInflater.from(parent.context)
                .inflate(app.resources7.Layout.layout_ui_dropdown_item, parent, false)
            return DropdownFieldViewHolder2(
                view
            )
        } else if (viewType == LOOKUP) {
                val view = LayoutInflater.from(parent.context)
                    .inflate(app.resources7.Layout.layout_ui_lookup_item, parent, false)
                return DropdownFieldHolder(
                    view
                )
        } else if (viewType == CITY) {
            val view = LayoutInflater.from(parent.context)
                .inflate(app.resources7.Layout.layout_ui_city_item_second, parent, false)
            return DropdownFieldViewHolder(
                view
            )
        } else if (viewType == MULTI_SELECT) {
            val view = LayoutInflater.from(parent.context)
                .inflate(app.resources7.Layout.layout_ui_multi_item, parent, false)
            return CheckboxFieldViewHolder(
                view
            )
        } else if (viewType == SINGLE_SELECT) {
            val view = LayoutInflater.from(parent.context)
                .inflate(app.resources7.Layout.layout_ui_signle_item, parent, false)
            return RadioFieldViewHolder(
                view
            )
        } else if (viewType == EDIT_TEXT) {
            val view = LayoutInflater.from(parent.context)
                .inflate(app.resources7.Layout.layout_ui_edt_item, parent, false)
            return EditTextHolder(
                view
            )
        } else if (viewType == LIKE_DISLIKE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(app.resources7.Layout.layout_ui_like_dislike_item, parent, false)
            return LikeFieldViewHolder(
                view
            )
        } else if (viewType == STAR) {
            val view = LayoutInflater.from(parent.context)
                .inflate(app.resources7.Layout.layout_ui_star_item, parent, false)
            return RatingFieldViewHolder(
                view
            )
        } else if (viewType == EMBEDDED) {
            val view = LayoutInflater.from(parent.context)
                .inflate(app.resources7.Layout.layout_ui_csat_item, parent, false)
            return ThumbnailFieldViewHolder(
                view
            )
        } else if (viewType == NPS) {
            val view = LayoutInflater.from(parent.context)
                .inflate(app.resources7.Layout.layout_ui_nps_item, parent, false)
            return NpsHolder(
                view
            )
        } else if (viewType == PRODUCT) {
            val view = LayoutInflater.from(parent.context)
                .inflate(app.resources7.Layout.layout_ui_product_item, parent, false)
            return ProductViewHolder(
                view
            )
        } else if (viewType == FILE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(app.resources7.Layout.layout_ui_file_item, parent, false)
            return FileFieldViewHolder(
                view
            )
        } else if (viewType == SECTION) {
            val view = LayoutInflater.from(parent.context)
                .inflate(app.resources7.Layout.layout_ui_section_item, parent, false)
            return SectionFieldHolder(
                view
            )
        } else if (viewType == TIME) {
            val view = LayoutInflater.from(parent.context)
                .inflate(app.resources7.Layout.layout_ui_time_item, parent, false)
            return TimeFieldViewHolder(
                view
            )
        } else if (viewType == DATE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(app.resources7.Layout.layout_ui_date_item, parent, false)
            return DateFieldViewHolder(
                view
            )
        } else if (viewType == MATRIX) {
            val view = LayoutInflater.from(parent.context)
                .inflate(app.resources7.Layout.layout_ui_matrix_item, parent, false)
            return RadioChoiceViewHolder(
                view
            )
        } else if (viewType == PHONE_VERIFY) {
            val view = LayoutInflater.from(parent.context)
                .inflate(app.resources7.Layout.layout_ui_phone_verify_item, parent, false)
            return VerificationFieldViewHolder(
                view
            )
        } else if (viewType == EMAIL_VERIFY) {
            val view = LayoutInflater.from(parent.context)
                .inflate(app.resources7.Layout.layout_ui_email_verify_item, parent, false)
            return PhoneFieldViewHolder(
                view
            )
        } else if (viewType == TABLE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(app.resources7.Layout.layout_ui_table_field_item, parent, false)
            return ChoiceGridFieldViewHolder(
                view
            )
        } else if (viewType == SIGNATURE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(app.resources7.Layout.layout_ui_signature_item, parent, false)
            return SignatureViewHolder(
                view
            )
        } else if (viewType == BARCODE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(app.resources7.Layout.layout_ui_barcode_item, parent, false)
            return BarcodeViewHolder(
                view
            )
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(Layouts3.layout_ui_section_item, parent, false)
            return SectionFieldViewHolder(
                view
            )
        }
    }
  /**
   * A null selectedPos never equals position_, so selecting with no prior selection shows the
   * handles.
   */
  private fun updateHighlight(
        newFieldAfter: View,
        newFieldBefore: View,
        selectedPos: Int?,
        position_: Int
    ) {
        if (selectedPos != position_) {
            applyHighlight(newFieldAfter, newFieldBefore)
        } else {
            removeHighlight(newFieldAfter, newFieldBefore)
        }
    }

    /**
     * Remembers the handles so clearHighlights can hide them later.
     */
    private fun applyHighlight(newFieldAfter: View, newFieldBefore: View) {
        this.newFieldAfter = newFieldAfter
        this.newFieldBefore = newFieldBefore
        newFieldAfter.show()
        newFieldBefore.show()
    }

    /**
     * Hides only the views passed in and leaves the stored handle references unchanged.
     */
    fun removeHighlight(newFieldAfter: View?, newFieldBefore: View?) {
        newFieldAfter?.hide()
        newFieldBefore?.hide()
    }
}
