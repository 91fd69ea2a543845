/*
 * Binds a signature field. The user draws on a SignaturePad; saving writes the drawn bitmap to the
 * device's image store, resolves it to a file path and hands that path to the view model as the
 * field's file. The pad's listener drives the buttons: drawing shows the save button and enables
 * clear, clearing hides save and resets its label, and starting a stroke clears any error state.
 * The clear button also removes the field's file from the view model, so the stored file follows
 * what the pad shows.
 */
package app.form.viewholder

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.Observer
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.binding2.SignatureBinding
import co.cyrobex.common.Logger
import app.modules.files.utils.io.storage.path.FilePathResolver
import app.resources2.ResourceIds
import app.resources2.ViewStyler
import app.ui.visibility.hide
import app.ui.visibility.show
import com.github.gcacace.signaturepad.views.SignaturePad
import java.io.ByteArrayOutputStream
import kotlin.random.Random

class SignatureViewHolder(
    itemView: View
) : BaseFieldViewHolder(itemView) {
    val binding: SignatureBinding =
        SignatureBinding.bind(this.itemView)
    private val headerBinding: FieldHeaderBinding =
        FieldHeaderBinding.bind(this.binding.root)
    val footerBinding: ErrorMessageBinding =
        ErrorMessageBinding.bind(this.binding.root)

    override fun bindViews() {
        val ct = this.itemView.context

        // render header info
        this.bindHeader(this.headerBinding.keyTxv, this.headerBinding.descTxv)

        // render field ui
        this.bindLayouts(
            this.binding.fieldUiNewFieldAfter,
            this.binding.fieldUiNewFieldBefore,
            this.binding.signatureLay
        )

        // style the save button
        val saveButton = this.binding.saveButton
        ViewStyler.applyButtonColor(saveButton, this.form.button_color)

        // submit buttons text color
        ViewStyler.applyButtonTextColor(saveButton, this.form.submit_text_color)

        // listen to error changes
        this.highlightLive.observe(lifecycleOwner, Observer { isError ->
            if (isError == true) {
                this.showError(
                    this.binding.errLay,
                    this.footerBinding.errorTxv
                )
            }
        })

        // Both click handlers ignore the clicked view and work through this holder's binding and
        // view model.
        this.binding.clearButton.setOnClickListener { view->
            this.clearSignature(holder = this, view = view)
        }
        this.binding.saveButton.setOnClickListener { view->
            this.onSaveClick(
                holder = this,
                ct = ct,
                view = view
            )
        }
        this.binding.signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onSigned() {
                this@SignatureViewHolder.binding.saveButton.show()
                this@SignatureViewHolder.binding.clearButton.isEnabled = true
            }

            override fun onClear() {
                this@SignatureViewHolder.binding.saveButton.hide()
                // Resetting the label undoes the confirmed text set by onSaveClick, so a cleared
                // pad must be confirmed again.
                this@SignatureViewHolder.binding
                    .saveButton
                    .text = ct.getString(
                    ResourceIds.confirm_signature)
                this@SignatureViewHolder.binding.clearButton.isEnabled = false
            }

            override fun onStartSigning() {
                this@SignatureViewHolder.clearFieldState(
                    this@SignatureViewHolder
                        .binding
                        .errLay,
                    this@SignatureViewHolder.viewmodel)

            }
        })

        // set signature color
        val signaturePad = this.binding.signaturePad
        ViewStyler.applyPenColor(signaturePad, this.form.text_color)

        val prevSubmission = this.renderedData
        if (prevSubmission != null) {
            prevSubmission.value
        }



    }

    private fun clearSignature(
        holder: SignatureViewHolder,
        view: View
    ) {
        holder.binding.signaturePad.clear()
        holder.viewmodel.removeFile(this.field)
    }


    /**
     * A file is stored only when the image store returns a URI and that URI resolves to a path; in
     * either failure case nothing is stored and the label stays unchanged.
     */
    private fun onSaveClick(
        holder: SignatureViewHolder,
        ct: Context,
        view: View
    ) {
        val signatureBitmap =
            holder.binding.signaturePad.signatureBitmap
        val uri = holder.saveSignatureImage(
            ct, signatureBitmap)
        if (uri != Uri.EMPTY) {
            val filePath = FilePathResolver(
                ct).getPath(uri)
            if(filePath != null) {
                Logger.log("Path "+ filePath)
                // The button switches to the confirmed label only after the view model has been
                // given the path.
                holder.viewmodel.putFile(holder.field, filePath)
                holder.binding
                    .saveButton.text =
                    ct.getString(
                        ResourceIds.signature_confirmed)
            }
        }
    }

    /**
     * Inserts the bitmap into the MediaStore images collection with a title of Signature followed
     * by a random integer. A null result from insertImage becomes Uri.EMPTY, which onSaveClick
     * treats as a failed save.
     */
    fun saveSignatureImage(
        inContext: Context,
        inImage: Bitmap
    ): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(
            inContext.contentResolver, inImage, "Signature"
                    + Random.nextInt(), "Desc"
        )
        return if (path != null) Uri.parse(path) else Uri.EMPTY
    }



}
