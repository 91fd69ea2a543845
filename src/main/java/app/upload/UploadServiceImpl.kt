package app.upload

import api.form.BaseRepository
import app.files.FileUploader
import app.result.Status2
import co.cyrobex.formModel.form.files.AddFilesRes
import either.Either
import okhttp3.MultipartBody

class UploadServiceImpl(private val source: FileUploader):BaseRepository(),UploadService{
    override suspend fun uploadFile(req: MultipartBody.Part):Either<Status2, AddFilesRes> {
        val call= source.uploadFile(req)
        return try {
            handleResponse(call,{it.toAddFilesRes()},AddFilesRes.empty())
        }catch (e:Exception){
            // Any exception from handleResponse becomes Dismissed and its cause is dropped. The call
            // is built above, outside this try.
            Either.Left(Status2.Dismissed.instance)
        }
    }
}
