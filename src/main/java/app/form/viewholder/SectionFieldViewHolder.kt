/*
 * Binds a section row, which only wires its before, after and container layouts through
 * bindLayouts and shows no header, error or input.
 */
package app.form.viewholder

import android.view.View
import app.binding2.SectionBinding2

class SectionFieldViewHolder(itemView: View) : BaseFieldViewHolder(itemView) {


    private val binding: SectionBinding2 =
            SectionBinding2.bind(itemView)

    override fun bindViews() {
        val afterLayout = binding.fieldUiNewFieldAfter
        val beforeLayout = binding.fieldUiNewFieldBefore
        val fieldContainer = binding.sectionLay

        bindLayouts(afterLayout, beforeLayout, fieldContainer)
    }
}
