/*
 * Contract for a suspending upload of one multipart part, returning Status2 or AddFilesRes.
 */
package app.upload

import co.cyrobex.formModel.form.files.AddFilesRes
import either.Either
import okhttp3.MultipartBody
import app.result.Status2

interface UploadService {
    suspend fun uploadFile(req: MultipartBody.Part):Either<Status2, AddFilesRes>
}
