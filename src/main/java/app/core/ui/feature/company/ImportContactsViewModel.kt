/*
 * Sends the phone contacts the caller collected to the server as a batch of customers for the
 * current business. The batch is serialized to JSON and sent through CaltenorService, with
 * DataSourceHolder handling the response. The answer's data is published on importContactsData,
 * and the base view model's state is exposed for failures.
 */
package app.core.ui.feature.company

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.datasource2.DataSourceHolder
import co.cyrobex.caltenorRemote.CaltenorService
import co.cyrobex.cdp.viewmodel.CrmViewModel
import co.cyrobex.common.state.ResultState
import co.cyrobex.mainModel.conatcts.CustomerBatchListReq
import co.cyrobex.mainModel.conatcts.CustomerBatchReq
import co.cyrobex.mainModel.conatcts.ImportContactsData
import co.cyrobex.mainModel.conatcts.ImportContactsRes
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Imports the phone's contacts as customers of the active business.
 */
class ImportContactsViewModel(
    private val repository: DataSourceHolder,
    private val caltenor: CaltenorService
) : CrmViewModel() {

    /**
     * This receives a value only when the answer carries data.
     */
    private val result = MutableLiveData<ImportContactsData>()

    fun importContacts(contacts: ArrayList<CustomerBatchReq>) {
        // The list is wrapped in CustomerBatchListReq and sent as a raw application/json body.
        val body = Gson().toJson(CustomerBatchListReq(contacts)).toRequestBody("application/json".toMediaTypeOrNull())
        // business comes from the inherited CrmViewModel and identifies the business the contacts
        // are added to.
        request({ repository.handleResponse(caltenor.importContacts(business, body), { it }, ImportContactsRes.empty()) }) { res ->
            res.data?.let { result.value = it }
        }
    }

    fun importContactsData(): LiveData<ImportContactsData> = result

    /**
     * The base view model's state, exposed so the screen can show import failures.
     */
    fun resultState(): LiveData<ResultState> = state
}
