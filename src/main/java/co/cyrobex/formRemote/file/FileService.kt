/*
 * Uploads one file as a multipart POST. The part must carry its own name and content, since the
 * annotation gives none.
 */
package co.cyrobex.formRemote.file

import co.cyrobex.formModel.form.files.AddFilesRes
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FileService {

    @Multipart
    @POST("v1.0/files/")
    fun addFile(
        @Part logo: MultipartBody.Part
    ): Call<AddFilesRes>


}
