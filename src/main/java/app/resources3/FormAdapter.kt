/*
 * Shows a form's fields as RecyclerView rows, each kind of field getting its own layout and holder
 * class. getItemViewType turns a field's sub_type, or its type when sub_type is null, into an
 * integer constant, and onCreateViewHolder turns that constant back into an inflated layout and
 * holder. onBindViewHolder gives each holder the same shared values: the listener, form, view
 * model, rendered-data map, and the adapter's location state. replaceItems swaps the whole list,
 * while updateLocation and updateSelectedLatLng store a location value and rebind just one row.
 */
package app.resources3

import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.form.viewholder.BarcodeViewHolder
import app.form.viewholder.BaseFieldViewHolder
import app.form.viewholder.CheckboxFieldViewHolder
import app.form.viewholder.ChoiceGridFieldViewHolder
import app.form.viewholder.DateFieldViewHolder
import app.form.viewholder.DropdownFieldHolder
import app.form.viewholder.DropdownFieldViewHolder
import app.form.viewholder.DropdownFieldViewHolder2
import app.form.viewholder.EditTextHolder
import app.form.viewholder.FileFieldViewHolder
import app.form.viewholder.LikeFieldViewHolder
import app.form.viewholder.LocationItemHolder
import app.form.viewholder.NpsHolder
import viewholder.NumberFieldViewHolder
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
import app.form.viewholder.VideoFieldViewHolder
import viewholder.VideoItemViewHolder

import app.formui.FieldActionHandler
import app.form.viewmodel.FormViewModel2

import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.submit.RenderedData

import com.google.android.gms.maps.model.LatLng

import co.cyrobex.common.Logger
/**
 * The four constructor values are fixed for the adapter's lifetime and are passed unchanged into
 * each bind call, so every row sees the same form, view model and rendered-data map.
 */
