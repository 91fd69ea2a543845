/*
 * Declares the Retrofit endpoints for companies: add a company, read and edit the active company,
 * and list the available companies. Reads and edits take a nullable active_company, and Retrofit
 * leaves a null query parameter out of the URL.
 */
package co.cyrobex.cdpRemote.company

import co.cyrobex.cdpModel.company.AddCompanyReq
import co.cyrobex.cdpModel.company.EditCompanyReq
import co.cyrobex.cdpModel.company.detail.CompanyDetailRes
import co.cyrobex.cdpModel.company.list.CompanyListRes
import co.cyrobex.cdpModel.company.list.Coordinates
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface CompanyApiService {
    @POST("v1/companies/company/add/")
    fun addCompany(
        @Body addCompanyReq: AddCompanyReq,
    ): Call<CompanyDetailRes>

    @GET("v1/companies/company/")
    fun getCompanyDetail(
        @Query("active_company") activeCompany: String?,
    ): Call<CompanyDetailRes>

    @PATCH("v1/companies/company/")
    fun editCompany(
        @Body editCompanyReq: EditCompanyReq,
        @Query("active_company") activeCompany: String?,
    ): Call<CompanyDetailRes>

    /**
     * This multipart overload of editCompany uses the same path. Retrofit skips null parts, so
     * only the fields passed in are sent. The logo part takes its form name from the
     * MultipartBody.Part itself, because its annotation has none.
     */
    @Multipart
    @PATCH("v1/companies/company/")
    fun editCompany(
        @Part("title") title: RequestBody?,
        @Part("description") description: RequestBody?,
        @Part("website") website: RequestBody?,
        @Part("coordinates") coordinates: Coordinates?,
        @Part logo: MultipartBody.Part?,
        @Query("active_company") activeCompany: String?,
    ): Call<CompanyDetailRes>

    @GET("v1/companies/available/")
    fun getCompanies(): Call<CompanyListRes>
}
