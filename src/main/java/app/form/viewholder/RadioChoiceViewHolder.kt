/*
 * Renders a choice-matrix field as one vertical RadioGroup per choice group, each titled with the
 * group's title and holding one RadioButton per choice item, so every group offers the same items.
 * bindViews sets up the shared header, layouts and error observer, then addChoiceGroups builds the
 * groups, createChoiceGroup builds one group and createChoiceButton builds each button. The
 * checkedAnswers map is the state shared by these steps: buttons restored from rendered data seed
 * it, and each click updates it and writes the whole map to the view model, serialized as a flat
 * JSON object, under the field's slug. Optional item images load asynchronously into a Target that
 * places them beside the button text.
 */
package app.form.viewholder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.binding2.MatrixFieldBinding
import app.form.viewmodel.FormViewModel2
import app.formui.FieldActionHandler
import app.resources.TransformationHolder
import app.resources2.ColorResources
import app.resources2.Dimens
import app.resources2.ViewStyler
import app.util.AppConstants
import app.util.JsonUtils
import co.cyrobex.formModel.form.ChoiceItem
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.submit.RenderedData
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class RadioChoiceViewHolder(
    itemView: View
) : BaseFieldViewHolder(itemView) {

    val binding: MatrixFieldBinding =
        MatrixFieldBinding.bind(this.itemView)
    private val headerBinding: FieldHeaderBinding =
        FieldHeaderBinding.bind(this.binding.root)
    val footerBinding: ErrorMessageBinding =
        ErrorMessageBinding.bind(this.binding.root)
    /**
     * Maps each group slug to the slug of the item picked in it, so each group holds at most one
     * answer. Buttons checked from rendered data are added to it as they are built.
     */
    private val checkedAnswers = HashMap<String, String>()

    override fun bindViews() {

        // render header info
        this.bindHeader(this.headerBinding.keyTxv, this.headerBinding.descTxv)

        // render fields ui
        this.bindLayouts(
            this.binding.newFieldAfterLay,
            this.binding.newFieldBeforeLay,
            this.binding.matrixUiLay
        )

        // listen to error changes
        this.highlightLive.observe(lifecycleOwner, Observer { isError ->
            if (isError != null) {
                // Only a true value shows the error; false or null leave the footer as it is, and
                // clearing is left to the click handler.
                if (isError) {
                    this.showError(
                        this.binding.errLay,
                        this.footerBinding.errorTxv
                    )
                }
            }
        })

        // Missing item or group lists become empty lists, so a field without groups adds nothing
        // to the matrix layout.
        val items: ArrayList<ChoiceItem> = this.field.choice_items ?: ArrayList<ChoiceItem>()
        val groups: ArrayList<ChoiceItem> = this.field.choice_groups ?: ArrayList<ChoiceItem>()

        this.addChoiceGroups(
            field = this.field,
            container = this.binding.matrixLay,
            choices =  items,
            groups = groups,
            listener = this.listener,
            form = this.form,
            viewmodel = this.viewmodel,
            fieldRenderedData = this.renderedData,
            fromEdit = this.fromEdit
        )
    }

    /**
     * Appends one RadioGroup per entry in groups, in order, to the container; the whole items list
     * is passed to every group.
     */
    fun addChoiceGroups(
        field: Fields,
        container: LinearLayout,
        choices: ArrayList<ChoiceItem>,
        groups: ArrayList<ChoiceItem>,
        listener: FieldActionHandler,
        form: Form,
        viewmodel: FormViewModel2,
        fieldRenderedData: RenderedData?,
        fromEdit: Boolean) {

        val ct = container.context
        for (group in groups) {
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // This bottom margin of 16 does not last: createChoiceGroup sets the same params'
            // margins to 32 before using them.
            lp.setMargins(0, 0, 0, 16)
            val groupEL = this.createChoiceGroup(
                context = ct,
                form = form,
                group = group,
                uiViewModel = viewmodel,
                items = choices,
                field = field,
                layoutParams = lp,
                fieldRenderedData =fieldRenderedData,
                fromEdit = fromEdit
            )
            container.addView(groupEL)
        }
    }

    /**
     * Builds one titled group and its buttons. In edit mode the group is made non-focusable and
     * non-clickable, and createChoiceButton does the same for each button.
     */
    fun createChoiceGroup(
        context: Context,
        form: Form,
        group: ChoiceItem,
        uiViewModel: FormViewModel2,
        items: ArrayList<ChoiceItem>,
        field: Fields,
        layoutParams: LinearLayout.LayoutParams,
        fieldRenderedData: RenderedData?,
        fromEdit: Boolean
    ): RadioGroup {
        val groupEL = RadioGroup(context)
        layoutParams.setMargins(
            0,
            0,
            0,
            32
        )
        groupEL.layoutParams = layoutParams
        val titleTv = TextView(context)

        titleTv.setPadding(
            24,24,24,24
        )
        // The title reuses the group's layout params object, so it also gets the 32 bottom margin;
        // both views share one instance.
        titleTv.layoutParams = layoutParams

        val textSize = context.resources.getDimension(
            Dimens.font_large
        )
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        titleTv.setLineSpacing(0f, 1.33f)

        // The colour is applied only when the form defines one and normalizeColor accepts it;
        // otherwise the TextView keeps its default.
        if (form.text_color != null) {
            val colorString = ViewStyler.normalizeColor(form.text_color)
            if (colorString != null) {
                titleTv.setTextColor(JsonUtils.parseColor(colorString))
            }
        }

        titleTv.setBackgroundColor(ContextCompat.getColor(
            context,
            ColorResources.gray_pink
        ))
        // set bold text
        titleTv.setTypeface(titleTv.typeface, Typeface.BOLD)


        titleTv.text = group.title
        // The title is added first, so the group's children are the title followed by one button
        // per item.
        groupEL.addView(titleTv)
        groupEL.orientation = RadioGroup.VERTICAL

        // disable if it is from edit screen
        if (fromEdit) {
            groupEL.isFocusable = false
            groupEL.isClickable = false
        }

        // create the radio buttons
        for(i in 1..items.count()) {

            val button = this.createChoiceButton(
                form = form,
                field = field,
                context = context,
                i = i,
                items = items,
                group = group,
                fieldRenderedData =fieldRenderedData,
                uiViewModel = uiViewModel,
                fromEdit = fromEdit
            )
            groupEL.addView(button)
        }
        return groupEL
    }

    /**
     * Creates the button for item i - 1 within one group. Styling and image loading happen in
     * every mode, but in edit mode the method returns early, so the button gets no click handler,
     * is not checked from rendered data and does not register the field as required.
     */
    fun createChoiceButton(
        form: Form,
        uiViewModel: FormViewModel2,
        items: ArrayList<ChoiceItem>,
        field: Fields,
        i: Int,
        context: Context,
        group: ChoiceItem,
        fieldRenderedData: RenderedData?,
        fromEdit: Boolean
    ): RadioButton {
        val button = RadioButton(context)
        button.buttonTintList = JsonUtils.toColorStateList(form.button_color)
        val btnLayParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        btnLayParams.bottomMargin = 24

        button.layoutParams = btnLayParams
        button.setPadding(
            32, 16, 16, 0
        )

        button.minLines = 2
        // set choice item text color
        ViewStyler.applyTextColor(button, form.text_color)

        val textSize = context.resources.getDimension(
            Dimens.font_large
        )
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        // A generated id lets the RadioGroup track which child is checked, which is how picking
        // one button unchecks the others in the same group.
        button.id = View.generateViewId()
        button.text = items[i - 1].title ?: ""

        val imageUrl = items[i - 1].image
        if (imageUrl != null) {
            this.loadButtonImage(imageUrl, button)
        }

        if (fromEdit) {
            button.isFocusable = false
            button.isClickable = false
            return button
        }

        button.setOnClickListener { view ->
            this.onChoiceClicked(
                group = group,
                items = items,
                i = i,
                holder = this,
                uiViewModel = uiViewModel,
                field = field,
                view = view
            )
        }

        // Restores a previous answer. raw_value must be a map from group slug to item slug; when
        // this group's entry equals this item's slug, the button is checked and the pair is seeded
        // into checkedAnswers, so a later click serializes it together with the new pick.
        if (fieldRenderedData != null) {
            if (fieldRenderedData.raw_value != null) {
                val hm = fieldRenderedData.raw_value
                if (hm is HashMap<*, *>) {
                    for ((k, v) in hm) {
                        if (k == group.slug) {
                            if (v == items[i - 1].slug) {
                                button.isChecked = true
                                val groupSlug = group.slug
                                val itemSlug = items[i - 1].slug
                                if (groupSlug != null && itemSlug != null) {
                                    this.checkedAnswers[groupSlug] = itemSlug
                                }
                            }
                        }
                    }
                }
            }
        }

        // This runs once for each button built, so a required field is passed to addRequiredField
        // for each of its buttons in every group.
        if (field.required == true) {
            uiViewModel.addRequiredField(field)
        }
        return button
    }

    /**
     * Records the pick for this group, replacing any earlier pick in it, then stores the whole map
     * as the field's value. Example: after picking a in g1 and b in g2, the value is
     * {"g1":"a","g2":"b"}.
     */
    private fun onChoiceClicked(
        group: ChoiceItem,
        items: ArrayList<ChoiceItem>,
        i: Int,
        holder: RadioChoiceViewHolder,
        uiViewModel: FormViewModel2,
        field: Fields,
        view: View
    ) {

        //Clear any error message onRadioChoiceCLick
        if(group.slug != null && items[i - 1].slug != null) {
            holder.checkedAnswers[group.slug!!] = items[i - 1].slug!!
            uiViewModel.putFormValue(field.slug!!, holder.serializeAnswers(holder.checkedAnswers))
        }
        // The error state is cleared on every click, even when a slug is missing and nothing was
        // stored.
        holder.clearFieldState(
            holder.binding.errLay,
            uiViewModel
        )
    }

    /**
     * Writes each key and value between double quotes, separated by commas, and closes the object
     * after the last key. It expects a non-empty map because keys.last() is read first;
     * onChoiceClicked adds an entry in the same branch before calling it.
     */
    fun serializeAnswers(checkedAnswers: HashMap<String, String>): String {
        var json = "{"
        val lastKey = checkedAnswers.keys.last()
        for (key in checkedAnswers.keys) {
            json = json + "\"" + key + "\"" + ":\"" + checkedAnswers[key] + "\""
            json += if (key != lastKey) {
                ","
            } else {
                "}"
            }
        }
        return json
    }

    /**
     * Picasso target that turns a loaded bitmap into a compound drawable on the given button.
     */
    class RadioButtonImageTarget(private val button: RadioButton) : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            if(bitmap != null) {
                try {
                    val iconMargin = this.button.resources
                        .getDimensionPixelSize(Dimens.padding_2xsmall)
                    val btnHeight = this.button.resources
                        .getDimensionPixelSize(Dimens.btn_h)
                    val btnHeightLarge = this.button.resources
                        .getDimensionPixelSize(Dimens.btn_h_l)
                    // The bitmap is scaled to a fixed width of 120 px and a height of the btn_h
                    // dimension, whatever its aspect ratio.
                    val d = BitmapDrawable(
                        this.button.resources,
                        Bitmap.createScaledBitmap(
                            bitmap,
                            // width
                            120,
                            // height
                            btnHeight, false
                        )
                    )
                    // When authTokenValue equals "fa", the icon goes after the text, otherwise
                    // before it. An exception while building the icon leaves the button without
                    // one.
                    if (AppConstants.instance.authTokenValue == "fa") {
                        this.button.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null)
                    } else {
                        this.button.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null)

                    }
                    this.button.compoundDrawablePadding = iconMargin
                } catch (_: Exception) {

                }
            }

        }

        /**
         * A failed load only logs, and the button keeps its text without an icon.
         */
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            Log.e("TAG", "onBitmapFailed: $e")
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

        }
    }

    /**
     * Nothing is loaded when JsonUtils.loadImage returns null; otherwise the image passes through
     * the shared transformation before it reaches the target.
     */
    fun loadButtonImage(
        imageUrl: String,
        rb: RadioButton
    ) {
        val builder = JsonUtils.loadImage(imageUrl)
        builder?.let {
            val requestCreator = it
                .transform(TransformationHolder.transformation)
            val target = RadioButtonImageTarget(rb)
            // The button keeps the target reachable while the image loads.
            rb.tag = target
            requestCreator?.into(target)
        }
    }
}
