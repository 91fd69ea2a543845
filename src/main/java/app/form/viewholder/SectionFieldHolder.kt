package app.form.viewholder

import android.view.View
import app.binding2.FieldHeaderBinding
import app.binding2.SectionBinding
import app.resources2.ViewStyler

    class SectionFieldHolder(itemView: View) : BaseFieldViewHolder(itemView) {

        private val fieldBinding = SectionBinding.bind(itemView)
        private val headerBinding = FieldHeaderBinding.bind(fieldBinding.root)

        /**
         * A section holds no input. Binding only fills the header, the added-field slots and the
         * form style of the section layout.
         */
        override fun bindField() {
            setupHeader(headerBinding.keyText,headerBinding.descriptionText)
            setupNewFieldViews(fieldBinding.fieldUiNewFieldAfter,fieldBinding.fieldUiNewFieldBefore,fieldBinding.sectionLay)
            ViewStyler.applyStyle(fieldBinding.seclay,formStyle())
        }
    }
