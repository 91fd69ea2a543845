/*
 * Renders a single-choice field as a RadioGroup with one RadioButton per choice item and records
 * the picked slug in the form view model. bindViews sets up the header, layouts and error display.
 * For yes_no fields it replaces the choices with fixed yes and no items, then calls renderOptions,
 * which builds each button with createOption using a 1-based index. createOption preselects the
 * button matching the rendered value, or else the field default, and stores that slug; later taps
 * go through onOptionClick.
 */
package app.form.viewholder

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.binding2.RadioFieldBinding
import app.form.viewmodel.FormViewModel2
import app.formui.FieldActionHandler
import app.resources2.Dimens
import app.resources2.ResourceIds
import app.resources2.ViewStyler
import app.util.JsonUtils
import co.cyrobex.formModel.form.ChoiceItem
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.submit.RenderedData

class RadioFieldViewHolder(
    itemView: View,
) : BaseFieldViewHolder(itemView) {

    val binding = RadioFieldBinding.bind(itemView)
    val footerBinding = ErrorMessageBinding.bind(binding.root)
    val headerBinding = FieldHeaderBinding.bind(binding.root)

    override fun bindViews() {
        val keyText = headerBinding.keyTxv
        val descText = headerBinding.descTxv
        bindHeader(keyText, descText)



        val afterLayout = binding.fieldUiNewFieldAfter
        val beforeLayout = binding.fieldUiNewFieldBefore
        val valueContainer = binding.singleLay
        bindLayouts(afterLayout, beforeLayout, valueContainer)

        highlightLive.observe(lifecycleOwner){
            if (it==true){
                showError(binding.errLay,footerBinding.errorTxv)
            }
        }

        val ctx = binding.valueRg.context



        // The field's choice_items are overwritten with two items whose slugs are "yes" and "no"
        // and whose titles come from string resources, so any choices configured for a yes_no
        // field are dropped.
        if (field.type?.equals("yes_no") == true)
            field.choice_items = arrayListOf(
                    ChoiceItem(ctx.resources.getString(ResourceIds.yes), null,
                        "yes"),
                    ChoiceItem(ctx.resources.getString(ResourceIds.no), null,
                        "no")
            )

        // Blocking descendant focus here, together with the unclickable buttons from createOption,
        // leaves the group read-only in edit mode.
        if (fromEdit) {
            binding.valueRg.descendantFocusability =
                    ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }

            val c = field.choice_items
            if (c!=null){
                // The spread copies the choices into a new ArrayList, so renderOptions works on a
                // list that later changes to field.choice_items do not touch.
                renderOptions(
                    field,
                    binding.valueRg,
                    arrayListOf(
                        *c.toTypedArray()
                    ),
                    listener,
                    form,
                    viewmodel,
                    renderedData, fromEdit
                )
            }

        }


    fun renderOptions(
        field: Fields,
        value_rg: RadioGroup,
        choices: ArrayList<ChoiceItem>,
        listener: FieldActionHandler,
        form: Form,
        viewmodel: FormViewModel2,
        fieldRenderedData: RenderedData?,
        fromEdit: Boolean,
    ) {
        val ctx = value_rg.context
        // yes_no fields lay their two buttons side by side; all other types stack vertically.
        value_rg.orientation =
            if (field.type == "yes_no") LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        // e runs from 1 to the size, so createOption reads choices[e - 1]; an empty list gives an
        // empty range and no buttons.
        for (e in 1..choices.size) {
            value_rg.addView(
                createOption(
                    form, viewmodel,
                    choices, field, e, ctx, fieldRenderedData, fromEdit
                )
            )
        }
    }

    fun createOption(
        form: Form,
        uiViewModel: FormViewModel2,
        choices: ArrayList<ChoiceItem>,
        field: Fields,
        e: Int,
        ctx: Context,
        fieldRenderedData: RenderedData?,
        fromEdit: Boolean,
    ): RadioButton {
        val c = RadioButton(ctx)
        c.buttonTintList = JsonUtils.toColorStateList(form.button_color)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.bottomMargin = 8
        c.layoutParams = lp
        c.setPadding(24, 8, 24, 8)
        c.minLines = 2
        ViewStyler.applyTextColor(
            c, form.text_color
        )
        c.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.resources.getDimension(
            Dimens.font_xlarge
        ))

        // Each button gets a fresh unique id, which RadioGroup uses to tell its buttons apart when
        // tracking the checked one.
        c.id = View.generateViewId()
        c.text = choices[e - 1].title ?: ""
        val image_key = choices[e - 1].image
        // In edit mode only the display setup runs: nothing is preselected or stored, no click
        // listener is set and the field is not registered as required.
        if (fromEdit) {
            c.isFocusable = false
            c.isClickable = false
        } else {
            // A rendered value equal to this option's slug preselects it and writes the slug to
            // the view model. The click listener is attached only later, so performClick here does
            // not reach onOptionClick.
            if (fieldRenderedData != null) {
                if (fieldRenderedData.value != null && fieldRenderedData.value == choices[e - 1].slug) {
                    choices[e - 1].slug?.let { v ->
                        uiViewModel.putFormValue(
                            field.slug!!, v
                        )
                    }
                    c.isChecked = true
                    c.performClick()
                }
            }



            // The default is applied when it matches this option and rendered data holds no
            // value.
            if (fieldRenderedData?.value == null && field.default != null && field.default == choices[e - 1].slug) {
                choices[e - 1].slug?.let { v ->
                    uiViewModel.putFormValue(
                        field.slug!!, v
                    )
                }
                c.isChecked = true
                c.performClick()
            }
            // This runs once per option, so a required field with three choices is passed to
            // addRequiredField three times.
            if (field.required == true)
                uiViewModel.addRequiredField(field)
            c.setOnClickListener { view ->
                onOptionClick(choices, e, this, uiViewModel, field, view)
            }
        }
        return c
    }

    companion object {
        /**
         * Stores the tapped option's slug under the field's slug, then clears the field's error
         * state. A choice with a null slug stores nothing but still clears it, and field.slug must
         * be non-null.
         */
        private fun onOptionClick(
            choices: ArrayList<ChoiceItem>,
            e: Int,
            holder: RadioFieldViewHolder,
            uiViewModel: FormViewModel2,
            field: Fields,
            view: View,
        ) {
            choices[e - 1].slug?.let { v ->
                uiViewModel.putFormValue(field.slug!!, v)
            }
            holder.clearFieldState(
                holder.binding.errLay,
                uiViewModel
            )
        }
    }
}
