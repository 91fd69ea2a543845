/*
 * Binds a section row: header texts, the before/after layouts and the section container, which
 * ViewStyler then styles from form.
 */
package app.form.viewholder

import android.view.View
import app.binding2.FieldHeaderBinding
import app.binding2.SectionBinding2
import app.resources2.ViewStyler

    class SectionFieldHolder(itemView: View) : BaseFieldViewHolder(itemView) {

        private val fieldBinding = SectionBinding2.bind(itemView)
        private val headerBinding = FieldHeaderBinding.bind(fieldBinding.root)

        override fun bindViews() {
            bindHeader(headerBinding.keyTxv,headerBinding.descTxv)
            bindLayouts(fieldBinding.fieldUiNewFieldAfter,fieldBinding.fieldUiNewFieldBefore,fieldBinding.sectionLay)
            ViewStyler.applyStyle(fieldBinding.sectionLay,form)
        }
    }
