/*
 * Declares the Retrofit endpoints for locations, profiles, company, buyers, buyables, invoices and
 * stats. Each method only describes a request and returns a Call, which the caller runs with
 * execute or enqueue; each relative path is resolved against the Retrofit base URL. Most write
 * calls take a raw RequestBody whose content type the caller sets. deleteInvoice instead takes a
 * typed request object, which the configured converter serializes.
 */
package co.cyrobex.invoiceremote

import co.cyrobex.invoicemodel.DeleteInvoiceListReq
import co.cyrobex.invoicemodel.address.city.CitiesRes
import co.cyrobex.invoicemodel.address.states.StatesRes
import co.cyrobex.invoicemodel.buyable.buyables.BuyableListRes
import co.cyrobex.invoicemodel.buyable.createBuyable.CreateBuyableRes
import co.cyrobex.invoicemodel.buyer.addBuyer.AddBuyerRes
import co.cyrobex.invoicemodel.buyer.buyers.BuyersListRes
import co.cyrobex.invoicemodel.buyer.checkBuyerExist.CheckBuyerRes
import co.cyrobex.invoicemodel.excel.ExcelRes
import co.cyrobex.invoicemodel.invoice.delete.InvoiceDeleteRes
import co.cyrobex.invoicemodel.invoice.invoiceDetail.InvoiceDetailRes
import co.cyrobex.invoicemodel.invoice.invoiceList.InvoiceListRes
import co.cyrobex.invoicemodel.profile.company.CompanyRes
import co.cyrobex.invoicemodel.profile.merchant.MerchantRes
import co.cyrobex.invoicemodel.stat.StatsRes
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface InvoiceApiService {

    /**
     * The query pagination=0 is part of the fixed URL, so callers cannot change it; getCities,
     * getBuyersList and getBuyableList do the same.
     */
    @GET("v1/locations/states/?pagination=0")
    fun getStates(
    ): Call<StatesRes>

    /**
     * stateSlug fills {state_slug}, and Retrofit URL-encodes it as a path segment.
     */
    @GET("v1/locations/states/state/{state_slug}/cities/?pagination=0")
    fun getCities(@Path("state_slug") stateSlug: String): Call<CitiesRes>

    @GET("v1/profiles/merchant/")
    fun getMerchantProfile(): Call<MerchantRes>

    /**
     * Sends the caller's body as a PATCH and parses the reply as MerchantRes, the same type that
     * getMerchantProfile returns.
     */
    @PATCH("v1/profiles/profile/me/")
    fun editProfile(@Body requestBody: RequestBody): Call<MerchantRes>

    //edit company part. one for text part and one for image
    @Multipart
    @PATCH("v1/profiles/company/{slug}/")
    fun editCompanyLogo(
        @Path("slug") slug: String,
        @Part("title") title: RequestBody,
        @Part logo: MultipartBody.Part
    ): Call<CompanyRes>

    /**
     * Uses the same path as editCompanyLogo but without multipart, so only the fields in the body
     * are sent.
     */
    @PATCH("v1/profiles/company/{slug}/")
    fun editCompany(
        @Path("slug") slug: String, @Body requestBody: RequestBody
    ): Call<CompanyRes>

    @POST("v1/profiles/buyers/buyer/create/")
    fun createBuyer(@Body requestBody: RequestBody): Call<AddBuyerRes>

    @GET("v1/profiles/company/me/")
    fun getCompany(): Call<CompanyRes>

    /**
     * search is non-null and is added after the fixed pagination=0, giving for example
     * ?pagination=0&search=abc.
     */
    @GET("v1/profiles/buyers/?pagination=0")
    fun getBuyersList(@Query("search") search: String): Call<BuyersListRes>

    @GET("v1/profiles/buyers/buyer/{slug}/")
    fun getBuyer(@Path("slug") slug: String): Call<AddBuyerRes>

    @PATCH("v1/profiles/buyers/buyer/{slug}/")
    fun editBuyer(@Path("slug") slug: String, @Body requestBody: RequestBody): Call<AddBuyerRes>

    @GET("v1/invoices/buyables/list/?pagination=0")
    fun getBuyableList(@Query("search") search: String): Call<BuyableListRes>

    @POST("v1/invoices/buyables/create/")
    fun createBuyable(@Body requestBody: RequestBody): Call<CreateBuyableRes>

    @PATCH("v1/invoices/buyables/{slug}/")
    fun editBuyable(@Path("slug") slug: String, @Body requestBody: RequestBody): Call<CreateBuyableRes>

    @GET("v1/invoices/invoice/excel/")
    fun getInvoiceExcel(): Call<ExcelRes>

    @GET("v1/invoices/stats/")
    fun getStats(): Call<StatsRes>

    /**
     * Retrofit leaves a null page out of the query, while search is always sent.
     */
    @GET("v1/invoices/invoice/list/")
    fun getInvoiceList(@Query("page") page: Int?, @Query("search") search: String): Call<InvoiceListRes>

    @POST("v1/profiles/buyers/delete/")
    fun deleteBuyer(@Body requestBody: RequestBody): Call<AddBuyerRes>

    @POST("v1/invoices/invoice/duplicate/")
    fun duplicateInvoice(@Body requestBody: RequestBody): Call<InvoiceDetailRes>

    @GET("v1/invoices/invoice/{slug}/")
    fun getInvoice(@Path("slug") slug: String): Call<InvoiceDetailRes>

    @POST("v1/invoices/invoice/add/buyable/")
    fun addBuyableToInvoice(@Body requestBody: RequestBody): Call<InvoiceDetailRes>

    @PATCH("v1/invoices/invoice/update/buyable/{slug}/")
    fun updateBuyableOnInvoice(@Path("slug") slug: String, @Body requestBody: RequestBody): Call<InvoiceDetailRes>

    /**
     * This DELETE shares its path with removeBuyable's POST; it sends no body and parses the reply
     * as InvoiceDetailRes rather than CreateBuyableRes.
     */
    @DELETE("v1/invoices/invoice/remove/buyable/{slug}/")
    fun removeBuyableFromInvoice(@Path("slug") slug: String): Call<InvoiceDetailRes>

    @POST("v1/invoices/invoice/remove/buyable/{slug}/")
    fun removeBuyable(@Path("slug") slug: String, @Body requestBody: RequestBody): Call<CreateBuyableRes>

    @PATCH("v1/invoices/invoice/{slug}/")
    fun editInvoice(@Path("slug") slug: String, @Body requestBody: RequestBody): Call<InvoiceDetailRes>

    /**
     * Sends a POST with the phone number as a query parameter and no body.
     */
    @POST("v1/profiles/check-buyer-exists/")
    fun checkBuyerExistence(@Query("phone_number") phone_number: String): Call<CheckBuyerRes>

    @POST("v1/invoices/invoice/create/")
    fun createInvoice(@Body requestBody: RequestBody): Call<InvoiceDetailRes>

    /**
     * Unlike the other write calls, the body is a typed object, so a converter that can serialize
     * it must be registered.
     */
    @POST("v1/invoices/delete/")
    fun deleteInvoice(@Body requestBody: DeleteInvoiceListReq): Call<InvoiceDeleteRes>

}
