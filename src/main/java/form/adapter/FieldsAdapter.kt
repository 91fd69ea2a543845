/*
 * Shows form fields in a RecyclerView, each row giving the field title and a localized label for
 * its type. The adapter renders whatever is in the public collection list, and nothing here
 * notifies the RecyclerView when that list changes. Each view holder loads its type labels from
 * resources once, when it is created, and bind maps the field's type string to one of them. A tap
 * on a row goes back through the adapter's dispatchItemClick to the FieldCalculateListener, with a
 * null is_calculatable passed on as false.
 */
package form.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.formModel.form.Fields
import app.access.binding.CalcFieldsItemBinding
import home.R
import co.cyrobex.common.Logger
import app.form.viewmodel.FormViewModel

class FieldsAdapter(private val viewModel: FormViewModel, private val listener: FieldCalculateListener) :
    RecyclerView.Adapter<FieldsAdapter.FieldViewHolder>() {

    /**
     * Read by getItemCount and onBindViewHolder; replacing or mutating it does not notify the
     * RecyclerView.
     */
    var collection: ArrayList<Fields> = ArrayList()
    /**
     * Set from the parent in onCreateViewHolder; reading it before the first holder exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FieldViewHolder {
        context = parent.context

        val binding = CalcFieldsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FieldViewHolder(
            binding,
            context
        )
    }

    override fun onBindViewHolder(
        holder: FieldViewHolder,
        position: Int
    ) {
        val formFieldItemViewModel: Fields = collection[position]
        holder.bind(formFieldItemViewModel, holder, viewModel, this)
    }

    override fun getItemCount(): Int {
        return collection.size
    }

    class FieldViewHolder(val binding: CalcFieldsItemBinding, cxt: Context) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Labels are resolved once per holder, so a recycled holder reuses them without further
         * resource lookups.
         */
        val dropdownLabel = cxt.getString(R.string.DROPDOWN)
        val signatureLabel = cxt.getString(R.string.signature_title_mobile)
        val emailLabel = cxt.getString(R.string.EMAIL)
        val fileLabel = cxt.getString(R.string.FILE)
        val longTextLabel = cxt.getString(R.string.LONG_TEXT)
        val shortTextLabel = cxt.getString(R.string.SHORT_TEXT)
        val moneyLabel = cxt.getString(R.string.MONEY)
        val ratingLabel = cxt.getString(R.string.RATING)
        val phoneLabel = cxt.getString(R.string.PHONE)
        val timeLabel = cxt.getString(R.string.TIME)
        val websiteLabel = cxt.getString(R.string.WEBSITE)
        val multiSelectLabel = cxt.getString(R.string.MULTI_SELECT)
        val singleSelectLabel = cxt.getString(R.string.SINGLE_SELECT)
        val yesNoLabel = cxt.getString(R.string.YESNO)
        val dateLabel = cxt.getString(R.string.DATE)
        val sectionLabel = cxt.getString(R.string.SECTION)
        val pageBreakLabel = cxt.getString(R.string.PAGE_BREAK)
        val metaLabel = cxt.getString(R.string.META)
        val numberLabel = cxt.getString(R.string.NUMBER)
        val matrixLabel  = cxt.getString(R.string.MATRIX)

        fun bind(
            item: Fields,
            holder: FieldViewHolder,
            viewModel: FormViewModel,
            fieldsAdapter: FieldsAdapter
        ) {

            Logger.log("bindItems ${item.title}")

            // The listener is replaced on every bind, so a recycled holder reports the item it
            // shows now, not an earlier one.
            binding.content.setOnClickListener {
                fieldsAdapter.dispatchItemClick(holder, item)
            }

            // Example: title "Age" with type "number" shows Age, a blank line, then the NUMBER
            // string.
            binding.fieldTitle.text = "${item.title}\n\n${typeLabel(item.type)}"
        }

       // Unknown or missing field types get an empty label.
       fun typeLabel(type: String?): String {
            var label = ""
            if (type == null) {
                return label
            }
            when (type) {
                "short_text" -> label = shortTextLabel
                "long_text" -> label = longTextLabel
                "email" -> label = emailLabel
                "website" -> label = websiteLabel
                "date" -> label = dateLabel
                "time" -> label = timeLabel
                "phone" -> label = phoneLabel
                "section" -> label = sectionLabel
                "choice" -> label = singleSelectLabel
                "multiple_select" -> label = multiSelectLabel
                "dropdown" -> label = dropdownLabel
                "money" -> label = moneyLabel
                "file" -> label = fileLabel
                "signature" -> label = signatureLabel
                "rating" -> label = ratingLabel
                "meta" -> label = metaLabel
                "yes_no" -> label = yesNoLabel
                "page_break" -> label = pageBreakLabel
                "number" -> label = numberLabel
                "matrix" -> label = matrixLabel
                else -> {}
            }
            return label
        }
    }

    fun dispatchItemClick(field: FieldViewHolder, item: Fields) {
        // adapterPosition is read at click time, so it follows later moves; it is
        // RecyclerView.NO_POSITION if the holder is no longer bound.
        listener.onFieldCalculate(item, field.adapterPosition, if(item.is_calculatable != null) item.is_calculatable!! else false )
    }
}
