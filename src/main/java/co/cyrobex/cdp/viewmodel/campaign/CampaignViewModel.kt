package co.cyrobex.cdp.viewmodel.campaign

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.datasource.DataSourceHolder
import co.cyrobex.cdp.viewmodel.CrmViewModel
import co.cyrobex.cdpModel.campaign.Campaign
import co.cyrobex.cdpModel.campaign.CampaignReq
import co.cyrobex.cdpModel.campaign.CampaignTagReq
import co.cyrobex.cdpModel.campaign.detail.CampaignDetailData
import co.cyrobex.cdpModel.campaign.edit.CampaignEditData
import co.cyrobex.cdpModel.campaign.list.CampaignListData
import co.cyrobex.common.state.ResultState
import co.cyrobex.formModel.form.tags.Tag

/**
 * The campaigns: the filtered list, the wizard that builds one (title, target tags, content) and
 * runs it, and one campaign's detail and send. The list screen also keeps its inflated view here.
 */
class CampaignViewModel(private val repository: DataSourceHolder) : CrmViewModel() {

    private val campaignList = MutableLiveData<CampaignListData>()
    private val campaignClicked = MutableLiveData<Campaign>()
    private val selectedFilter = MutableLiveData<String>()
    private val checkedState = MutableLiveData<HashMap<Boolean, HashMap<Int, Campaign>>>()
    private val created = MutableLiveData<CampaignDetailData?>()
    private val statusChanged = MutableLiveData<CampaignDetailData?>()
    private val titleEdited = MutableLiveData<CampaignEditData?>()
    private val contentEdited = MutableLiveData<CampaignEditData?>()
    private val tagsEdited = MutableLiveData<CampaignEditData?>()
    private val tagMap = MutableLiveData<HashMap<Boolean, HashMap<Int, Tag>>?>()
    private val tagPosition = MutableLiveData<HashMap<Int, Tag>?>()
    private val campaign = MutableLiveData<CampaignDetailData>()
    private val campaignStatus = MutableLiveData<CampaignDetailData>()

    private var retainedView: View? = null
    private var viewInitialized = false
    private var searchQuery = ""
    private var page = 1
    private var status: String? = null
    private var messageType: String? = null
    private var month: Int? = null
    private var slugsToDelete = ArrayList<String>()
    private var slug = ""
    private var campaignReq = CampaignReq()
    private var tagReq = CampaignTagReq()
    private var newStatus: String? = null

    // The list filters, taken when a fetch starts.
    private class Filters(val page: Int, val search: String, val status: String?, val type: String?, val month: Int?)

    //region list
    fun setSearchQuery(query: String) {
        searchQuery = query
    }

    fun setCurrentPage(page: Int) {
        this.page = page
    }

    fun setCampaignStatus(status: String?) {
        this.status = status
    }

    fun setMessageType(type: String?) {
        messageType = type
    }

    fun setMonth(month: Int?) {
        this.month = month
    }

    fun fetchCampaigns() {
        val f = Filters(page, searchQuery, status, messageType, month)
        request({ repository.getCampaigns(business, f.page, f.search, f.status, f.type, f.month) }) { res ->
            res.data?.let { campaignList.value = it }
        }
    }

    fun setSlugsToDelete(slugs: ArrayList<String>) {
        slugsToDelete = slugs
    }

    fun deleteCampaigns() {
        val slugs = slugsToDelete
        request({ repository.deleteCampaigns(business, slugs) }) {}
    }

    fun getCampaignList(): LiveData<CampaignListData> = campaignList

    // The list adapter posts a tapped campaign here.
    fun getCampaignClicked(): MutableLiveData<Campaign> = campaignClicked

    // The filter list posts the picked filter's title here.
    fun getSelectedFilter(): MutableLiveData<String> = selectedFilter

    // The list adapter posts {checked: {position: campaign}} here.
    fun getCheckedState(): MutableLiveData<HashMap<Boolean, HashMap<Int, Campaign>>> = checkedState

    fun getFailure(): LiveData<ResultState> = state

    fun isViewInitialized() = viewInitialized

    /** Clearing the flag, as the list screen does when its view is destroyed, releases that view. */
    fun setViewInitialized(initialized: Boolean) {
        viewInitialized = initialized
        if (!initialized) retainedView = null
    }

    fun getRetainedView(): View = retainedView!!

    fun setRetainedView(view: View) {
        retainedView = view
    }
    //endregion

    //region wizard
    fun setSlug(slug: String) {
        this.slug = slug
    }

    fun setCampaignRequest(req: CampaignReq) {
        campaignReq = req
    }

    fun createCampaign() {
        val req = campaignReq
        request({ repository.createCampaign(business, req) }) { res -> created.value = res.data }
    }

    // A campaign being edited gets its new title and description.
    fun updateCampaign() {
        val campaign = slug
        val req = campaignReq
        request({ repository.editCampaign(business, campaign, req) }) { res -> titleEdited.value = res.data }
    }

    // The SMS text, or the e-mail subject and text.
    fun submitCampaign() {
        val campaign = slug
        val req = campaignReq
        request({ repository.editCampaignContent(business, campaign, req) }) { res -> contentEdited.value = res.data }
    }

    fun setTagRequest(req: CampaignTagReq) {
        tagReq = req
    }

    // The answer counts the customers that the tags reach.
    fun updateTags() {
        val campaign = slug
        val req = tagReq
        request({ repository.editCampaignTags(business, campaign, req) }) { res -> tagsEdited.value = res.data }
    }

    fun setStatus(status: String?) {
        newStatus = status
    }

    fun runCampaign() {
        val campaign = slug
        val status = newStatus
        request({ repository.editCampaignStatus(business, campaign, status) }) { res -> statusChanged.value = res.data }
    }

    fun detailData(): LiveData<CampaignDetailData?> = created

    fun editData(): LiveData<CampaignDetailData?> = statusChanged

    fun editCustomerData(): LiveData<CampaignEditData?> = titleEdited

    fun contentButtonsData(): LiveData<CampaignEditData?> = contentEdited

    fun customerCountData(): LiveData<CampaignEditData?> = tagsEdited

    // The tag list posts {checked: {position: tag}} here.
    fun tagMapData(): MutableLiveData<HashMap<Boolean, HashMap<Int, Tag>>?> = tagMap

    // The chosen tags post {position: tag} of a tag taken off here.
    fun tagPositionData(): MutableLiveData<HashMap<Int, Tag>?> = tagPosition

    fun resultLiveData(): LiveData<ResultState> = state
    //endregion

    //region detail
    fun fetch() {
        val campaign = slug
        request({ repository.getCampaign(business, campaign) }) { res -> res.data?.let { this.campaign.value = it } }
    }

    fun submit() {
        val campaign = slug
        val status = newStatus
        request({ repository.editCampaignStatus(business, campaign, status) }) { res -> res.data?.let { campaignStatus.value = it } }
    }

    fun campaignData(): LiveData<CampaignDetailData> = campaign

    fun campaignStatus(): LiveData<CampaignDetailData> = campaignStatus

    fun campaignState(): LiveData<ResultState> = state
    //endregion
}
