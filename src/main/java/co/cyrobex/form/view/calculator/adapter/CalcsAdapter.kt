/*
 * Shows and edits one field's calculation items. setField makes the adapter's list and the field's
 * calculation_items the same ArrayList, so each add, remove, copy and typed edit lands on the
 * field directly. Every change to the list passes through setCalcsItems, which redraws the rows
 * and reports the new size to the SizeCallback. Each row writes its operand, answer and score into
 * the item it is bound to.
 */
package co.cyrobex.form.view.calculator.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.access.binding.CalcAnswerBinding
import app.form.callback.SizeCallback
import co.cyrobex.caltenor.R
import co.cyrobex.formModel.form.CalculationItem
import co.cyrobex.formModel.form.Fields
import form.adapter.FieldClickListener

/**
 * The calculation items of one field, edited in place: each row's operation, answer and score are
 * written straight into the field's calculation_items, which the sheet then saves.
 */
class CalcsAdapter(
    private val clickListener: FieldClickListener,
    private val sizeCallback: SizeCallback
) : RecyclerView.Adapter<CalcsAdapter.CalcViewHolder>() {

    private var field: Fields? = null
    private var items: ArrayList<CalculationItem> = ArrayList()

    /**
     * A field with no items gets a new empty list, which becomes its calculation_items.
     */
    fun setField(field: Fields) {
        this.field = field
        setCalcsItems(field.calculation_items ?: ArrayList())
    }

    /**
     * Assigns the same list object to both places, not a copy.
     */
    fun setCalcsItems(list: ArrayList<CalculationItem>) {
        items = list
        field?.calculation_items = list
        notifyDataSetChanged()
        sizeCallback.onSizeChanged(items.size)
    }

    // Adds a new calculation over the field's own answer.
    fun refreshItems() {
        // If no field is set yet, the new item's slug and title are null.
        items.add(CalculationItem(slug = field?.slug, title = field?.title, operand = "+"))
        setCalcsItems(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalcViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_calc_answer, parent, false)
        return CalcViewHolder(CalcAnswerBinding.bind(view))
    }

    override fun onBindViewHolder(holder: CalcViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    inner class CalcViewHolder(val binding: CalcAnswerBinding) : RecyclerView.ViewHolder(binding.rootView) {
        private var item: CalculationItem? = null
        private val operands = binding.rootView.resources.getStringArray(R.array.calc_operands)

        init {
            // The type view is hidden on every row.
            binding.calcType.visibility = View.GONE
            binding.calcOperandSpinner.adapter =
                ArrayAdapter(binding.rootView.context, android.R.layout.simple_spinner_item, operands)
            binding.calcOperandSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p: AdapterView<*>?, v: View?, position: Int, id: Long) {
                    // Writes the operand into whichever item the row holds when the listener runs;
                    // while bind is running, item is null and nothing is written.
                    item?.operand = operands[position]
                }

                override fun onNothingSelected(p: AdapterView<*>?) {}
            }
            // Each keystroke overwrites the held item's answer; score below works the same way.
            binding.calcAnswer.doAfterTextChanged { text -> item?.answer = text?.toString() }
            binding.calcScore.doAfterTextChanged { text -> item?.score = text?.toString() }
            binding.removeCalcButton.setOnClickListener {
                // Skips taps on a row that is no longer in the adapter.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    items.removeAt(bindingAdapterPosition)
                    setCalcsItems(items)
                }
            }
            binding.copyCalcButton.setOnClickListener {
                // Inserts a data-class copy right after this row; the copy's fields are the same
                // references as the original's.
                item?.let { items.add(bindingAdapterPosition + 1, it.copy()) }
                setCalcsItems(items)
            }
        }

        fun bind(calc: CalculationItem) {
            // Cleared so the setText calls below don't trigger the watchers to write the new texts
            // into the item this recycled row showed before.
            item = null
            binding.calculatorTitle.text = calc.title ?: field?.title
            // An operand not found in the array gives -1, which is raised to 0, so the first
            // operand is shown.
            binding.calcOperandSpinner.setSelection(operands.indexOf(calc.operand).coerceAtLeast(0))
            binding.calcAnswer.setText(calc.answer)
            binding.calcScore.setText(calc.score)
            item = calc
        }
    }
}
