/*
 * Builds one card per field, showing the field's title and reusing recycled views. A card whose
 * kind is "section" calls onOpenSection(true) when clicked.
 */
package app.core.form.view.form.flashcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.core.form.R
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form

/** One card per field of the form, showing its question; a section's card opens the section pages. */
class FlashCardStackAdapter(
    private val fields: ArrayList<Fields>,
    private val form: Form,
    private val listener: FlashCardListener
) : BaseAdapter() {

    override fun getCount(): Int = fields.size

    override fun getItem(position: Int): Fields = fields[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * convertView is reused when present, so every property set below must be reset for each
     * position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_flashcard_question, parent, false)
        val field = getItem(position)
        view.findViewById<TextView>(R.id.xtv).text = field.title
        // sub_type wins unless it is null or empty: sub_type "" with type "section" counts as a
        // section, while sub_type "text" with type "section" does not.
        val isSection = (field.sub_type?.takeIf { it.isNotEmpty() } ?: field.type) == "section"
        // Non-section cards get null, which clears any click listener left on a recycled section
        // card.
        view.setOnClickListener(if (isSection) View.OnClickListener { listener.onOpenSection(true) } else null)
        return view
    }
}
