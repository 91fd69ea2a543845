/*
 * Callbacks that field views use to ask their host for pickers, location, barcode scanning,
 * editing, binding or removal, and to report text results, cancellation and map readiness.
 */
package app.formui

import app.form.viewmodel.FormViewModel2
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import com.google.android.gms.maps.model.LatLng
import com.journeyapps.barcodescanner.DecoratedBarcodeView

interface FieldActionHandler {
    fun openFieldPicker(field: Fields?, type: String, actionGetContent: String)
    fun pickLocation(form: Form?, field: Fields?, selectedLatLong: LatLng?)
    fun startBarcodeScan(barcodeScannerView: DecoratedBarcodeView, fields: Fields)
    fun bindField(viewmodel: FormViewModel2, field: Fields)
    fun removeField(field: Fields)
    fun openFieldEditor(field: Fields?)
    fun showDatePicker(field: Fields?)
    fun onTextResult(v: String)
    fun onCancelled()
    fun onMapReady()
    /**
     * Has an empty default body, so implementers may leave it out.
     */
    fun onMyLocationDisabled() {}
}
