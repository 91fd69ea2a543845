/*
 * Declares the Retrofit endpoints for campaigns: a filtered list, one campaign by slug, create,
 * bulk delete, edit and status change. Each method returns a Retrofit Call that has not run yet,
 * so no request is sent until the caller calls execute or enqueue on it. Every call sends the
 * active_company query parameter, and calls for a single campaign put its slug in the path. Three
 * edit methods use the same update path and differ only in how the body is encoded: two send
 * multipart parts and one sends a converted request object.
 */
package co.cyrobex.cdpRemote.campaign

import co.cyrobex.cdpModel.campaign.CampaignReq
import co.cyrobex.cdpModel.campaign.CampaignSlugReq
import co.cyrobex.cdpModel.campaign.CampaignStatusReq
import co.cyrobex.cdpModel.campaign.CampaignTagReq
import co.cyrobex.cdpModel.campaign.detail.CampaignDetailRes
import co.cyrobex.cdpModel.campaign.edit.CampaignEditRes
import co.cyrobex.cdpModel.campaign.list.CampaignListRes
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface CampaignApiService {
    /**
     * This is a paged, filtered list. Retrofit leaves a query parameter out when its value is
     * null, so a null month drops the month filter. The string filters are always sent, even when
     * they are empty.
     */
    @GET("v1/campaigns/list/")
    fun getCampaigns(
        @Query("active_company") activeCompany: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("search") search: String,
        @Query(value = "status",encoded = false) campaignStatus: String,
        @Query(value = "message_type",encoded = false) messageType: String,
        @Query(value = "month",encoded = false) month: Int?,
    ): Call<CampaignListRes>

    @GET("v1/campaigns/campaign/{slug}/")
    fun getCampaign(
        @Path("slug") slug: String,
        @Query("active_company") activeCompany: String,
    ): Call<CampaignDetailRes>

    @POST("v1/campaigns/campaign/")
    fun createCampaign(
        @Body req: CampaignReq,
        @Query("active_company") activeCompany: String,
    ): Call<CampaignDetailRes>

    /**
     * Deletion is a POST to a bulk path with the slugs in the request body, not a DELETE for each
     * campaign.
     */
    @POST("v1/campaigns/bulk/delete/")
    fun deleteCampaign(
        @Body campaigns: CampaignSlugReq,
        @Query("active_company") activeCompany: String,
    ): Call<CampaignDetailRes>

    @Multipart
    @PATCH("v1/campaigns/campaign/{slug}/update/")
    fun editCampaign(
        @Path("slug") slug: String,
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Query("active_company") activeCompany: String,
    ): Call<CampaignEditRes>

    /**
     * This uses the same update path as editCampaign but sends the email subject, email text and
     * SMS text as named parts, each RequestBody as given.
     */
    @Multipart
    @PATCH("v1/campaigns/campaign/{slug}/update/")
    fun editCampaignMultiPart(
        @Path("slug") slug: String,
        @Part("email_subject") email_subject: RequestBody,
        @Part("email_text") email_text: RequestBody,
        @Part("sms_text") sms_text: RequestBody,
        @Query("active_company") activeCompany: String,
    ): Call<CampaignEditRes>

    @PATCH("v1/campaigns/campaign/{slug}/update/")
    fun editCampaignTags(
        @Path("slug") slug: String,
        @Body tags: CampaignTagReq,
        @Query("active_company") activeCompany: String,
    ): Call<CampaignEditRes>

    @PATCH("v1/campaigns/campaign/{slug}/status/")
    fun editCampaignStatus(
        @Path("slug") slug: String,
        @Body status: CampaignStatusReq,
        @Query("active_company") activeCompany: String,
    ): Call<CampaignDetailRes>
}
