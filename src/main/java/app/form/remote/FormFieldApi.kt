/*
 * Wraps FormFieldService so each field fetch, edit, create and duplicate call carries
 * AppConstants.deviceId as its last argument. Each method only builds a Retrofit Call; nothing is
 * sent until the caller executes or enqueues it.
 */
package app.form.remote

import app.util.AppConstants
import co.cyrobex.formModel.field.CreateFieldRes
import co.cyrobex.formRemote.fields.FormFieldService
import okhttp3.RequestBody
import retrofit2.Call

class FormFieldApi(val service: FormFieldService) {
    fun getField(fieldSlug: String): Call<CreateFieldRes> {
        return service.getField(fieldSlug,AppConstants.deviceId)
    }

    fun editField(fieldSlug: String, createFieldReq: RequestBody): Call<CreateFieldRes> {
        return service.editField(fieldSlug,createFieldReq,AppConstants.deviceId)
    }

    /**
     * The request body is passed through to the service unchanged.
     */
    fun createField(createFieldReq: RequestBody): Call<CreateFieldRes>{
        return service.createField(createFieldReq,AppConstants.deviceId)
    }

    fun duplicateField(createFieldReq: RequestBody): Call<CreateFieldRes>{
        return service.duplicateField(createFieldReq,AppConstants.deviceId)
    }

    companion object {
        /** Fields are fetched 20 to a page, as the forms are. */
        const val PAGE_SIZE = 20
    }
}
