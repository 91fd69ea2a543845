/*
 * Shows submitted form answers as a RecyclerView list, one row per RenderedData entry, with the
 * question title, a running number and the answer drawn as views built in code. Assigning
 * collection triggers CollectionObserver, which calls notifyDataSetChanged, and each bind then
 * sends the item through renderValue, which picks a builder by the item's type string. The
 * builders match slugs in raw_value against choice_items, choice_groups and column_groups, or pull
 * a URL out of an anchor tag. They then append TextViews, ImageViews and nested LinearLayouts to
 * the holder's row container. Long-presses and link clicks are reported back through the
 * FormEventListener.
 */
package app.form.rows

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.form.listener.FormEventListener
import app.resources.CircleTransformation
import app.resources5.ColorRes
import app.resources5.DimenRes
import app.resources5.LayoutRes
import app.resources5.ResourceIds
import app.resources5.StringResources
import app.util.sanitize
import app.util.toImageRequest

import org.koin.core.component.KoinComponent
import androidx.core.content.ContextCompat
import co.cyrobex.formModel.form.ChoiceItem
import co.cyrobex.formModel.submit.RenderedData

import java.math.BigInteger

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import com.squareup.picasso.Target as ImageLoadCallback
import com.squareup.picasso.Picasso as ImageLoader

class FormRowsAdapter(private val listener: FormEventListener) : RecyclerView.Adapter<FormRowsAdapter.RowViewHolder>() {

    /**
     * Delegated through CollectionObserver, so every assignment, even of an equal list, refreshes
     * the whole list; the initial empty list causes no notification.
     */
    internal var collection: List<RenderedData> by CollectionObserver(listOf(), this)
    /**
     * Passed to each bind to offset row numbers; at 1 the numbers are simply position + 1.
     */
    private var pageNumber = 1

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        holder.bind(collection[position], position, listener, pageNumber)
        // Rows are appended to the container on every bind without clearing it first, so holders
        // are kept out of the recycled pool to stop a reused holder showing the previous item's
        // answer beneath the new one.
        holder.setIsRecyclable(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return RowViewHolder(inflater.inflate(LayoutRes.layout_rows, parent, false))
    }

    override fun getItemCount(): Int {
        return if (collection != null) collection.size
        else 0
    }

    /**
     * Every position is its own view type, so the pool never hands a holder built for one position
     * to another.
     */
    override fun getItemViewType(position: Int): Int { return position }


    /**
     * Holds the inflated row layout; each bind fills rowContainer with views made at runtime for
     * the item's answer.
     */
    class RowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {

        private val rowContainer: LinearLayout
        private val questionText: TextView
        private val numberText: TextView
        val context: Context

        init {
            context = itemView.context
            rowContainer = itemView.findViewById(ResourceIds.row_container)
            questionText = itemView.findViewById(ResourceIds.rows_question_txt)
            numberText = itemView.findViewById(ResourceIds.rows_number)
        }

        fun bind(item: RenderedData, position: Int, listener: FormEventListener, mPageNumber: Int) {
            renderValue(rowContainer, item, listener)
            questionText.text = item.title
            // Numbers continue across pages of ten rows
            if (mPageNumber > 1) {
                // Example: page 3, position 4 gives " 25"; position 9 gives " 30", since joining 2
                // and 10 would read " 210".
                if (position == 9) numberText.text = " " + mPageNumber + "0"
                else numberText.text = " " + (mPageNumber - 1) + (position + 1)
            } else numberText.text = " " + (position + 1)
        }

