/*
 * Renders a multi-select choice field as one checkbox per choice item and writes the selection
 * back to the form view model. bindViews sets up the header, layouts and error display. It then
 * puts the starting selection, from rendered data or the field default, into selectedValues and
 * builds a row per choice through addChoiceRow and createCheckBox. Every checkbox shares that one
 * selectedValues list, which onChoiceChecked changes in place before storing it as a comma-joined
 * string. Choice icons load through Picasso into a CheckBoxIconTarget held on the checkbox's tag.
 */
package app.form.viewholder

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import app.binding2.ChoicesFieldBinding
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.form.viewmodel.FormViewModel2
import app.formui.FieldActionHandler
import app.resources.TransformationHolder
import app.resources2.Dimens
import app.resources2.ViewStyler
import app.util.AppConstants
import app.util.JsonUtils
import co.cyrobex.formModel.form.ChoiceItem
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.submit.RenderedData
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class CheckboxFieldViewHolder(
    itemView: View,
) : BaseFieldViewHolder(itemView) {


    /**
     * Shared by every checkbox this holder creates; bindViews replaces it before any row is built,
     * so all rows see the chosen starting list.
     */
    var selectedValues: ArrayList<String> = arrayListOf()
    val binding = ChoicesFieldBinding.bind(itemView)
    val footerBinding = ErrorMessageBinding.bind(binding.root)
    val headerBinding = FieldHeaderBinding.bind(binding.root)

    override fun bindViews() {
        val keyText = headerBinding.keyTxv
        val descText = headerBinding.descTxv
        bindHeader(keyText, descText)

        val afterLayout = binding.newFieldAfterLay
        val beforeLayout = binding.newFieldBeforeLay
        val fieldContainer = binding.multiLay
        bindLayouts(
            afterLayout,
            beforeLayout,
            fieldContainer
        )
        // Only a true value shows the error; false does nothing here, and the error is cleared
        // through clearFieldState in onChoiceChecked.
        highlightLive.observe(lifecycleOwner){
            if (it==true){
                showError(binding.errLay,footerBinding.errorTxv)
            }
        }

        // Rendered data is read first; the field default applies only when no saved list exists.
        val st = renderedData
        if (st?.value!=null && st.value is ArrayList<*>){
            // The cast keeps the same list object, so later toggles add to and remove from the
            // rendered data's own list, not a copy.
            selectedValues = st.value as ArrayList<String>
        }


        val default = field.default
        if (default!=null && default is ArrayList<*> && st?.value !is ArrayList<*>){
            selectedValues = default as ArrayList<String>
        }
        // In edit mode the container blocks focus to its children, and createCheckBox also makes
        // each box unclickable with no listener, so the field is display-only.
        if (fromEdit)
            binding.multiLay.descendantFocusability =
                ViewGroup.FOCUS_BLOCK_DESCENDANTS


        // A null choice_items list builds no rows; rows are appended in the order of choice_items.
        field.choice_items?.forEach { item ->
            addChoiceRow(
                item,
                field,
                binding.choicesListLay,
                listener,
                form,
                viewmodel,
                renderedData, fromEdit
            )
        }
    }

    fun addChoiceRow(
        choice: ChoiceItem,
        field: Fields,
        choicesListLay: LinearLayout,
        listener: FieldActionHandler,
        form: Form,
        viewmodel: FormViewModel2,
        fieldRenderedData: RenderedData?,
        fromEdit: Boolean,
    ) {
        // Each choice gets its own horizontal row wrapper; the 16 bottom margin is in raw pixels,
        // not dp.
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.bottomMargin = 16
        val layout = LinearLayout(choicesListLay.context)
        layout.layoutParams = lp
        layout.orientation = LinearLayout.HORIZONTAL
        // selectedValues is passed as the list itself, so each checkbox's listener edits the
        // holder's live selection.
        layout.addView(
            createCheckBox(
                choice,
                field,
                choicesListLay,
                listener,
                selectedValues,
                form, viewmodel, fieldRenderedData, fromEdit
            )
        )


        choicesListLay.addView(layout)
    }

    fun createCheckBox(
        choice: ChoiceItem,
        field: Fields,
        ll: LinearLayout,
        listener: FieldActionHandler,
        valuesList: ArrayList<String>,
        form: Form,
        viewmodel: FormViewModel2,
        fieldRenderedData: RenderedData?,
        fromEdit: Boolean,
    ): View {
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val c = CheckBox(ll.context)


        if (fieldRenderedData?.raw_value!=null && fieldRenderedData.raw_value is ArrayList<*>){
            (fieldRenderedData.raw_value as ArrayList<String>).forEach {
                if (it.equals(choice.slug)){
                    c.isChecked = true
                }
            }
        }


        c.buttonTintList = JsonUtils.toColorStateList(form.button_color)
        c.layoutParams = lp
        c.setPadding(24, 8, 24, 0)
        c.minLines = 1
        // Title and image are each optional; a choice with neither shows a bare checkbox.
        choice.title?.let {
            c.text = it
        }
        choice.image?.let {
            loadIcon(it, c)
        }
        // Example: with valuesList ["red", "blue"], the choice whose slug is "blue" starts checked
        // and "green" starts unchecked.
        c.isChecked = valuesList.contains(choice.slug)

        c.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.context.resources.getDimension(
            Dimens.font_xlarge
        ))
        ViewStyler.applyTextColor(
            c, form.text_color
        )
        if (fromEdit) {
            c.isFocusable = false
            c.isClickable = false
        } else {
            // The listener is attached after the starting isChecked assignment, so setting up the
            // initial state does not call onChoiceChecked.
            c.setOnCheckedChangeListener { button, isChecked ->
                onChoiceChecked(
                    this, viewmodel,
                    choice, valuesList, field, button, isChecked
                )
            }
        }
        return c
    }


    fun loadIcon(it: String, c: CheckBox) {
         val target = CheckBoxIconTarget(c)
         // The checkbox keeps the target alive while the image loads.
         c.tag = target
         // If JsonUtils.asImageFile returns null, no request is made and the checkbox keeps only
         // its text.
         JsonUtils.asImageFile(it)
                ?.transform(TransformationHolder.transformation)
                ?.into(target)
    }

    /**
     * Picasso Target that turns the loaded bitmap into a compound drawable beside the checkbox
     * text.
     */
    class CheckBoxIconTarget(private val c: CheckBox) : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {
            // Image Loaded
            bitmap?.let { bm ->
                val ctx = c.resources
                try {
                    val pad = ctx.getDimensionPixelSize(Dimens.padding_2xsmall)
                    val h = ctx.getDimensionPixelSize(Dimens.btn_h)
                    // The bitmap is stretched to 120 px wide and the btn_h height whatever its
                    // aspect ratio, with filtering off.
                    val bitmapImage = Bitmap.createScaledBitmap(bm, 120, h, false)
                    val dBackgroundImage: Drawable = BitmapDrawable(ctx, bitmapImage)
                    // Right-to-left language: the icon goes after the text
                    if (AppConstants.instance.authTokenValue == "fa")
                        c.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, dBackgroundImage, null
                        )
                    else
                        c.setCompoundDrawablesWithIntrinsicBounds(
                            dBackgroundImage, null, null, null
                        )
                    c.compoundDrawablePadding = pad
                } catch (ignore: Exception) {
                }
            }
        }

        /**
         * A failed load only logs, and the checkbox stays without an icon.
         */
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            Log.e("TAG", "onBitmapFailed: $e")
        }

        /**
         * No placeholder is shown while the image loads.
         */
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    }

    companion object {
        /**
         * Toggles the choice's slug in the shared list and stores the whole list under the field's
         * slug. Example: with ["a"], checking "b" gives ["a","b"] and stores "a,b"; unchecking "a"
         * then stores "b".
         */
        private fun onChoiceChecked(
            holder: CheckboxFieldViewHolder, viewmodel: FormViewModel2,
            choice: ChoiceItem,
            valuesList: ArrayList<String>,
            field: Fields, button: CompoundButton, isChecked: Boolean,
        ) {
            // The error state is cleared on every toggle, even when the choice has no slug and
            // nothing is stored.
            holder.clearFieldState(
                holder.binding.errLay,
                viewmodel
            )
            choice.slug?.let { key ->
                if (isChecked)
                    valuesList.add(key)
                else if (valuesList.contains(key))
                    valuesList.remove(key)
                // field.slug must be non-null here, or the !! throws.
                viewmodel.putFormValue(
                    field.slug!!,
                    valuesList.joinToString(",")
                )
            }
        }
    }
}
