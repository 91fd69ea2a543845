/*
 * Looks up each view once, when the binding is built around the inflated root, and keeps the views
 * as fields. The upload views are public so the screen can drive them, and the template link is
 * private. Assigning listener rewires both click handlers. Every data-binding hook is a no-op, so
 * the views change only through code that holds this binding.
 */
package co.cyrobex.cdp.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.modules.cdp.ui.customers.newcustomer.CustomerExcelListener
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import co.cyrobex.caltenor.R

/**
 * The binding of activity_customer_excel: the upload button opens the file picker and the
 * template link downloads the template, both through the listener.
 */
class ActivityCustomerExcelBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {

    val uploadBtn: CircularProgressButton = root.findViewById(R.id.upload_btn)
    val fileLay: RelativeLayout = root.findViewById(R.id.file_lay)
    val fileName: TextView = root.findViewById(R.id.file_name)
    val fileProgress: ProgressBar = root.findViewById(R.id.file_progress)
    val uploadCheckMark: ImageView = root.findViewById(R.id.upload_check_mark)
    private val downloadTemplateBtn: TextView = root.findViewById(R.id.download_template_btn)

    var listener: CustomerExcelListener? = null
        set(value) {
            field = value
            // The handlers capture the assigned value rather than reading the field later, so
            // assigning null leaves handlers that do nothing on click.
            uploadBtn.setOnClickListener { value?.onOpenFilePicker() }
            downloadTemplateBtn.setOnClickListener { value?.onDownloadTemplate() }
        }

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun hasPendingBindings() = false

    override fun invalidateAll() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityCustomerExcelBinding(inflater.inflate(R.layout.activity_customer_excel, null, false))
    }
}