        /**
         * Matches the item's type string: choice and dropdown share the single-choice builder, and
         * file and signature share the link builder. Any other type is shown from value according
         * to its runtime class.
         */
        fun renderValue(rowContainer: LinearLayout, renderedData: RenderedData, listener: FormEventListener) {
            when (renderedData.type) {
                "choice" -> {
                    addSingleChoiceRow(renderedData, rowContainer, listener)
                    return
                }
                "dropdown" -> {
                    addSingleChoiceRow(renderedData, rowContainer, listener)
                    return
                }
                "multiple_select" -> {
                    addMultipleSelectRow(renderedData, rowContainer, listener)
                    return
                }
                "matrix" -> {
                    addMatrixRows(renderedData, rowContainer, listener)
                    return
                }
                "file" -> {
                    addLinkRow(renderedData, rowContainer, listener)
                    return
                }
                "signature" -> {
                    addLinkRow(renderedData, rowContainer, listener)
                    return
                }
                "location" -> {
                    addLocationRow(renderedData, rowContainer, listener)
                    return
                }
                "table" -> {
                    addTableRows(renderedData, rowContainer, listener)
                    return
                }
                else -> {
                    // Values of any other class, including null, add nothing to the row.
                    when (val value = renderedData.value) {
                        is String -> {
                            addTextRow(value, this.rowContainer, listener)
                        }
                        is Int -> {
                            // Int and Long go through BigInteger to a decimal string; if sanitize
                            // yields null, the plain digits are used.
                            addTextRow(BigInteger(value.toString()).toString().let { it.sanitize()?.toString() ?: it }, this.rowContainer, listener)
                        }
                        is Long -> {
                            addTextRow(BigInteger(value.toString()).toString().let { it.sanitize()?.toString() ?: it }, this.rowContainer, listener)
                        }
                        is Double -> {
                            // Doubles and floats go through BigDecimal so large or small values
                            // avoid exponent form: 1.0E7 becomes "10000000".
                            addTextRow(value.toString().toBigDecimal().toPlainString(), this.rowContainer, listener)
                        }
                        is Float -> {
                            addTextRow(value.toString().toBigDecimal().toPlainString(), this.rowContainer, listener)
                        }
                        else -> return
                    }
                }
            }
        }

        /**
         * raw_value maps a group slug to the chosen option slug. Each pair whose slugs match both
         * a choice_groups entry and a choice_items entry adds a group title with the option below
         * it, in the map's own order. Null options and unknown slugs are skipped, and a non-String
         * key or value fails the cast with ClassCastException.
         */
        @Suppress("UNCHECKED_CAST")
        fun addMatrixRows(renderedData: RenderedData, rowContainer: LinearLayout, listener: FormEventListener) {

            val choiceSet = renderedData.choice_groups
            val optionSet = renderedData.choice_items
            val value = renderedData.raw_value

            if (choiceSet != null && value != null && optionSet != null && value is Map<*, *>) {

                run {
                    value.forEach {
                        val choiceGroup = it.key as String
                        val optionItem = it.value as String?
                        if (optionItem != null) {
                            val option: ChoiceItem? = optionSet.firstOrNull {
                                it.slug == optionItem
                            }
                            val choice: ChoiceItem? = choiceSet.firstOrNull {
                                it.slug == choiceGroup
                            }
                            if (option != null && choice != null) {
                                addMatrixRow(option, choice, rowContainer, listener)
                            }
                        }
                    }
                }
            }
        }

