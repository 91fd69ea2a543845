/*
 * Shows a form's choice items in a list, each as a checkbox when its type is "boolean" or as a
 * labelled text field otherwise, and records the user's input in a group JSON object keyed by each
 * item's slug. The adapter hands one groupJson and one callback to every view holder, so all rows
 * write into the same object. After each change the callback receives that whole object, holding
 * the latest value of every row edited so far.
 */
package app.choice

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ChoiceItemBinding
import app.resources2.Layouts2
import app.resources2.ViewStyler
import app.ui.visibility.hide
import app.ui.visibility.show
import app.util.JsonUtils
import co.cyrobex.formModel.form.ChoiceItem
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import org.json.JSONObject

class ChoiceAdapter(
    private val choices: ArrayList<ChoiceItem>,
    private val form: Form,
    private val fields: Fields,
    private val fromEdit: Boolean,
    private val groupJson: JSONObject,
    private val onGroupDataChanged: (JSONObject) -> Unit
) : RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder>() {

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        // The item is picked by absoluteAdapterPosition, not the position argument, and passed on
        // with the shared form settings and group state.
        holder.bindItems(choices[holder.absoluteAdapterPosition], fields, form, groupJson, onGroupDataChanged)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(Layouts2.layout_choice_item, parent, false)
        return ChoiceViewHolder(v)
    }

    override fun getItemCount(): Int {
        return choices.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    class ChoiceViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val binding: ChoiceItemBinding = ChoiceItemBinding.bind(v)

        fun bindItems(item: ChoiceItem, field: Fields, form: Form, groupJson: JSONObject, groupSubmitDataChanged: (JSONObject) -> Unit) {
            val context = binding.choiceCheckBox.context

            // A null image or title becomes an empty string, so an item with no image hides the
            // logo instead of loading anything.
            val imageResource = item.image ?: ""
            val name = item.title ?: ""
            val type = item.type

            if (imageResource.isNotEmpty()) {
                JsonUtils.loadImage(imageResource, binding.choiceLogo)
                binding.choiceLogo.show()
            } else
                binding.choiceLogo.hide()

            // Every type other than "boolean", including null, goes to the text-field branch.
            when (type) {
                "boolean" -> {
                    val checkBox = binding.choiceCheckBox
                    binding.choiceEdtLay.hide()
                    checkBox.show()
                    checkBox.text = name
                    checkBox.buttonTintList = JsonUtils.toColorStateList(form.button_color)
                    // Each toggle overwrites the value under this item's slug in the shared
                    // groupJson, then hands the whole object to the callback.
                    checkBox.setOnCheckedChangeListener { compoundButton, checked ->
                        groupJson.put(item.slug ?: "", checked)
                        groupSubmitDataChanged(groupJson)
                    }
                }
                else -> {
                    val formField = binding.choiceEdtLay
                    binding.choiceCheckBox.hide()
                    formField.show()
                    binding.choiceEdtTxv.text = item.title ?: ""
                    ViewStyler.applyInputStyle(binding.choiceEdt, form.text_color)
                    ViewStyler.applyLabelStyle(binding.choiceEdtTxv, form.text_color)
                    ViewStyler.applyHintStyle(binding.choiceEdt, form.text_color)
                    ViewStyler.applyLayoutStyle(binding.choiceEdtInputLay, form)
                    // Each text change replaces the stored value for this slug with the current
                    // text, in the same object the checkbox rows write to.
                    JsonUtils.onTextChanged(binding.choiceEdt) { text ->
                        groupJson.put(item.slug ?: "", text)
                        groupSubmitDataChanged(groupJson)
                    }
                    // Only "number" and "text" set an input type here; for any other type the
                    // field's inputType is left as it was.
                    when (type) {
                        "number" -> binding.choiceEdt.inputType = InputType.TYPE_CLASS_NUMBER
                        "text" -> binding.choiceEdt.inputType = InputType.TYPE_CLASS_TEXT
                    }
                }
            }
        }
    }
}
