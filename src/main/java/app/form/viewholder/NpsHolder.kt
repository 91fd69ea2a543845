/*
 * Binds a field whose choices are shown by NpsAdapter in a vertical staggered grid, with the
 * shared header and error row bound from the same root view.
 */
package app.form.viewholder

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.binding2.NpsFieldBinding
import app.choice.NpsAdapter
import app.choice.ChoiceSpans

class NpsHolder(itemView: View) : BaseFieldViewHolder(itemView) {

    val binding = NpsFieldBinding.bind(itemView)
    val footerBinding = ErrorMessageBinding.bind(binding.root)
    private val headerBinding = FieldHeaderBinding.bind(binding.root)

    override fun bindViews() {
        bindHeader(headerBinding.keyTxv, headerBinding.descTxv)
        bindLayouts(
            binding.newFieldAfterLay,
            binding.newFieldBeforeLay,
            binding.npsLay
        )

        // Shows the error row when highlight turns true; false or null leave its visibility
        // unchanged.
        highlightLive.observe(lifecycleOwner, Observer {
            if (it == true) {
                showError(binding.errLay, footerBinding.errorTxv)
            }
        })

        // The adapter gets the error layout and the rendered data that bind matched to this
        // field's slug.
        val adapter = NpsAdapter(
            field,
            form,
            viewmodel,
            binding.errLay,
            renderedData,
            fromEdit,
        )
        binding.npsRec.setAdapter(adapter)
        val spanCount = ChoiceSpans.spanCount()
        binding.npsRec.setLayoutManager(StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL))
        // In edit mode the grid's layout and scrolling are suppressed.
        if (fromEdit) binding.npsRec.suppressLayout(true)

    }
}
