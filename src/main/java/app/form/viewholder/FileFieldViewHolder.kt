/*
 * Binds a form field where the user picks a file, and shows the title of the chosen or already
 * uploaded file. bindViews sets up the header and layouts through base-class helpers, then
 * observes the highlight, file-title and form-reset LiveData. The view model shares that LiveData
 * across file fields, so updates are filtered by slug. When not editing, tapping the pick button
 * clears the error state and asks the listener to open a picker. The picker's MIME type and intent
 * action come from file_type. Tapping remove hides the file row and asks the view model to drop
 * this slug's file parts.
 */
package app.form.viewholder

import android.content.res.ColorStateList
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.binding2.FileFieldBinding
import androidx.core.content.ContextCompat
import co.cyrobex.common.Logger
import app.resources2.ColorResources
import app.resources2.ViewStyler
import app.ui.visibility.hide
import app.ui.visibility.show
import app.util.JsonUtils

class FileFieldViewHolder(itemView: View) : BaseFieldViewHolder(itemView) {
    val binding = FileFieldBinding.bind(itemView)
    private val headerBinding = FieldHeaderBinding.bind(binding.root)
    val footerBinding = ErrorMessageBinding.bind(binding.root)

    override fun bindViews() {
        bindHeader(headerBinding.keyTxv, headerBinding.descTxv)
        bindLayouts(binding.fieldUiNewFieldAfter, binding.fieldUiNewFieldBefore, binding.fileLay)

        // Only a true value shows the error footer; false or null still goes to applyBorder but
        // leaves an already visible error as it is.
        highlightLive.observe(lifecycleOwner) { show ->
            applyBorder(binding.fileBtn, show)
            if (show == true) {
                showError(binding.errLay, footerBinding.errorTxv)
            }
        }
        val context = binding.keyTxv.context
        applyTextColor(binding.keyTxv)
        // Removing hides the row and drops this slug's parts but does not clear fileTxv, so a
        // later matching title fills it again.
        binding.removeFileBtn.setOnClickListener {
            binding.fileDataLay.hide()
            viewmodel.removeFileParts(field.slug)
        }

        viewmodel.fileFieldLive.observe(lifecycleOwner) { fields ->
            // The LiveData is shared by all file fields, so a title meant for another slug leaves
            // this field's text as it is.
            if (fields != null && fields.slug == field.slug) {
                binding.fileTxv.text = fields.title ?: ""
            }
        }
        // A previously uploaded file arrives as an HTML link; its quoted href becomes the open target
        renderedData?.value?.let { value ->
            if (value is String && value.contains("href")) {
                val base = "\""
                // Expects at least two double quotes: the link is the text between the first two,
                // so `<a href="f/a.pdf">` yields `f/a.pdf`. With fewer quotes the link is empty and
                // a tap opens nothing.
                val rawLink = value.substring(value.indexOf(base) + 1)
                val link = rawLink.substringBefore(base, "")

                viewmodel.addFileField(
                    field.slug,
                    context.getString(app.resources2.ResourceIds.open_file)
                )

                binding.fileTxv.setOnClickListener {
                    listener.onTextResult(link)
                }
                binding.fileTxv.setTextColor(ContextCompat.getColor(context, ColorResources.colorCaltenorSecond))
            }
        }

        // Any other file_type leaves descTxv's text and visibility untouched.
        when (field.file_type) {
            "image" -> {
                binding.descTxv.text =
                    context.getString(app.resources2.ResourceIds.upload_file_image_Desc)
                binding.descTxv.show()
            }

            "document" -> {
                binding.descTxv.show()
                binding.descTxv.text =
                    context.getString(app.resources2.ResourceIds.upload_file_image_doc)
            }
        }

        // In edit mode no click listener is set here, so tapping the pick button does nothing.
        if (!fromEdit) {
            binding.fileBtn.setOnClickListener {
                clearFieldState(binding.errLay, viewmodel)
                Logger.debug("setOnClickListener file")
                val mimeType = when (field.file_type) {
                    "image" -> "image/*"
                    "document" -> "application/*"
                    else -> "*/*"
                }
                val action = if (field.file_type == "document") {
                    android.content.Intent.ACTION_OPEN_DOCUMENT
                } else {
                    android.content.Intent.ACTION_GET_CONTENT
                }
                listener.openFieldPicker(field, mimeType, action)

            }

        }

        val textColor = form.text_color
        val textColorStateList = ViewStyler.textColorOf(textColor)?.let { colorHex ->
            ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled)
                ),
                intArrayOf(
                    JsonUtils.parseColor(colorHex),
                    JsonUtils.parseColor(colorHex)
                )
            )
        }

        // This observer and the next use the view's context cast to LifecycleOwner, not
        // lifecycleOwner, so they require that context to be one; otherwise the cast throws
        // ClassCastException.
        viewmodel.formResetLive.observe(context as LifecycleOwner) { submit ->
            if (submit == true) binding.fileDataLay.hide()
        }
        // Unlike the earlier observer, this one also shows the file row, so a matching title after
        // a reset or removal makes the row visible again.
        viewmodel.fileFieldLive.observe(context as LifecycleOwner) { fields ->
            if (fields != null && fields.slug == field.slug) {
                binding.fileDataLay.show()
                binding.fileTxv.text = fields.title
            }
        }
    }

}
