/*
 * Shows a dropdown-style choice field: the view from createChoiceField goes into dropLay, then the
 * view model gets this field's slug, loads its info and, only when a default exists, looks that
 * default up.
 */
package app.form.viewholder

import android.view.View
import app.binding2.DropdownBinding
import app.form.view.ChoiceFieldViews.createChoiceField

class DropdownFieldViewHolder(itemView: View) : BaseFieldViewHolder(itemView) {
    private val binding = DropdownBinding.bind(itemView)

    override fun bindViews() {
        binding.dropLay.addView(
            createChoiceField(itemView.context,
                field,
                form,
                viewmodel,
                fromEdit,
                listener,
                fieldPosition,
                renderedData
            ))

        viewmodel.run {
            setFieldSlug(field.slug ?: "")
            fetchFieldInfo()

            if (field.default != null) {
                // The default is passed as its text, so a Double default 3.0 is looked up as
                // "3.0".
                fetchFieldBySlug(field.default?.toString() ?: "")
            }
        }

        bindLayouts(binding.newFieldAfter, binding.newFieldBefore, binding.dropLay)

        highlightLive.observe(lifecycleOwner) {
            if (it == true) {
                // errors are not shown for this field
            }
        }
    }
}
