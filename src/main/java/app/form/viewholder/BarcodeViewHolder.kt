/*
 * Binds a barcode-scanning form field. It fills the shared header and layouts from the base
 * holder, styles the stop button with the form's colours, and shows the error footer whenever the
 * highlight flag turns true. Scanning is handed to the listener together with the scanner view and
 * the field; the framing rectangle is then sized to the screen and the view is resumed. The stop
 * button only clears the status text and pauses the view, so scan results reach the form through
 * the listener rather than through this class.
 */
package app.form.viewholder

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.Observer
import app.binding2.BarcodeScanBinding
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.resources2.ResourceIds
import app.resources2.ViewStyler
import app.util.JsonUtils
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.Size

class BarcodeViewHolder(
    itemView: View
) : BaseFieldViewHolder(itemView) {

    val binding: BarcodeScanBinding =
        BarcodeScanBinding.bind(this.itemView)
    private val headerBinding: FieldHeaderBinding =
        FieldHeaderBinding.bind(this.binding.root)
    val footerBinding: ErrorMessageBinding =
        ErrorMessageBinding.bind(this.binding.root)

    override fun bindViews() {
        val ct = this.itemView.context

        // render header info
        this.bindHeader(this.headerBinding.keyTxv, this.headerBinding.descTxv)

        // render the field's ui
        val barcodeView =
            this.binding.zxingBarcodeScanner
        val scanBtn = this.binding.scanBtn
        this.fromEdit
        this.bindLayouts(
            this.binding.newFieldAfter,
            this.binding.newFieldBefore,
            this.binding.barcodeLay
        )

        ViewStyler.applyButtonTextColor(scanBtn, this.form.submit_text_color)
        ViewStyler.applyButtonColor(scanBtn, this.form.button_color)

        // The clicked view is unused; stopping just pauses the same scanner view that bindViews
        // resumed at its end.
        scanBtn.setOnClickListener { view->
            this.onStopClick(barcodeView, view)
        }

        this.binding.barLay

        // listen to error changes
        this.highlightLive.observe(lifecycleOwner, Observer { isError ->
            if (isError == true) {
                this.showError(
                    this.binding.errLay,
                    this.footerBinding.errorTxv
                )
            }
        })

        this.listener.startBarcodeScan(
            barcodeView, this.field)

        // fit the scanning frame to the screen width
        val displayMetrics = Resources.getSystem().displayMetrics
        // The frame uses the system display width in pixels minus 30, with a fixed 200 dp height;
        // on a 1080 px wide screen the frame is 1050 px wide.
        val width = displayMetrics.widthPixels
        barcodeView.barcodeView.framingRectSize = Size(
            width - 30, JsonUtils.dpToPx(
                200)
        )

        barcodeView.statusView.text = ct.getString(
            ResourceIds.barce_reader_desc)
        barcodeView.resume()
    }

    private fun onStopClick(
        scannerView: DecoratedBarcodeView,
        view: View
    ) {
        scannerView.setStatusText("");
        scannerView.pause();
    }
}