        /**
         * raw_value maps each row slug to a map from column slug to answer. Rows and columns are
         * walked in choice_groups then column_groups order, and each cell present in the map adds
         * a "row, column" title with its answer. Example: row title "Size", column "Small", answer
         * true gives the title "Size, Small" and the text ✓.
         */
        @Suppress("UNCHECKED_CAST")
        fun addTableRows(renderedData: RenderedData, rowContainer: LinearLayout, listener: FormEventListener) {

            val rows = renderedData.choice_groups
            val columns = renderedData.column_groups
            val value = renderedData.raw_value

            if (rows != null && columns != null) {

                rows.forEach { row ->
                    val key = row.slug
                    columns.forEach { column ->
                        val columnKey = column.slug
                        if (value is Map<*, *>) {
                            value as Map<String, Map<String, Any>>
                            if (value.containsKey(key)) {
                                val valueItem = value[key]
                                if (valueItem != null) {

                                    if (valueItem.containsKey(columnKey)) {
                                        var str: String = valueItem[columnKey]?.toString() ?: ""
                                        // Booleans become ✓ or ✕; a null or empty answer is
                                        // replaced by the no_answer string.
                                        str = when (valueItem[columnKey] is Boolean) {
                                            true -> if (valueItem[columnKey] as Boolean) "✓" else "✕"
                                            false -> if (str.isNotEmpty()) str else context?.getString(StringResources.no_answer) ?: ""
                                        }

                                        addTextRow(
                                            str,
                                            rowContainer,
                                            row.title + ", " + column.title,
                                            listener
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Titled variant used by tables: the title goes on its own line, and the value sits in a
         * horizontal row followed by three empty Space views.
         */
        private fun addTextRow(value: String, rowContainer: LinearLayout, title: String, listener: FormEventListener) {
            val context = rowContainer.context
            val cellTitle = createTextView(context, title, listener)
            val tblRow = LinearLayout(context)
            tblRow.orientation = LinearLayout.HORIZONTAL

            val cellLabel = createTextView(context, value, listener)

            tblRow.addView(cellLabel)
            tblRow.addView(Space(this.context))
            tblRow.addView(Space(this.context))
            tblRow.addView(Space(this.context))

            rowContainer.addView(cellTitle)
            rowContainer.addView(tblRow)
        }

        /**
         * Untitled variant: one TextView with the value, appended straight to the container.
         */
        fun addTextRow(value: String, rowContainer: LinearLayout, listener: FormEventListener) {
            val context = rowContainer.context
            val textVie = createTextView(context, value, listener)
            rowContainer.addView(textVie)
        }

        /**
         * Builds the shared label style: text size taken in pixels from the font_large dimension,
         * a 1.33 line-spacing multiplier, black text and start alignment. When a title is given, a
         * long-press sends that exact text to listener.onSubmit, and the listener must then be
         * non-null or the !! throws.
         */
        @SuppressLint("TextViewEditsActionMode", "SetTextI18n")
        private fun createTextView(
            context: Context,
            title: String?,
            listener: FormEventListener?
        ): TextView {
            val labelParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            labelParams.bottomMargin = 30
            val cellLabel = TextView(context)
            cellLabel.gravity = Gravity.CENTER_VERTICAL
            cellLabel.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(DimenRes.font_large)
            )
            cellLabel.setLineSpacing(0f, 1.33f)
            cellLabel.setTextColor(
                ContextCompat.getColor(context, ColorRes.colorBlack)
            )
            cellLabel.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
            if (title != null) {
                cellLabel.setText(title)
                cellLabel.setOnLongClickListener(View.OnLongClickListener { v ->
                    listener!!.onSubmit(
                        title
                    )
                    true
                })
            }
            return cellLabel
        }

        /**
         * Square image sized by the amount_card dimension with a 16 px end margin, loaded through
         * toImageRequest with CircleTransformation into a BitmapTarget. If toImageRequest returns
         * null, no load starts and the view stays empty.
         */
        fun createImageView(imageUrl: String, context: Context): ImageView {

            val imageView = ImageView(context)
            val iconSize = context.resources.getDimensionPixelSize(DimenRes.amount_card)
            val layoutParams = RelativeLayout.LayoutParams(iconSize, iconSize)
            layoutParams.marginEnd = 16
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.layoutParams = layoutParams
            val target = BitmapTarget(imageView)
            // Picasso keeps only a weak reference to a Target, so the tag holds the strong one
            // that keeps the load from being collected before it finishes.
            imageView.tag = target
            imageUrl.toImageRequest()?.transform(CircleTransformation())?.into(target)
            return imageView
        }

        /**
         * raw_value is a list of selected slugs; each one found in choice_items adds a choice row,
         * in selection order, and slugs with no match are dropped.
         */
        @Suppress("UNCHECKED_CAST")
        fun addMultipleSelectRow(renderedData: RenderedData, rowContainer: LinearLayout, listener: FormEventListener) {
            val optionSet = renderedData.choice_items
            val value = renderedData.raw_value

            if (value != null && optionSet != null && value is ArrayList<*>) {

                run {
                    (value as ArrayList<String>).forEach { selected ->
                        val option: ChoiceItem? = optionSet.firstOrNull {
                            it.slug == selected
                        }
                        if (option != null) {
                            addChoiceRow(option, rowContainer, listener)
                        }
                    }
                }
            }
        }

        /**
         * Horizontal row with the option's image, when it has one, placed before its title.
         */
        fun addChoiceRow(choice: ChoiceItem, rowContainer: LinearLayout, listener: FormEventListener) {

            val context = rowContainer.context

            val tblRow = LinearLayout(context)
            tblRow.orientation = LinearLayout.HORIZONTAL

            val cellLabel = createTextView(context, choice.title, listener)

            if (choice.image != null) {
                tblRow.addView(createImageView(choice.image!!, context))
            }

            tblRow.addView(cellLabel)

            rowContainer.addView(tblRow)
        }

        /**
         * Puts the group title on its own line, then the chosen option with its image in a row
         * beneath.
         */
        fun addMatrixRow(choice: ChoiceItem, group: ChoiceItem, rowContainer: LinearLayout, listener: FormEventListener) {

            val context = rowContainer.context

            val cellGroup = createTextView(context, group.title, listener)
            val tblRow = LinearLayout(context)
            tblRow.orientation = LinearLayout.HORIZONTAL

            val cellChoice = createTextView(context, choice.title, listener)

            if (choice.image != null) {
                tblRow.addView(createImageView(choice.image!!, context))
            }

            tblRow.addView(cellChoice)

            rowContainer.addView(cellGroup)
            rowContainer.addView(tblRow)
        }

        /**
         * raw_value holds one slug; only the first choice_items entry with that slug is shown, and
         * a non-String or unmatched value shows nothing.
         */
        fun addSingleChoiceRow(renderedData: RenderedData, rowContainer: LinearLayout, listener: FormEventListener) {
            val optionSet = renderedData.choice_items
            val value = renderedData.raw_value

            if (value != null && optionSet != null && value is String) {
                run {
                    val option: ChoiceItem? = optionSet.firstOrNull {
                        it.slug == value
                    }
                    if (option != null) {
                        addChoiceRow(option, rowContainer, listener)
                    }
                }
            }
        }

        /**
         * Unlike addLinkRow, the vertical row is appended even when no link is found, leaving an
         * empty layout in the container.
         */
        fun addLocationRow(renderedData: RenderedData, rowContainer: LinearLayout, listener: FormEventListener) {
            val context = rowContainer.context

            var value = renderedData.value
            val rawValue = renderedData.raw_value

            val tblRow = LinearLayout(context)
            tblRow.orientation = LinearLayout.VERTICAL

            // For value = <a href="X">label</a>, the two substrings keep X, the text between the
            // first two double quotes. If there is no closing quote, the result is empty and no
            // link is shown.
            if (value is String && value.contains("href")) {

                value = value.substring(value.indexOf("\"") + 1)
                value = value.substringBefore("\"", "")
                // Only targets containing "http" become clickable. The label shows the anchor's
                // text with tags stripped by Html.fromHtml, and a click passes the extracted
                // target to onAddressSelected.
                if (value.contains("http")) {

                    // FROM_HTML_MODE_LEGACY needs API 24 (N); older devices use the
                    // single-argument form.
                    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(
                            renderedData.value as String?, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml(renderedData.value as String?)
                    }

                    val cellLabel = createTextView(context, spanned.toString(), listener)
                    cellLabel.text = spanned.toString()
                    cellLabel.setTextColor(ContextCompat.getColor(context, ColorRes.colorButton))

                    tblRow.addView(cellLabel)

                    val outValue = TypedValue()
                    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                    cellLabel.setBackgroundResource(outValue.resourceId)

                    cellLabel.setOnClickListener { view: View? -> listener.onAddressSelected(value as String) }
                }
            }

            rowContainer.addView(tblRow)
        }

        @SuppressLint("SetTextI18n")
        fun addLinkRow(renderedData: RenderedData, rowContainer: LinearLayout, listener: FormEventListener) {

            val context = rowContainer.context
            val value = renderedData.value

            if (value is String && value.contains("href")) {
                var url: String = value
                url = url.substring(url.indexOf("\"") + 1)
                url = url.substringBefore("\"", "")
                if (url.contains("http")) {

                    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml(value)
                    }

                    val tblRow = LinearLayout(context)
                    tblRow.orientation = LinearLayout.VERTICAL

                    val cellLabel = createTextView(context, spanned.toString(), listener)
                    cellLabel.text = spanned.toString()
                    cellLabel.setTextColor(ContextCompat.getColor(context, ColorRes.colorButton))

                    // Image files and signatures also get a preview loaded from the same URL,
                    // placed above the label.
                    if (renderedData.file_type == "image" || renderedData.type == "signature") {
                        // Populate the ImageView with the image.
                        tblRow.addView(createImageView(url, context))
                    }

                    tblRow.addView(cellLabel)

                    val outValue = TypedValue()
                    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                    cellLabel.setBackgroundResource(outValue.resourceId)
                    // A click hands the extracted URL, not the anchor HTML, to onRendered.
                    cellLabel.setOnClickListener { view: View? -> listener.onRendered(url) }

                    rowContainer.addView(tblRow)
                }
            }
        }

        /**
         * Receives the loaded bitmap and sets it on the image view; failures are only logged and
         * no placeholder is shown.
         */
        class BitmapTarget(private val imageView: ImageView) : ImageLoadCallback {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: ImageLoader.LoadedFrom?) {
                if (bitmap != null) imageView.setImageDrawable(BitmapDrawable(bitmap))
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                Log.e("TAG", "onBitmapFailed: " + e.toString())
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        }
    }

    /**
     * ObservableProperty calls afterChange after each assignment, so every new list forces the
     * adapter to rebind all rows, which then rebuild their views.
     */
    private class CollectionObserver constructor(initialValue: List<RenderedData>,
                                                 val adapter: FormRowsAdapter)
        : ObservableProperty<List<RenderedData>>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: List<RenderedData>, newValue: List<RenderedData>) {
            adapter.notifyDataSetChanged()
        }
    }
}
