package app.form.viewholder

import android.view.View
import app.binding2.DropdownBinding
import app.form.view.createChoiceField

class DropdownFieldViewHolder(itemView: View) : BaseFieldViewHolder(itemView) {
    private val binding = DropdownBinding.bind(itemView)

    override fun bindView() {
        binding.droplay.addView(
            createChoiceField(itemView.context,
                fields(),
                form,
                viewModel(),
                fromEdit,
                forwardChange,
                forwardSelection,
                renderedData
            ))

        viewModel().run {
            // A null slug is passed as an empty string before the field info is fetched.
            setFieldSlug(fields().slug ?: "")
            fetchFieldInfo()

            if (fields().default != null) {
                // The default is passed as its string form, whatever its type, and only when it is
                // non-null.
                fetchFieldBySlug(fields().default?.toString() ?: "")
            }
        }

        setupNewFieldLayouts(binding.fieldUiNewFieldAfter, binding.fieldUiNewFieldBefore, binding.droplay)

        liveData.observe(lifecycleOwner()) {
            if (it == true) {
                // errors are not shown for this field
            }
        }
    }
}
