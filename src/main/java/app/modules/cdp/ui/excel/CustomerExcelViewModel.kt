/*
 * Uploads a spreadsheet of customers for the current business and posts the import result. The
 * request has two parts, the file and a file_type text part, and whatever data the response
 * carries, even null, is posted to result.
 */
package app.modules.cdp.ui.excel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.datasource2.DataSourceHolder
import co.cyrobex.caltenorRemote.CaltenorService
import co.cyrobex.cdp.viewmodel.CrmViewModel
import co.cyrobex.common.state.ResultState
import co.cyrobex.mainModel.conatcts.ImportContactsData
import co.cyrobex.mainModel.conatcts.ImportContactsRes
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Imports the customers of a spreadsheet file: one row a customer.
 */
class CustomerExcelViewModel(
    private val repository: DataSourceHolder,
    private val caltenor: CaltenorService
) : CrmViewModel() {

    private val result = MutableLiveData<ImportContactsData?>()

    fun uploadFile(path: String) {
        val file = File(path)
        // The part is named "file", keeps the file's own name and is sent as raw bytes; the file
        // is read only when the request body is written.
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        // Marks the upload as "excel" in a plain-text part sent next to the file.
        val fields = hashMapOf<String, RequestBody>("file_type" to "excel".toRequestBody("text/plain".toMediaTypeOrNull()))
        // result is set even when the response has no data, so observers also see null.
        request({ repository.handleResponse(caltenor.uploadCustomerExcelFile(business, fields, part), { it }, ImportContactsRes.empty()) }) { res ->
            result.value = res.data
        }
    }

    fun importResult(): LiveData<ImportContactsData?> = result

    fun state(): LiveData<ResultState> = state
}
