/*
 * Renders a grid-style choice field: each choice group adds a title and a vertical list of rows to
 * matrixLay, and every group writes into one JSON answer saved as a string under the field slug.
 */
package app.form.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.binding2.MatrixFormBinding
import app.choice.ChoiceAdapter
import co.cyrobex.common.Logger
import app.resources2.ViewStyler
import org.json.JSONObject

class ChoiceGridFieldViewHolder(itemView: View) : BaseFieldViewHolder(itemView) {
    private val binding = MatrixFormBinding.bind(itemView)
    private val footerBinding = ErrorMessageBinding.bind(binding.root)
    private val headerBinding = FieldHeaderBinding.bind(binding.root)

    override fun bindViews() {
        bindHeader(headerBinding.keyTxv, headerBinding.descTxv)
        bindLayouts(binding.newFieldAfter, binding.newFieldBefore, binding.matrixUiLay)

        highlightLive.observe(lifecycleOwner) {
            it?.apply {
                if (this) {
                    showError(binding.errLay, footerBinding.errorTxv)
                }
            }
        }

        // Missing group lists become empty, so a field with no choice_groups adds no views and
        // never writes a value.
        val rows = field.column_groups ?: arrayListOf()

        val choices = field.choice_groups ?: arrayListOf()

        val ctx = itemView.context
        // Each group's callback writes its own key and then saves the whole object, so the stored
        // string holds the latest pick of every group touched so far: x in group a, then y in
        // group b, gives {"a":x,"b":y}.
        val answerJson = JSONObject()

        // Each group gets its own title and list of columns, added to matrixLay in order.
        choices.forEach { c ->
            val innerJson = JSONObject()
            Logger.debug("groupChoice $c")
            // Groups without a slug all write under the empty key and so replace each other's
            // pick.
            val slug = c.slug ?: ""
            val columnTxv = TextView(ctx).also { binding.matrixLay.addView(it) }
            columnTxv.text = c.title ?: ""

            ViewStyler.applyTextColor(columnTxv, form.text_color)

            val choicesAdapter = ChoiceAdapter(
                rows, form, field,
                fromEdit, innerJson
            ) {
                answerJson.put(slug, it)
                viewmodel.putFormValue(field.slug ?: "", answerJson.toString())
            }

            RecyclerView(ctx).apply {
                adapter = choicesAdapter
                layoutManager = LinearLayoutManager(ctx)
                binding.matrixLay.addView(this)
            }
        }
    }
}
