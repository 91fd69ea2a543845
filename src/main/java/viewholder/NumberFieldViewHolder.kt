package viewholder

import android.view.View
import app.form.viewholder.EditTextHolder

/**
 * A number field: a text field whose layout (layout_ui_number_item) takes signed decimal digits.
 */
class NumberFieldViewHolder(itemView: View) : EditTextHolder(itemView)