class FormAdapter(
    private val listener: FieldActionHandler,
    private val form: Form,
    private val viewModel: FormViewModel2,
    private val rowRenderedData: Map<String, RenderedData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by all rows: updateLocation rebinds only the row it is given, and other rows pick up
     * the value whenever they are next bound.
     */
    var lastLocation: Location? = null

    /**
     * After updateSelectedLatLng runs, hasSelectedLatLng stays true because nothing in this class
     * sets it back to false, so every later bind of any row gets true and the last chosen point.
     */
    var selectedLatLng : LatLng? = null
    var hasSelectedLatLng: Boolean = false

    /**
     * pos must be a current adapter position; notifyItemChanged makes RecyclerView call
     * onBindViewHolder again for that one row, which then reads the new lastLocation.
     */
    fun updateLocation(location: Location, pos : Int) {
        lastLocation = location
        notifyItemChanged(pos)
    }

    /**
     * Logs the point, stores it, raises the flag, and only then rebinds the row, so the rebind
     * already sees the new point and flag.
     */
    fun updateSelectedLatLng(selectedLatLong : LatLng, pos : Int)
    {
        Logger.log("itemSelectedLocationChange $selectedLatLong")
        selectedLatLng = selectedLatLong
        hasSelectedLatLng = true
        notifyItemChanged(pos)
    }



    /**
     * The count follows whatever list items holds; assigning items directly instead of through
     * replaceItems changes the count without telling RecyclerView.
     */
    override fun getItemCount(): Int = items.size
    /**
     * Defers to the base adapter, which returns RecyclerView.NO_ID, so rows have no stable ids.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }


    /**
     * sub_type wins over type. For example, a field with type "text" and sub_type "number" maps to
     * numberViewType (25), and a field whose two values are both null, or unknown, falls to
     * textInputViewType (3). "choice" and "yes_no" share one constant, so they share one holder
     * class.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val fieldType = item.sub_type ?: item.type
        return when (fieldType) {
            "choice" -> singleChoiceViewType
            "yes_no" -> singleChoiceViewType
            "multiple_select" -> multipleSelectViewType
            "like_dislike" -> likeDislikeViewType
            "dropdown" -> dropdownViewType
            "star" -> starViewType
            "nps" -> npsViewType
            "file" -> fileViewType
            "embeded" -> csatViewType
            "product" -> productViewType
            "section" -> sectionViewType
            "time" -> timeViewType
            "date" -> dateViewType
            "matrix" -> matrixViewType
            "signature" -> signatureViewType
            "phone_verification" -> phoneVerifyViewType
            "location" -> locationViewType
            "video" -> videoViewType
            "table" -> tableViewType
            "city" -> cityViewType
            "oembed" -> oembedViewType
            "number" -> numberViewType
            "barcode" -> barcodeViewType
            "variable" -> emptyViewType
            "lookup" -> lookupViewType
            "email_verification" -> emailVerifyViewType
            else -> textInputViewType

        }
    }

    /**
     * Starts empty; replaceItems stores the caller's list object itself rather than a copy, so
     * later changes to that list show up here without any notification.
     */
    var items: ArrayList<Fields> = ArrayList()
    /**
     * The 26 constants 0 to 25 are all distinct. A new field kind needs a branch in
     * getItemViewType and a matching branch in onCreateViewHolder, or it falls through to the
     * defaults there.
     */
    private var dropdownViewType = 0
    private val multipleSelectViewType = 1
    private val singleChoiceViewType = 2
    private val textInputViewType = 3
    private val likeDislikeViewType = 4
    private val starViewType = 5
    private val npsViewType = 6
    private val fileViewType = 7
    private val sectionViewType = 8
    private val timeViewType = 9
    private val dateViewType = 10
    private val matrixViewType = 11
    private val phoneVerifyViewType = 12
    private val signatureViewType = 13
    private val csatViewType = 14
    private val productViewType = 15
    private val videoViewType = 16
    private val locationViewType = 17
    private val barcodeViewType = 18
    private val cityViewType = 19
    private val tableViewType = 20
    private val emailVerifyViewType = 21
    private val lookupViewType = 22
    private val emptyViewType = 23
    private val oembedViewType = 24
    private val numberViewType = 25

    /**
     * notifyDataSetChanged rebinds every visible row, since the adapter has no per-item diff to
     * report.
     */
    fun replaceItems(items: ArrayList<Fields>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * The cast requires every holder made in onCreateViewHolder to be a BaseFieldViewHolder; if
     * one is not, binding throws ClassCastException. The location arguments are the same for every
     * position, so each holder has to decide for itself whether they apply to its field.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as BaseFieldViewHolder).bind(
            item,
            position,
            listener,
            form,
            viewModel,
            rowRenderedData,
            false,
            hasSelectedLatLng,
            selectedLatLng,
            lastLocation
        )

    }

    /**
     * Checks the constants in order. Every value getItemViewType can return has its own branch
     * here, so the final else runs only for a viewType it never produces.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType === dropdownViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_dropdown_item, parent, false)
            return DropdownFieldViewHolder2(view)
        } else if (viewType == lookupViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_lookup_item, parent, false)
            // Lookup rows use DropdownFieldHolder, a different class from the dropdown and city
            // holders.
            return DropdownFieldHolder(view)
        } else if (viewType === multipleSelectViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_multi_item, parent, false)
            return CheckboxFieldViewHolder(view)
        } else if (viewType == singleChoiceViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_signle_item, parent, false)
            return RadioFieldViewHolder(view)
        } else if (viewType == textInputViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_edt_item, parent, false)
            return EditTextHolder(view)
        } else if (viewType == numberViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_number_item, parent, false)
            return NumberFieldViewHolder(view)
        } else if (viewType == likeDislikeViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_like_dislike_item, parent, false)
            return LikeFieldViewHolder(view)
        } else if (viewType == starViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_star_item, parent, false)
            return RatingFieldViewHolder(view)
        } else if (viewType == csatViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_csat_item, parent, false)
            return ThumbnailFieldViewHolder(view)
        } else if (viewType == productViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_product_item, parent, false)
            return ProductViewHolder(view)
        } else if (viewType == npsViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_nps_item, parent, false)
            return NpsHolder(view)
        } else if (viewType == fileViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_file_item, parent, false)
            return FileFieldViewHolder(view)
        } else if (viewType == sectionViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_section_item, parent, false)
            // Section rows use SectionFieldHolder, while "variable" rows and the fallback below
            // use SectionFieldViewHolder.
            return SectionFieldHolder(view)
        } else if (viewType == timeViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_time_item, parent, false)
            return TimeFieldViewHolder(view)
        } else if (viewType == dateViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_date_item, parent, false)
            return DateFieldViewHolder(view)
        } else if (viewType == matrixViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_matrix_item, parent, false)
            return RadioChoiceViewHolder(view)
        } else if (viewType == phoneVerifyViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_phone_verify_item, parent, false)
            return VerificationFieldViewHolder(view)
        }else if (viewType == emailVerifyViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_email_verify_item, parent, false)
            // Email verification rows pair their own layout with PhoneFieldViewHolder, whereas
            // phone verification uses VerificationFieldViewHolder.
            return PhoneFieldViewHolder(view)
        } else if (viewType == signatureViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_signature_item, parent, false)
            val holder = SignatureViewHolder(view)
            return holder
        } else if (viewType == locationViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_location_item, parent, false)
            return LocationItemHolder(view)
        } else if (viewType == cityViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_city_item_second, parent, false)
            // City rows use DropdownFieldViewHolder on their own layout, while "dropdown" rows use
            // DropdownFieldViewHolder2.
            return DropdownFieldViewHolder(view)
        } else if (viewType == tableViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_table_field_item, parent, false)
            return ChoiceGridFieldViewHolder(view)
        }else if (viewType == barcodeViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_barcode_item, parent, false)
            return  BarcodeViewHolder(view)


        } else if (viewType == videoViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_video_item, parent, false)
            return VideoItemViewHolder(view)
        } else if (viewType == oembedViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_video_item, parent, false)
            // Video and oembed rows inflate the same layout but bind it with different holder
            // classes.
            return VideoFieldViewHolder(view)
        } else if (viewType == emptyViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_empty_item, parent, false)
            // "variable" fields get the empty layout, so they take a row position but show no
            // visible input.
            return SectionFieldViewHolder(view)
        }
        else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ui_section_item, parent, false)
            return SectionFieldViewHolder(view)
        }
    }


}
