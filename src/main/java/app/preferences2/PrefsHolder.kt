package app.preferences2

import android.content.SharedPreferences
import api.form.BaseRepository
import app.company.CompanyServiceHolder
import app.result.Status2
import co.cyrobex.cdpModel.company.AddCompanyReq
import co.cyrobex.cdpModel.company.EditCompanyReq
import co.cyrobex.cdpModel.company.detail.CompanyDetailRes
import either.Either
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Keeps the company service and shared preferences as private fields. The CRM repository of the
 * company, that is the active business ("CompanyRepo"): each call comes back as an Either.
 */
class PrefsHolder(private val datasource: CompanyServiceHolder, private val sharedPreferences: SharedPreferences) :
    BaseRepository() {

    private val service get() = datasource.companyService

    fun addCompany(req: AddCompanyReq) = handleResponse(service.addCompany(req), { it }, CompanyDetailRes.empty())

    fun getCompanyDetail(company: String) =
        handleResponse(service.getCompanyDetail(company), { it }, CompanyDetailRes.empty())

    /**
     * With a logo file the edit goes as a multipart form that carries the picture, else as JSON.
     */
    fun editCompany(company: String, req: EditCompanyReq, logoPath: String?): Either<Status2, CompanyDetailRes> {
        if (logoPath == null) return handleResponse(service.editCompany(req, company), { it }, CompanyDetailRes.empty())
        val text = "text/plain".toMediaTypeOrNull()
        val file = File(logoPath)
        val logo = MultipartBody.Part.createFormData("logo", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        return handleResponse(service.editCompany(req.title?.toRequestBody(text), req.description?.toRequestBody(text),
            req.website?.toRequestBody(text), req.coordinates, logo, company), { it }, CompanyDetailRes.empty())
    }
}
