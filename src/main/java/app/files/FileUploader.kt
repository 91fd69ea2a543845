/*
 * Hands a multipart file part to FileService.addFile and returns the unexecuted Retrofit Call,
 * which the caller must enqueue or execute.
 */
package app.files

import co.cyrobex.formModel.form.files.AddFilesRes
import co.cyrobex.formRemote.file.FileService
import okhttp3.MultipartBody
import retrofit2.Call

class FileUploader(val fileService: FileService) {

    fun uploadFile(req: MultipartBody.Part): Call<AddFilesRes> = fileService.addFile(req)
}
