/*
 * Shows one tappable card per score of an NPS field and records the tapped score as the field's
 * form value. The range is inclusive, so range_Start and range_end both left null give 0 to 10,
 * which is eleven cards. A saved answer sets the starting selection.
 */
package app.choice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.NpsCardBinding
import app.form.viewmodel.FormViewModel2
import app.resources2.ViewStyler
import app.ui.visibility.hide
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.submit.RenderedData

/**
 * The scores of an NPS field, from range_Start to range_end (0 to 10 unless the field says
 * otherwise). A tapped score becomes the field's value; a saved answer starts selected. With
 * fromEdit the cards take no taps.
 */
class NpsAdapter(
    private val field: Fields,
    private val form: Form,
    private val viewmodel: FormViewModel2,
    private val errLay: View,
    renderedData: RenderedData?,
    private val fromEdit: Boolean
) : RecyclerView.Adapter<NpsAdapter.NpsViewHolder>() {
    /**
     * Example: range_Start 1 and range_end 5 produce the list 1, 2, 3, 4, 5.
     */
    private val scores = ((field.range_Start ?: 0)..(field.range_end ?: 10)).toList()
    /**
     * The saved value is read through its string form as a double, so "7.0" selects 7, and any
     * text that does not parse leaves nothing selected.
     */
    private var selected: Int? = renderedData?.value?.toString()?.toDoubleOrNull()?.toInt()

    override fun getItemCount(): Int = scores.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NpsViewHolder =
        NpsViewHolder(NpsCardBinding.bind(LayoutInflater.from(parent.context).inflate(app.R.layout.layout_nps_card, parent, false)))

    override fun onBindViewHolder(holder: NpsViewHolder, position: Int) {
        val score = scores[position]
        holder.binding.npsBtn.text = score.toString()
        holder.binding.npsBtn.isSelected = score == selected
        // Only the selected score receives the form's button_color; every other score gets null.
        ViewStyler.applyButtonColor(holder.binding.npsBtn, if (score == selected) form.button_color else null)
        if (!fromEdit) {
            holder.binding.npsBtn.setOnClickListener {
                selected = score
                errLay.hide()
                viewmodel.putFormValue(field.slug ?: "", score)
                // Every card is rebound so that the previously selected card loses its selected
                // state and color.
                notifyDataSetChanged()
            }
        }
    }

    class NpsViewHolder(val binding: NpsCardBinding) : RecyclerView.ViewHolder(binding.root)
}
