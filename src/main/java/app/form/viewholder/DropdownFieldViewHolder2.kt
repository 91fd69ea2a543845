package app.form.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import app.choice.DropDownItemsAdapter
import app.binding2.DropdownFieldBinding
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.res2.ColorResourceIds
import app.resources2.ResourceIds
import co.cyrobex.formModel.form.ChoiceItem

//dropdowns using adapter
class DropdownFieldViewHolder2(itemView: View) : BaseFieldViewHolder(itemView) {

    private val binding: DropdownFieldBinding = DropdownFieldBinding.bind(itemView)
    private val footerBinding: ErrorMessageBinding = ErrorMessageBinding.bind(binding.root)
    private val headerBinding: FieldHeaderBinding = FieldHeaderBinding.bind(binding.root)

    override fun bindViews() {
        bindHeader(headerBinding.keyTxv, headerBinding.descTxv)

        bindLayouts(binding.fieldUiNewFieldAfter, binding.fieldUiNewFieldBefore, binding.droplay)

        val gradientDrawable = GradientDrawable().apply {
            // The stroke width and corner radius are in pixels, not dp, so they look thinner and
            // tighter on denser screens.
            setStroke(
                4,
                ContextCompat.getColor(
                    itemView.context,
                    ColorResourceIds.colorLightGray
                )
            )
            cornerRadius = 14F
            setColor(Color.WHITE)
        }

        binding.valueSpinner.background = gradientDrawable


        highlightLive.observe(lifecycleOwner) { shouldShowError ->
            if (shouldShowError == true) {
                showError(binding.errLay, footerBinding.errorTxv)
            }
        }

        val adapter = DropDownItemsAdapter()

        binding.valueSpinner.adapter = adapter
        // With no saved answer selected below, the spinner reports position 0 once on its first
        // layout; that call keeps the stored value.
        var skipInitialSelection = true

        binding.valueSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                // the first item is the placeholder prompt
                if (position == 0) {
                    // Choosing the placeholder clears the stored value. This throws if the field's
                    // slug is null.
                    if (skipInitialSelection) skipInitialSelection = false else viewmodel.removeFormValue(field.slug!!)
                } else {
                    // Choices without a slug are ignored, and any earlier stored value stays.
                    adapter.getItem(position)?.let {
                        val slug = it.slug
                        if (slug != null) {
                            viewmodel.putFormValue(field.slug!!, slug)
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }

        }

        // The placeholder sits at index 0, so choice_items[i] appears at spinner position i + 1.
        // With null choice_items, only the placeholder is listed.
        val choices = mutableListOf(
            ChoiceItem(
                title = itemView.context.getString(ResourceIds.click_to_select)
            )
        )

        field.choice_items?.toList()?.let {
            choices.addAll(it)
        }

        adapter.listItemsTxt = choices.toList()
        // A saved answer is selected again, so the spinner first reports its position, not 0.
        choices.indexOfFirst { it.slug != null && it.slug == renderedData?.raw_value }.takeIf { it > 0 }?.let {
            skipInitialSelection = false
            binding.valueSpinner.setSelection(it)
        }

        if (fromEdit){
            // The spinner is disabled on all versions; layout is suppressed only from Android Q.
            binding.valueSpinner.isEnabled = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.valueSpinner.suppressLayout(true)
            }
        }
    }
}
