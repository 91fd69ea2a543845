/*
 * Base RecyclerView holder for form fields: bind stores the field, form, view model and per-row
 * rendered data, then calls bindViews, which subclasses override to fill their own views. Each
 * bind moves one shared observer onto the current view model's fieldDetailLive. That observer
 * records the latest field and feeds highlightLive, which subclasses watch to show their error
 * row. Subclasses must call bindLayouts from bindViews before reading the lateinit layout views.
 * The header, text colour and error helpers read form and field, so they work only after bind.
 */
package app.form.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.form.viewmodel.FormViewModel2
import app.formui.FieldActionHandler
import app.res2.ColorResourceIds
import app.resources2.ResourceIds
import app.resources2.ViewStyler
import app.ui.visibility.hide
import app.ui.visibility.show
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.submit.RenderedData
import com.google.android.gms.maps.model.LatLng
import org.koin.core.component.KoinComponent
import androidx.core.content.ContextCompat
open class BaseFieldViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {
    /**
     * The item view's context must be a LifecycleOwner, otherwise construction fails with a
     * ClassCastException; every observer here and in NpsHolder is scoped to it.
     */
    val lifecycleOwner: LifecycleOwner = itemView.context as LifecycleOwner

    /**
     * Starts as null, so observers see no highlight state until the first field detail arrives.
     */
    private val highlightState = MutableLiveData<Boolean?>()
    val highlightLive: LiveData<Boolean?> = highlightState

    /**
     * Null updates are ignored, which keeps the previous latestField and highlight value.
     */
    private val fieldDetailObserver = Observer<Fields?> {
        if (it != null) {
            latestField = it

            highlightState.value =((it.slug == field.slug)||(it.slug == itemView.context.getString(ResourceIds.phone_)))
        }
    }

    var renderedData: RenderedData? =null
    lateinit var listener: FieldActionHandler
    lateinit var viewmodel: FormViewModel2
    lateinit var form: Form
    var latestField : Fields? = null
    lateinit var field : Fields
    var selectedLatLong: LatLng? = null
    var userLocation: Location? = null
    lateinit var newFieldAfter:View
    lateinit var newFieldBefore:View
    lateinit var highLightedView:View
    var rowRenderedData : Map<String,RenderedData>? =null
    var fromEdit= false
    var locationChanged = false
    var fieldPosition = -1

    init {
        highlightState.value = null
        // This holder is never recycled. Observers added in bind are tied to lifecycleOwner
        // rather than to the holder, so each bind reuses one observer and removes it from any
        // earlier view model first.
        setIsRecyclable(false)

        itemView.setOnTouchListener { v, event ->onTouchDisallowIntercept(v,event) }
    }

    fun bind(
        field:Fields,
        position: Int,
        listener: FieldActionHandler,
        form: Form,
        viewmodel: FormViewModel2,
        rowRenderedData:Map<String,RenderedData>,
        fromEdit:Boolean,
        locationChanged:Boolean,
        latLng: LatLng?,
        userLocation: Location?
    ) {
        this.fromEdit = fromEdit
        this.rowRenderedData = rowRenderedData
        // On the first bind viewmodel is not yet initialized, so the check avoids
        // UninitializedPropertyAccessException; removing the observer before reassigning keeps it
        // attached to one view model only.
        if (this::viewmodel.isInitialized) this.viewmodel.fieldDetailLive.removeObserver(fieldDetailObserver)
        this.viewmodel = viewmodel
        this.form = form
        this.listener = listener
        this.fieldPosition = position
        this.userLocation= userLocation
        this.field =field
        this.locationChanged = locationChanged

        this.selectedLatLong =latLng

        // Map keys are unique, so at most one entry matches this field's slug; with no match
        // renderedData keeps its previous value.
        for (data1 in rowRenderedData.entries){
            if (data1.key==field.slug){
                renderedData = data1.value
            }
        }

        // Highlight when the selected field is this one or the phone field
        viewmodel.fieldDetailLive.observe(lifecycleOwner, fieldDetailObserver)
        if (field.required == true){
            viewmodel.addRequiredField(field)
        }

        setIsRecyclable(false)
        // Runs last so overrides see every property set above.
        bindViews()
    }

    open fun bindViews() {

    }

    /**
     * Subclasses call this from bindViews; until then the three lateinit views throw when read.
     */
    fun bindLayouts(
        fieldUiNewFieldAfter: RelativeLayout,
        fieldUiNewFieldBefore: RelativeLayout,
        _highLightedView: View ) {
        this.newFieldAfter =fieldUiNewFieldAfter
        this.newFieldBefore =fieldUiNewFieldBefore
        this.highLightedView =_highLightedView
    }

    /**
     * Hides the given error layout and passes a default Fields with an empty message to
     * setFieldError.
     */
    fun clearFieldState(errLay: View, viewmodel:FormViewModel2) {

        errLay.hide()
        viewmodel.setFieldError(Fields(), "")

    }

    companion object {
        /**
         * Passing false lets ancestors intercept later touch events; returning true marks the
         * event consumed, so the row's own onTouchEvent is not called.
         */
        fun onTouchDisallowIntercept(v:View,event: MotionEvent):Boolean {
            v.parent.requestDisallowInterceptTouchEvent(false);
            return true
        }

    }

    fun applyTextColor(view: TextView) {
        ViewStyler.setTextColor(view, form.text_color)
    }

    /**
     * The message is the title of the last field received from fieldDetailLive, or empty if none
     * has arrived.
     */
    fun showError(
        errLay: RelativeLayout,
        errorTxv: TextView
    ) {
        errLay.show()
        errorTxv.text = latestField?.title ?: ""
    }

    fun applyBorder(view: View, hasErr: Boolean?){

        val drawable = GradientDrawable()

        ViewStyler.setColors("245", "247", "250", "255")

        drawable.setStroke(2, ContextCompat.getColor(view.context, ColorResourceIds.colorLightGray))

        drawable.setColor(Color.WHITE)
        drawable.cornerRadius = 14f

        view.background = drawable
    }

    fun bindHeader(titleTxv: TextView, descTxv: TextView) {
        // A required field gets a trailing asterisk, so a title of Email becomes Email *.
        titleTxv.text = field.title.let { if (field.required == true) "$it *" else it }
        applyTextColor(titleTxv)
        applyTextColor(descTxv)

        // A null or empty description counts as length 0 and hides the description view.
        if (field.description?.length ?:0>0){
            ViewStyler.setDescription(descTxv,field)
        }else{
            descTxv.hide()
        }
    }
}
