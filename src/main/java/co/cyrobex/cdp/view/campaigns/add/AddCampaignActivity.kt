/*
 * Runs a multi-step screen that creates or edits an SMS or email campaign. The user picks a type,
 * enters a title and description, chooses all customers or customers by tag, writes the content,
 * then sends now or later. Each step is a layout in one hierarchy that is shown or hidden, and a
 * three-segment progress bar is recoloured to match; earlier steps stay visible underneath later
 * ones. Click listeners push slug, status and request values into CampaignViewModel and
 * FieldViewModel and then trigger a request. LiveData observers registered in onCreate react to
 * each result by moving to the next step and stopping button spinners. The shared fields campaign,
 * messageType, checkedTags and the tag paging state tie listeners and observers together; the tag,
 * content and run requests do nothing until campaign has a slug.
 */
package co.cyrobex.cdp.view.campaigns.add

import co.cyrobex.cdp.view.base.fadeIn
import co.cyrobex.cdp.view.base.fadeOut
import co.cyrobex.common.config.AdConfig
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.SearchView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import cdp.platform.app.R
import co.cyrobex.cdp.viewmodel.campaign.CampaignViewModel
import cdp.platform.app.ui.campaign.adapter.CampaignTagsAdapter
import cdp.platform.app.ui.campaign.adapter.SelectedTagsAdapter
import co.cyrobex.cdp.presentation.adapter.spinner.CampaignSpinnerAdapter
import co.cyrobex.cdp.view.customers.viewmodel.FieldViewModel
import app.util.JsonUtils
import co.cyrobex.common.util.PaginationScrollListener
import co.cyrobex.common.state.ResultState
import app.ui.visibility.hide
import androidx.core.view.isVisible
import app.ui.visibility.show
import co.cyrobex.cdp.view.base.BaseActivity
import co.cyrobex.cdp.view.campaigns.detail.CampaignDetailActivity
import co.cyrobex.cdpModel.campaign.Campaign
import co.cyrobex.cdpModel.campaign.CampaignReq
import co.cyrobex.cdpModel.campaign.CampaignTagReq
import co.cyrobex.cdpModel.campaign.detail.CampaignDetailData
import co.cyrobex.cdpModel.campaign.edit.CampaignEditData
import co.cyrobex.formModel.form.tags.Tag
import co.cyrobex.formModel.tag.list.TagsData
import com.chinalwb.are.AREditor
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import co.cyrobex.common.Logger
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddCampaignActivity : BaseActivity() {

    /**
     * True only when the launching intent carried a Campaign under CAMPAIGN_EXTRA_DATA.
     * saveCampaign then updates that campaign by slug instead of creating a new one.
     */
    private var isEditing: Boolean = false


    private val campaignVM: CampaignViewModel by viewModel()

    private val tagsVM: FieldViewModel by viewModel()

    /**
     * Set to the all-customers label in observeViewModels and then to each spinner selection.
     * Holds label text, which setCustomerTypeText compares against string resources.
     */
    private lateinit var customerType: String

//  mutable vars

    private var currentTag: Tag? = Tag()
    /**
     * Working copy of the campaign. It starts from the intent when editing and is replaced by the
     * campaign returned to createDetailObserver. Its slug gates every tag, content and run
     * request.
     */
    private var campaign: Campaign = Campaign()
    /**
     * "sms" or "email", set by the type buttons or from an edited campaign, and empty until then.
     * It is sent with the create request, and showTypeSetup uses it to choose the content step.
     */
    private var messageType: String = ""
    /**
     * currentPage is the last tag page requested; onResume and every accepted search set it back
     * to 1.
     */
    private var currentPage = PaginationScrollListener.PAGE_START
    /**
     * Turns true once currentPage reaches the page_count of a tags result; tagsLoading is cleared
     * on every tags result.
     */
    private var allTagsLoaded = false
    private var tagsLoading = false

    private lateinit var campaignTagsAdapter: CampaignTagsAdapter
    private lateinit var selectedTagsAdapter: SelectedTagsAdapter
    /**
     * Current tag search text, reused when onResume reloads the list.
     */
    private var searchQuery =  ""
    /**
     * Every tag page received since the last first page, passed whole to campaignTagsAdapter.
     */
    private var allTags: ArrayList<Tag> = ArrayList()
    /**
     * Tags the user has picked, kept in step with selectedTagsAdapter; getTagSlugs turns them into
     * the slugs sent with tag requests.
     */
    private var checkedTags: ArrayList<Tag> = ArrayList()

    /**
     * True when a tag update should only refresh the customer count. customerCountObserver then
     * stays on the customer step instead of opening content setup, and clears the flag.
     */
    private var customerCountPending: Boolean = false

    /**
     * Created on first use by findCachedViewById.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Order matters. The intent campaign must be read before setupViews fills the form from it.
     * observeViewModels creates the adapters that setupViews attaches and fillCampaignForm fills.
     * Listeners come last, once the views are configured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_campaign)

        readIntentCampaign()
        observeViewModels()
        setupViews()
        setupAllListeners()
    }

    override fun onResume() {
        super.onResume()
        // When AdConfig reports that tags changed, reload the first page with the current search.
        // The flag is then cleared so the reload runs once.
        if (AdConfig.isTagsChanged()) {
            currentPage = 1
            loadTagsPage(tagsVM, searchQuery, currentPage)
            AdConfig.setTagsChanged(false)
        }
    }

    /**
     * Checks overlays and steps from the topmost down and acts only on the first visible one.
     * Because earlier step layouts stay visible under later ones, this order must run from the
     * deepest step back to the type choice; reordering would jump several steps at once.
     */
    override fun onBackPressed() {
        if (findCachedViewById(R.id.email_view).isVisible) {
            hideEmailView()
        } else if (findCachedViewById(R.id.campaign_cong_dialog).isVisible) {
            super.onBackPressed()
        } else if (findCachedViewById(R.id.run_campaign_dialog).isVisible) {
            hideRunCampaignDialog()
        } else if (findCachedViewById(R.id.create_campaign_sms_setup_lay).isVisible) {
            showSmsSetupBack()
        } else if (findCachedViewById(R.id.create_campaign_email_setup_lay).isVisible) {
            showEmailSetupBack()
        } else if (findCachedViewById(R.id.set_campaign_customers_lay).isVisible) {
            showCustomersSetupBack()
        } else if (findCachedViewById(R.id.create_campaign_lay).isVisible) {
            // A title on campaign means it came from the intent or from a create response, so
            // leaving is allowed. Otherwise the title step is hidden and the user returns to the
            // type choice.
            if (hasTitle()) {
                super.onBackPressed()
            } else {
                showCreateCampaignLayout()
                showCreateBack()
            }
        } else if (findCachedViewById(R.id.select_campaign_lay).isVisible) {
            super.onBackPressed()
        }
    }

    // Looks up a view by id once and caches it for later calls
    fun findCachedViewById(id: Int): View {
        // A miss is looked up once with findViewById and stored. The result is force-unwrapped, so
        // an id missing from the layout throws a NullPointerException.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view!!
    }

    /**
     * Appends each tags page to allTags and hands the full list to the adapter. A result with no
     * previous page is taken as the first page, so the list restarts there. Example: page_count 3
     * with currentPage 3 sets allTagsLoaded.
     */
    private val tagsListObserver =
        Observer<TagsData?> {
            it?.also { list ->
                if (list.previous == null) {
                    allTags = ArrayList()
                }
                list.tags?.also { tagsList ->
                    allTags.addAll(tagsList)
                    setCampaignTags(campaignTagsAdapter, allTags)
                    if (tagsList.isEmpty()) {
                    }
                }
                tagsLoading = false
                list.page_count?.also { count ->
                    if (currentPage >= count.toInt()) {
                        allTagsLoaded = true
                    }
                }
            }
        }

    /**
     * Create result. It keeps the returned campaign, whose slug the later steps need, opens the
     * customer step and flags campaigns as changed in AdConfig. The create button spinner stops
     * even when no campaign came back.
     */
    private val createDetailObserver =
        Observer<CampaignDetailData?> { detailRes ->
            detailRes?.also { res ->
                res.campaign?.let {
                    campaign = it
                    showCustomersSection()
                    AdConfig.setCampaignsChanged(true)
                }
            }
            activityHelper.stopLoading(
                findCachedViewById(R.id.create_campaign_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
            )
        }


    /**
     * Observes editData after a run request. handleStatus uses the returned status to choose the
     * next screen.
     */
    private val runDetailObserver =
        Observer<CampaignDetailData?> { detailRes ->
            detailRes?.also { res ->
                res.campaign?.also {
                    handleStatus(it.status)
                }
            }
            activityHelper.stopLoading(
                findCachedViewById(R.id.run_campaign_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
            )
        }

    /**
     * Shared outcome of requests. After updateLayoutState, a failure message is parsed as JSON
     * form errors. Every step button's spinner is stopped, because the result does not say which
     * button started the request.
     */
    private val resultObserver =
        Observer<ResultState?> { it ->
            updateLayoutState(findCachedViewById(R.id.activity_add_campaign) as RelativeLayout)
            when (it) {
                is ResultState.NoInternetState -> {
                }
                is ResultState.FailureState ->
                    //show error
                    handleErrorJson(it.message)
                else -> {}
            }
            activityHelper.stopLoading(
                findCachedViewById(R.id.create_campaign_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
            )
            activityHelper.stopLoading(
                findCachedViewById(R.id.run_campaign_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
            )
            activityHelper.stopLoading(
                findCachedViewById(R.id.campaign_tag_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
            )
            activityHelper.stopLoading(
                findCachedViewById(R.id.email_content_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
            )
            activityHelper.stopLoading(
                findCachedViewById(R.id.sms_content_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
            )
        }

    /**
     * Each event holds one check-box change as {checked: {position: tag}}, and only the first key
     * of each map is read. Example: {true: {4: tagA}} adds tagA to the selection, and {false: {4:
     * tagA}} removes it.
     */
    private val tagMapObserver =
        Observer<HashMap<Boolean, HashMap<Int, Tag>>?> {
            it?.also { map ->
                val list: List<Boolean> = ArrayList(map.keys)
                if (list.isNotEmpty()) {
                    val checked = list.first()
                    val posMap = map[checked]
                    posMap?.also {
                        val pos = ArrayList(it.keys).first()
                        currentTag = posMap[pos]
                        when {
                            checked -> {
                                addCheckedTag(currentTag)
                            }
                            !checked -> {
                                removeCheckedTag(currentTag)
                            }
                        }
                    }
                }
            }
        }

    /**
     * A removal from the selected-tags grid arrives as {position: tag}. The chip at that position
     * is removed, then checkedTags is reassigned from the adapter's getTags so both hold the same
     * tags.
     */
    private val tagPositionObserver =
        Observer<HashMap<Int, Tag>?> {
            it?.also { map ->
                val list = ArrayList(map.keys)
                if (list.isNotEmpty()) {
                    val pos = list.first()
                    currentTag = map[pos]
                    selectedTagsAdapter.removeAt(pos)
                    checkedTags = selectedTagsAdapter.getTags()
                    updateTagListVisibility(checkedTags)
                }
            }
        }

    /**
     * Result of updating the title step of an existing campaign. Like createDetailObserver it
     * opens the customer step, but it leaves the local campaign unchanged.
     */
    private val createEditObserver =
        Observer<CampaignEditData?> {
            it?.also {
                it.campaign?.also {
                    showCustomersSection()
                    AdConfig.setCampaignsChanged(true)
                }
            }
            activityHelper.stopLoading(
                findCachedViewById(R.id.create_campaign_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
            )
        }

    /**
     * Content saved: the run dialog opens. Both content buttons' spinners stop, since either one
     * could have sent the request.
     */
    private val contentButtonsObserver =
        Observer<CampaignEditData?> {
            it?.also {
                showSendOptions()
            }
            activityHelper.stopLoading(
                findCachedViewById(R.id.email_content_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
            )
            activityHelper.stopLoading(
                findCachedViewById(R.id.sms_content_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
            )
        }

    /**
     * Tags saved: the new count is shown. Unless the update was only a count refresh, the email or
     * SMS content step opens next. The update button label is restored in every case.
     */
    private val customerCountObserver =
        Observer<CampaignEditData?> {
            it?.also { data ->
                data.campaign?.also {
                    showCustomerCount(it.customers_count)
                    if (!customerCountPending) {
                        showTypeSetup(messageType)
                    }
                    customerCountPending = false
                }
            }
            (findCachedViewById(R.id.campaign_customer_count_update_btn) as TextView).text =
                getString(R.string.campaign_update_customer_count)
            activityHelper.stopLoading(
                findCachedViewById(R.id.campaign_tag_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
            )
        }


    /**
     * A null slug makes this a no-op. Otherwise slug and request are set before submitCampaign,
     * the same steps as updateCampaignSlug.
     */
    private fun updateCampaign(
        campaignVM: CampaignViewModel,
        slug: String?,
        item: CampaignReq
    ) {
        slug?.also {
            campaignVM.setSlug(it)
            campaignVM.setCampaignRequest(item)
            campaignVM.submitCampaign()
        }
    }

    /**
     * Only checks slug for null; unlike the other helpers it never calls setSlug before
     * runCampaign.
     */
    private fun runCampaignWithStatus(
        campaignVM: CampaignViewModel,
        slug: String?,
        status: String
    ) {
        slug?.also {
            campaignVM.setStatus(status)
            campaignVM.runCampaign()
        }
    }

    /**
     * A null slug, meaning the campaign has not been created yet, sends nothing.
     */
    private fun updateCampaignTags(
        slug: String?,
        campaignVM: CampaignViewModel,
        tagSlugs: ArrayList<String>
    ) {
        slug?.also {
            campaignVM.setTagRequest(CampaignTagReq(tagSlugs))
            campaignVM.setSlug(it)
            campaignVM.updateTags()
        }
    }


    /**
     * With no extra, the screen stays in create mode. An extra that is not a Campaign throws on
     * the cast; the exception is caught, so create mode is kept then too.
     */
    private fun readIntentCampaign() {
        intent?.extras?.also { bundle ->
            try {
                (bundle.getSerializable("CAMPAIGN_EXTRA_DATA") as Campaign?)?.also {
                    campaign = it
                    isEditing = true
                }
            } catch (ex: Exception) {
            }
        }
    }


    /**
     * OK schedules the campaign. Cancel, labelled "send later" by showSendOptions, opens the
     * detail screen and finishes this one.
     */
    private fun setupRunButtons() {
        findCachedViewById(R.id.run_campaign_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
            .setOnClickListener {
                activityHelper.startLoading(
                    findCachedViewById(R.id.run_campaign_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
                )
                runCampaignWithStatus(campaignVM, campaign.slug, "scheduled")
            }
        findCachedViewById(R.id.run_campaign_btn_lay).findViewById<AppCompatButton>(R.id.cancel_btn)
            .setOnClickListener {
                openCampaignDetailAction()
            }
    }

    private fun setupCreateButtons() {
        findCachedViewById(R.id.create_campaign_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
            .setOnClickListener {
                // A blank name stops the request with a message. The request is built with
                // messageType, so the chosen type is part of create or update.
                if ((findCachedViewById(R.id.campaign_name_edt) as TextInputEditText).text.toString().isEmpty()) {
                    showMessage(getString(R.string.campaign_name_req))
                } else {
                    activityHelper.startLoading(
                        findCachedViewById(R.id.create_campaign_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
                    )
                    saveCampaign(
                        campaignVM,
                        setTitleAndDescription(
                            CampaignReq(messageType),
                            (findCachedViewById(R.id.campaign_name_edt) as TextInputEditText).text.toString(),
                            (findCachedViewById(R.id.campaign_desc_edt) as TextInputEditText).text.toString()
                        )
                    )
                }
            }
        findCachedViewById(R.id.create_campaign_btn_lay).findViewById<AppCompatButton>(R.id.cancel_btn)
            .setOnClickListener {
                onBackPressed()
            }
    }

    /**
     * Saves the SMS text through updateCampaignSlug, which sends nothing while the campaign has no
     * slug.
     */
    private fun setupSmsButtons() {
        findCachedViewById(R.id.sms_content_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
            .setOnClickListener {
                activityHelper.startLoading(
                    findCachedViewById(R.id.sms_content_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
                )
                updateCampaignSlug(
                    campaign.slug,
                    campaignVM,
                    setSmsContent(
                        CampaignReq(),
                        (findCachedViewById(R.id.sms_content_edt) as TextInputEditText).text.toString()
                    )
                )
            }
        findCachedViewById(R.id.sms_content_btn_lay).findViewById<AppCompatButton>(R.id.cancel_btn)
            .setOnClickListener {
                onBackPressed()
            }
    }

    private fun setupEmailButtons() {
        // The content field only opens the full editor. Closing it either way copies the editor
        // HTML back through hideEmailView.
        findCachedViewById(R.id.email_content_edt).setOnClickListener {
            showEmailView()
        }
        findCachedViewById(R.id.close_email_btn).setOnClickListener {
            hideEmailView()
        }
        findCachedViewById(R.id.tick_email_btn).setOnClickListener {
            hideEmailView()
        }
        // Sends the editor HTML and the subject as email content.
        findCachedViewById(R.id.email_content_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
            .setOnClickListener {
                activityHelper.startLoading(
                    findCachedViewById(R.id.email_content_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
                )
                updateCampaign(
                    campaignVM, campaign.slug, setEmailContent(
                        CampaignReq(),
                        (findCachedViewById(R.id.campaign_email_content_text) as AREditor).html,
                        (findCachedViewById(R.id.email_subject_edt) as TextInputEditText).text.toString()
                    )
                )
            }
        findCachedViewById(R.id.email_content_btn_lay).findViewById<AppCompatButton>(R.id.cancel_btn)
            .setOnClickListener {
                onBackPressed()
            }
    }

    private fun setupCustomerCountListeners() {

        // Both this button and the tag OK button send the same tag request. customerCountPending
        // lets customerCountObserver tell a count refresh from a move to content setup.
        // hasNoCheckedTags blocks either request when "some customers" is chosen with no tags.
        findCachedViewById(R.id.campaign_customer_count_update_btn).setOnClickListener {
            if (!hasNoCheckedTags()) {
                customerCountPending = true
                (findCachedViewById(R.id.campaign_customer_count_update_btn) as TextView).text =
                    getString(R.string.wait_toupdate)
                updateCampaignTags(campaign.slug, campaignVM, getTagSlugs(checkedTags))
            }
        }

        findCachedViewById(R.id.campaign_tag_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
            .setOnClickListener {
                if (!hasNoCheckedTags()) {
                    activityHelper.startLoading(
                        findCachedViewById(R.id.campaign_tag_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
                    )
                    updateCampaignTags(campaign.slug, campaignVM, getTagSlugs(checkedTags))
                }
            }

        findCachedViewById(R.id.campaign_tag_btn_lay).findViewById<AppCompatButton>(R.id.cancel_btn)
            .setOnClickListener {
                onBackPressed()
            }

        // onResume reloads the tag list when AdConfig reports that tags changed.
        findCachedViewById(R.id.add_new_tag_btn).setOnClickListener {
            openCreateTag(null)
        }
    }

    private fun setupAllListeners() {

        setupTypeButtons()
        setupCreateButtons()
        setupCustomerCountListeners()
        setupSmsButtons()
        setupEmailButtons()
        setupRunButtons()
        setupSeeDetailButton()


        // Tapping the congratulations dialog goes through onBackPressed, which finishes the
        // activity while that dialog is visible.
        findCachedViewById(R.id.campaign_cong_dialog).setOnClickListener {
            onBackPressed()
        }

    }

    private fun setupSeeDetailButton() {

        findCachedViewById(R.id.campaign_see_detail_btn).setOnClickListener {
            openCampaignDetail("CAMPAIGN_EXTRA_DATA", campaign, activityHelper)
        }

    }

    /**
     * Each type button sets messageType before showing the title step.
     */
    private fun setupTypeButtons() {
        findCachedViewById(R.id.select_sms_btn).setOnClickListener {
            messageType = "sms"
            acknowledgeString(getString(R.string.create_sms_campaign))
            showSmsCreation()
        }
        findCachedViewById(R.id.select_email_btn).setOnClickListener {
            acknowledgeString(getString(R.string.create_email_campaign))
            messageType = "email"
            showEmailCreation()
        }
    }

    /**
     * Progress state for the customer step: the first two segments take the accent colour after
     * resetBackgrounds turns all three gray.
     */
    fun showCustomersLayout() {
        resetBackgrounds()
        findCachedViewById(R.id.create_campaign_v1).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorCaltenorSecond
            )
        )
        findCachedViewById(R.id.create_campaign_v2).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorCaltenorSecond
            )
        )
        findCachedViewById(R.id.campaign_bar).show()
    }

    /**
     * In edit mode the existing campaign is updated by slug; with no slug nothing is sent.
     * Otherwise a new campaign is created.
     */
    private fun saveCampaign(
        campaignVM: CampaignViewModel,
        item: CampaignReq
    ) {
        campaignVM.setCampaignRequest(item)
        if (isEditing) {
            campaign.slug?.also {
                campaignVM.setSlug(it)
                campaignVM.updateCampaign()
            }
        } else {
            campaignVM.createCampaign()
        }
    }

    /**
     * Progress state for the content step: all three segments take the accent colour.
     */
    private fun showSetupLayout() {
        findCachedViewById(R.id.create_campaign_v1).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorCaltenorSecond
            )
        )
        findCachedViewById(R.id.create_campaign_v2).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorCaltenorSecond
            )
        )
        findCachedViewById(R.id.create_campaign_v3).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorCaltenorSecond
            )
        )
        findCachedViewById(R.id.campaign_bar).show()
    }

    /**
     * Hides the bar and turns all three segments gray; the other progress methods start from this.
     */
    private fun resetBackgrounds() {
        findCachedViewById(R.id.campaign_bar).hide()
        findCachedViewById(R.id.create_campaign_v1).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorLightGray
            )
        )
        findCachedViewById(R.id.create_campaign_v2).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorLightGray
            )
        )
        findCachedViewById(R.id.create_campaign_v3).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorLightGray
            )
        )
    }

    /**
     * Copies each non-null field of the edited campaign into its input, and selected tags also
     * seed checkedTags. An exception thrown while setting tags is caught, so the remaining fields
     * are still filled.
     */
    private fun fillCampaignForm() {
        campaign.apply {
            title?.also {
                (findCachedViewById(R.id.campaign_name_edt) as TextInputEditText).setText(it)
            }
            description?.also {
                (findCachedViewById(R.id.campaign_desc_edt) as TextInputEditText).setText(it)
            }
            try {
                tags?.also { tags ->
                    setSelectedTags(selectedTagsAdapter, tags)
                    checkedTags = ArrayList(tags)
                }
            } catch (ex: Exception) {
            }
            customers_count?.also {
                val desc = it.toInt().toString() + " " + getString(R.string.customer_count_in_campaign)
                (findCachedViewById(R.id.campaign_customer_count_txv) as TextView).text = desc
            }
            sms_text?.also {
                (findCachedViewById(R.id.sms_content_edt) as TextInputEditText).setText(it)
            }
            email_subject?.also {
                (findCachedViewById(R.id.email_subject_edt) as TextInputEditText).setText(it)
            }
            email_text?.also {
                (findCachedViewById(R.id.campaign_email_content_text) as AREditor).fromHtml(it)
            }
        }
    }

    /**
     * Hides the title step and resets the bar, which returns the user to the type choice.
     */
    fun showCreateCampaignLayout() {
        activityHelper.fadeOut(findCachedViewById(R.id.create_campaign_lay))
        findCachedViewById(R.id.create_campaign_lay).hide()
        resetBackgrounds()
    }

    /**
     * Offers two options, compared by label text. Choosing all customers sends a tag update as a
     * count refresh. customerCountPending is set only when a slug exists, because without one
     * updateCampaignTags sends nothing and the flag would stay set.
     */
    private fun setupWhoSpinner() {
        val spinList = ArrayList<String>()
        spinList.add(getString(R.string.all_customers_default))
        spinList.add(getString(R.string.some_of_customers))

        val campaignSpinnerAdapter = CampaignSpinnerAdapter().apply {
            setItems(spinList)
        }

        (findCachedViewById(R.id.campaign_select_who_spinner) as AppCompatSpinner).apply {
            adapter = campaignSpinnerAdapter
            setSelection(0)
        }

        (findCachedViewById(R.id.campaign_select_who_spinner) as AppCompatSpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
                    val item = (findCachedViewById(R.id.campaign_select_who_spinner) as Spinner).selectedItem.toString()
                    if (item == getString(R.string.all_customers_default)) {
                        customerCountPending = campaign.slug != null
                        updateCampaignTags(campaign.slug, campaignVM, getTagSlugs(checkedTags))
                    }
                    Logger.log("campaign_select_who_spinner $item")
                    customerType = item
                    setCustomerTypeText(customerType)
                    Logger.log("campaign_select_who_spinner $customerType")
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {
                }
            }
    }

    /**
     * Both adapters receive campaignVM, and tag check and removal events are observed through its
     * tagMapData and tagPositionData. The first tag page is requested once every observer is in
     * place.
     */
    private fun observeViewModels() {

        customerType = getString(R.string.all_customers_default)

        campaignTagsAdapter = CampaignTagsAdapter(campaignVM)
        selectedTagsAdapter = SelectedTagsAdapter(campaignVM)

        tagsVM.tagsListLiveData().observe(this, tagsListObserver)

        campaignVM.detailData().observe(this, createDetailObserver)
        campaignVM.editData().observe(this, runDetailObserver)
        campaignVM.contentButtonsData().observe(this, contentButtonsObserver)
        campaignVM.editCustomerData().observe(this, createEditObserver)
        campaignVM.customerCountData().observe(this, customerCountObserver)

        campaignVM.tagMapData().observe(this, tagMapObserver)
        campaignVM.tagPositionData().observe(this, tagPositionObserver)

        campaignVM.resultLiveData().observe(this, resultObserver)

        loadTagsPage(tagsVM, searchQuery, currentPage)
    }

    /**
     * A campaign with a message_type is being edited. That type's title step opens with the edit
     * wording, and the form is filled from the campaign.
     */
    private fun setupViews() {
        activityHelper.setActionBarTitle(supportActionBar, getString(R.string.create_new_campaign))

        updateTagListVisibility(checkedTags)

        campaign.message_type?.also {
            messageType = it
            when (it) {
                "email" -> {
                    acknowledgeString(getString(R.string.edit_email_campaign))
                    showEmailCreation()
                }
                "sms" -> {
                    acknowledgeString(getString(R.string.edit_sms_campaign))
                    showSmsCreation()
                }
            }
            fillCampaignForm()
        }

        (findCachedViewById(R.id.campaign_tag_recycler) as RecyclerView).apply {
            adapter = campaignTagsAdapter
            layoutManager = LinearLayoutManager(this@AddCampaignActivity)
        }

        (findCachedViewById(R.id.campaign_selected_tag_recycler) as RecyclerView).apply {
            adapter = selectedTagsAdapter
            // Selected tags are shown as chips, three per row.
            layoutManager = GridLayoutManager(this@AddCampaignActivity, 3)
        }

        findCachedViewById(R.id.create_email_title).setOnClickListener {
            // Shows the editor's current HTML as a message.
            showMessage((findCachedViewById(R.id.campaign_email_content_text) as AREditor).html)
        }

        setupWhoSpinner()

        (findCachedViewById(R.id.campaign_tags_search_view) as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Typing reloads only for queries longer than 1 character, or an empty query that
            // clears the search. Submitting needs more than 2. Example: "ab" reloads while typing
            // but not on submit. Every accepted query restarts at page 1.
            override fun onQueryTextChange(query: String?): Boolean {
                if(query != null) {
                    if ((query.length) > 1 || query.isEmpty()) {
                        searchQuery = query
                        currentPage = 1
                        loadTagsPage(tagsVM, searchQuery, currentPage)
                    }
                }
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                if(query != null) {
                    if ((query.length) > 2|| query.isEmpty()) {
                        searchQuery = query
                        currentPage = 1
                        loadTagsPage(tagsVM, searchQuery, currentPage)
                    }
                }
                return true
            }
        })
    }

    /**
     * False for a null or empty title.
     */
    private fun hasTitle(): Boolean {
        campaign.title?.also {
            return it.isNotEmpty()
        }
        return false
    }

    /**
     * An empty selection hides both the tag list and the count text. A non-empty one shows only
     * the list; showCustomerCount shows the count.
     */
    private fun updateTagListVisibility(checkedTags: ArrayList<Tag>) {
        if (checkedTags.isEmpty()) {
            findCachedViewById(R.id.campaign_customer_count_txv).hide()
            findCachedViewById(R.id.campaign_tag_list_lay).hide()
        } else {
            findCachedViewById(R.id.campaign_tag_list_lay).show()
        }
    }

    /**
     * Search and page are set before loadTags, which is the order every call uses.
     */
    private fun loadTagsPage(
        tagsVM: FieldViewModel,
        searchQuery: String,
        page: Int
    ) {
        tagsVM.setSearchQuery(searchQuery)
        tagsVM.setPage(page)
        tagsVM.loadTags()
    }


    /**
     * "draft" opens the detail screen, "scheduled" shows congratulations, and any other status,
     * including null, changes nothing.
     */
    private fun handleStatus(status: String?) {
        when (status) {
            "draft" ->
                openCampaignDetail("CAMPAIGN_EXTRA_DATA", campaign, activityHelper)
            "scheduled" -> showCongratulations()
        }
    }

    private fun openCampaignDetailAction() {
        openCampaignDetail("CAMPAIGN_EXTRA_DATA", campaign, activityHelper)
    }

    /**
     * Finishes this screen, then starts the detail screen with the campaign as a serializable
     * extra. baseMethod's openActivity launches the intent.
     */
    private fun openCampaignDetail(
        campaignExtraDataLabel: String,
        campaignData: Campaign,
        baseMethod: JsonUtils
    ) {
        finish()
        val intent = Intent(this, CampaignDetailActivity::class.java)
        intent.putExtra(campaignExtraDataLabel, campaignData)
        baseMethod.openActivity(this, intent)
    }

    /**
     * Matches the spinner label: all customers hides the tag picker and some customers shows it.
     */
    private fun setCustomerTypeText(customerType: String) {
        if (customerType == getString(R.string.all_customers_default)) {
            hideCampaignTagViews()
        } else if (customerType == getString(R.string.some_of_customers)) {
            showCampaignTagViews()
        }
    }

    private fun hideCampaignTagViews() {
        activityHelper.fadeOut(findCachedViewById(R.id.campaign_tag_views))
        findCachedViewById(R.id.campaign_tag_views).hide()
    }

    private fun showCampaignTagViews() {
        findCachedViewById(R.id.campaign_tag_views).show()
        activityHelper.fadeIn(findCachedViewById(R.id.campaign_tag_views))
    }

    private fun showEmailView() {
        findCachedViewById(R.id.email_view).show()
    }

    /**
     * Copies the editor HTML into the content field so that field shows what will be sent.
     */
    private fun hideEmailView() {
        findCachedViewById(R.id.email_view).hide()
        (findCachedViewById(R.id.email_content_edt) as TextInputEditText).setText(
            (findCachedViewById(R.id.campaign_email_content_text) as AREditor).html
        )
    }

    private fun showSmsSetup() {
        findCachedViewById(R.id.create_campaign_sms_setup_lay).show()
        activityHelper.fadeIn(findCachedViewById(R.id.create_campaign_sms_setup_lay))
        showSetupLayout()
    }

    private fun showEmailSetup() {
        findCachedViewById(R.id.create_campaign_email_setup_lay).show()
        activityHelper.fadeIn(findCachedViewById(R.id.create_campaign_email_setup_lay))
        showSetupLayout()
    }

    /**
     * Used when backing out of an unsaved title step: hides the email setup layout and resets the
     * bar.
     */
    private fun showCreateBack() {
        findCachedViewById(R.id.create_campaign_email_setup_lay).hide()
        activityHelper.fadeOut(findCachedViewById(R.id.create_campaign_email_setup_lay))
        resetBackgrounds()
    }


    private fun showEmailSetupBack() {
        activityHelper.fadeOut(findCachedViewById(R.id.create_campaign_email_setup_lay))
        findCachedViewById(R.id.create_campaign_email_setup_lay).hide()
        showCustomersLayout()
    }

    private fun showSmsSetupBack() {
        activityHelper.fadeOut(findCachedViewById(R.id.create_campaign_sms_setup_lay))
        findCachedViewById(R.id.create_campaign_sms_setup_lay).hide()
        showCustomersLayout()
    }

    /**
     * Back from the customer step: shows the title step's progress again.
     */
    private fun showCustomersSetupBack() {
        activityHelper.fadeOut(findCachedViewById(R.id.set_campaign_customers_lay))
        findCachedViewById(R.id.set_campaign_customers_lay).hide()
        showFirstLoading()
    }


    /**
     * Progress state for the title step: only the first segment is coloured.
     */
    private fun showFirstLoading() {
        resetBackgrounds()
        findCachedViewById(R.id.create_campaign_v1).setBackgroundResource(R.color.colorCaltenorSecond)
        Logger.log("setFirstLoading")
        findCachedViewById(R.id.campaign_bar).show()
    }

    /**
     * True, after showing a message, only when "some customers" is chosen with no tags. Every
     * other case lets the tag request go ahead.
     */
    private fun hasNoCheckedTags(): Boolean {
        if (checkedTags.isEmpty() && (findCachedViewById(R.id.campaign_select_who_spinner) as Spinner).selectedItem == getString(R.string.some_of_customers)) {
            showMessage(getString(R.string.select_campaigns_tags))
            return true
        }
        return false
    }


    /**
     * An empty or unknown type opens no content step.
     */
    private fun showTypeSetup(campaignType: String) {
        when (campaignType) {
            "email" -> {
                showEmailSetup()
            }
            "sms" -> {
                showSmsSetup()
            }
        }
    }

    private fun showEmailCreation() {
        setTitleWithIcon(getString(R.string.campain_email_title), R.drawable.campaign_email)
        findCachedViewById(R.id.create_campaign_lay).show()
        activityHelper.fadeIn(findCachedViewById(R.id.create_campaign_lay))
        showFirstLoading()
    }

    private fun showSmsCreation() {
        showFirstLoading()
        setTitleWithIcon(getString(R.string.create_sms_title), R.drawable.campaign_sms)
        findCachedViewById(R.id.create_campaign_lay).show()
        activityHelper.fadeIn(findCachedViewById(R.id.create_campaign_lay))
    }

    /**
     * Relabels the run dialog's buttons as send and send later before fading it in.
     */
    private fun showSendOptions() {
        setButtonText(
            getString(R.string.send),
            findCachedViewById(R.id.run_campaign_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
        )
        setCancelText(
            getString(R.string.send_later),
            findCachedViewById(R.id.run_campaign_btn_lay).findViewById<AppCompatButton>(R.id.cancel_btn)
        )
        findCachedViewById(R.id.run_campaign_dialog).show()
        activityHelper.fadeIn(findCachedViewById(R.id.run_campaign_dialog))
    }

    /**
     * Hides the run dialog first, so onBackPressed finds the congratulations dialog as the visible
     * one.
     */
    private fun showCongratulations() {
        hideRunCampaignDialog()
        findCachedViewById(R.id.campaign_cong_dialog).show()
        activityHelper.fadeIn(findCachedViewById(R.id.campaign_cong_dialog))
    }

    private fun hideRunCampaignDialog() {
        activityHelper.fadeOut(findCachedViewById(R.id.run_campaign_dialog))
        findCachedViewById(R.id.run_campaign_dialog).hide()
    }

    /**
     * The icon is placed at the end side of the title text.
     */
    private fun setTitleWithIcon(text: String, icon: Int) {
        (findCachedViewById(R.id.create_campaign_title) as TextView).text = text
        (findCachedViewById(R.id.create_campaign_title) as TextView).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            icon,
            0
        )
    }

    /**
     * Same steps as updateCampaign: a null slug sends nothing.
     */
    private fun updateCampaignSlug(
        slug: String?,
        campaignVM: CampaignViewModel,
        item: CampaignReq
    ) {
        slug?.let {
            campaignVM.setSlug(it)
            campaignVM.setCampaignRequest(item)
            campaignVM.submitCampaign()
        }
    }

    /**
     * A null count leaves the text view unchanged.
     */
    private fun showCustomerCount(customers_count: Int?) {
        customers_count?.also {
            (findCachedViewById(R.id.campaign_customer_count_txv) as TextView).show()
            (findCachedViewById(R.id.campaign_customer_count_txv) as TextView).text =
                it.toString() + " " + getString(R.string.customer_count_in_campaign)
        }
    }

    private fun showCustomersSection() {
        findCachedViewById(R.id.set_campaign_customers_lay).show()
        activityHelper.fadeIn(findCachedViewById(R.id.set_campaign_customers_lay))
        showCustomersLayout()
    }

    /**
     * Expects {"errors": {"form_errors": {...}, "general_errors": [...]}}. The email subject,
     * email text and SMS text errors go to their input layouts; general errors are shown
     * separately.
     */
    @Throws(JSONException::class)
    private fun showFormErrors(jObjError: JSONObject) {
        Logger.log(jObjError.toString())
        val errorArray = activityHelper.getJsonObject(jObjError, "errors")
        val formErrorsJson = activityHelper.getJsonObject(errorArray, "form_errors")
        val generalErrorsArray = activityHelper.getJsonArray(errorArray, "general_errors")
        showFieldError(
            formErrorsJson,
            "email_subject",
            findCachedViewById(R.id.email_subject_input_lay) as TextInputLayout,
            findCachedViewById(R.id.email_subject_edt) as TextInputEditText
        )
        showFieldError(
            formErrorsJson,
            "email_text",
            findCachedViewById(R.id.email_content_input_lay) as TextInputLayout,
            findCachedViewById(R.id.email_content_edt) as TextInputEditText
        )
        showFieldError(
            formErrorsJson,
            "sms_text",
            findCachedViewById(R.id.sms_content_input_lay) as TextInputLayout,
            findCachedViewById(R.id.sms_content_edt) as TextInputEditText
        )
        showGeneralErrors(generalErrorsArray)
    }

    /**
     * A null message is only logged. A message that is not JSON, or does not have the expected
     * shape, is logged and nothing is shown.
     */
    private fun handleErrorJson(message: String?) {
        Logger.log(message.toString())
        if (message == null)
            return

        try {
            showFormErrors(JSONObject(message))
        } catch (e: Exception) {
            Logger.log(e.localizedMessage.toString())
        }
    }

    private fun setCampaignTags(
        campaignTagsAdapter: CampaignTagsAdapter,
        tagList: ArrayList<Tag>
    ) {
        campaignTagsAdapter.setTags(tagList)
    }

    private fun setSelectedTags(
        selectedTagsAdapter: SelectedTagsAdapter,
        tags: ArrayList<Tag>
    ) {
        selectedTagsAdapter.setTags(tags)
    }

    private fun addSelectedTag(
        selectedTagsAdapter: SelectedTagsAdapter,
        tag: Tag
    ) {
        selectedTagsAdapter.addTag(tag)
    }

    /**
     * The contains check keeps checkedTags free of duplicates; the adapter receives addTag on
     * every call. Visibility is refreshed even for a null tag.
     */
    private fun addCheckedTag(tag: Tag?) {
        tag?.also {
            if (!checkedTags.contains(it)) {
                checkedTags.add(it)
            }
            addSelectedTag(selectedTagsAdapter, it)
        }
        updateTagListVisibility(checkedTags)
    }

    /**
     * Matching uses Tag equality for both checkedTags and the adapter list. A tag not in the
     * adapter leaves the adapter unchanged.
     */
    private fun removeCheckedTag(tag: Tag?) {
        tag?.also {
            if (checkedTags.contains(it)) {
                checkedTags.remove(it)
            }
            val selectedPos = selectedTagsAdapter.getTags().indexOf(it)
            if (selectedPos >= 0) {
                selectedTagsAdapter.removeAt(selectedPos)
            }
        }
        updateTagListVisibility(checkedTags)
    }

    fun setButtonText(txt: String, btn: CircularProgressButton) {
        btn.text = txt
    }

    fun setCancelText(txt: String, btn: Button) {
        btn.text = txt
    }

    /**
     * Tags with a null slug are skipped. Example: tags with slugs "x" and null give ["x"].
     */
    private fun getTagSlugs(selectedTags: ArrayList<Tag>): ArrayList<String> {
        val strList = ArrayList<String>()
        selectedTags.forEach {
            it.slug?.also { slug ->
                strList.add(slug)
            }
        }
        return strList
    }

    /**
     * Mutates the given request and returns the same object, so it can be built inline at the call
     * site.
     */
    private fun setEmailContent(
        campaignReq: CampaignReq,
        emailText: String,
        emailSubject: String
    ): CampaignReq {
        campaignReq.email_text = emailText
        campaignReq.email_subject = emailSubject
        return campaignReq
    }

    private fun setSmsContent(campaignReq: CampaignReq, smsContent: String): CampaignReq {
        campaignReq.sms_text = smsContent
        return campaignReq
    }

    /**
     * Used only for the create or update request; title and description are taken from the text
     * fields as typed.
     */
    private fun setTitleAndDescription(
        campaignReq: CampaignReq,
        title: String,
        description: String
    ): CampaignReq {
        campaignReq.title = title
        campaignReq.description = description
        return campaignReq
    }


}
