/*
 * Runs each campaign operation (list, fetch, create, delete, edit, tag edit, status change)
 * through handleResponse from BaseRepository, with an identity mapping and an empty response of
 * the matching type as the default. The title/description and content edits send their fields as
 * multipart text parts built by part(), while the other calls pass request objects as they are.
 * The company string goes to every service call.
 */
package app.datasource

import api.form.BaseRepository
import co.cyrobex.cdpModel.campaign.CampaignReq
import co.cyrobex.cdpModel.campaign.CampaignSlugReq
import co.cyrobex.cdpModel.campaign.CampaignStatusReq
import co.cyrobex.cdpModel.campaign.CampaignTagReq
import co.cyrobex.cdpModel.campaign.detail.CampaignDetailRes
import co.cyrobex.cdpModel.campaign.edit.CampaignEditRes
import co.cyrobex.cdpModel.campaign.list.CampaignListRes
import data.CampaignDatasource
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Keeps the datasource private. The CRM repository of campaigns ("CampaignRepo"): each call comes
 * back as an Either.
 */
class DataSourceHolder(private val datasource: CampaignDatasource) : BaseRepository() {

    /**
     * A getter rather than a stored value, so datasource.service is read again on every access.
     */
    private val service get() = datasource.service

    // A text part of the multipart updates; a missing value goes as an empty text.
    private fun part(value: String?) = (value ?: "").toRequestBody("text/plain".toMediaTypeOrNull())

    /**
     * Null status and messageType are sent as empty strings, and the page size is always PAGE_SIZE
     * (20).
     */
    fun getCampaigns(company: String, page: Int, search: String, status: String?, messageType: String?, month: Int?) =
        handleResponse(service.getCampaigns(company, page, PAGE_SIZE, search, status ?: "", messageType ?: "", month),
            { it }, CampaignListRes.empty())

    fun getCampaign(company: String, slug: String) =
        handleResponse(service.getCampaign(slug, company), { it }, CampaignDetailRes.empty())

    fun createCampaign(company: String, req: CampaignReq) =
        handleResponse(service.createCampaign(req, company), { it }, CampaignDetailRes.empty())

    /**
     * Every slug is wrapped in one CampaignSlugReq, so a single request deletes several campaigns.
     */
    fun deleteCampaigns(company: String, slugs: ArrayList<String>) =
        handleResponse(service.deleteCampaign(CampaignSlugReq(slugs), company), { it }, CampaignDetailRes.empty())

    fun editCampaign(company: String, slug: String, req: CampaignReq) =
        handleResponse(service.editCampaign(slug, part(req.title), part(req.description), company),
            { it }, CampaignEditRes.empty())

    /**
     * Sends the email subject, email text and SMS text as three text parts; a null field goes as
     * empty text through part().
     */
    fun editCampaignContent(company: String, slug: String, req: CampaignReq) =
        handleResponse(service.editCampaignMultiPart(slug, part(req.email_subject), part(req.email_text), part(req.sms_text), company),
            { it }, CampaignEditRes.empty())

    fun editCampaignTags(company: String, slug: String, req: CampaignTagReq) =
        handleResponse(service.editCampaignTags(slug, req, company), { it }, CampaignEditRes.empty())

    /**
     * A null status is not replaced here; it goes into CampaignStatusReq as null.
     */
    fun editCampaignStatus(company: String, slug: String, status: String?) =
        handleResponse(service.editCampaignStatus(slug, CampaignStatusReq(status), company), { it }, CampaignDetailRes.empty())

    companion object {
        const val PAGE_SIZE = 20
    }
}
