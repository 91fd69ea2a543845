/*
 * Declares the Retrofit multipart POST that submits answers to a form by slug. Each PartMap key
 * becomes a named text part, each file in the list carries its own part name, and a null list adds
 * no files. The Call runs only when executed or enqueued.
 */
package co.cyrobex.formRemote.submit

import co.cyrobex.formModel.form.submitForm.SubmitFormRes

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

interface FormSubmitService {
    @Multipart
    @POST("v3.2/form-displays/slug/{slug}/submit/")
    fun submitForm(
        @Path("slug") formSlug: String,
        @PartMap req: HashMap<String, RequestBody>,
        @Part files: List<MultipartBody.Part>?
    ): Call<SubmitFormRes>


}
