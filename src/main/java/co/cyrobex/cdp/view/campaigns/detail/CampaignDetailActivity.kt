/*
 * Shows one campaign's details and lets the user schedule it. onCreate reads the campaign from the
 * intent, uses its slug to have CampaignViewModel fetch fresh data, and binds the buttons. Three
 * observers then drive the screen: fetched data repopulates the views, a status reply updates the
 * dialogs, and a failure state is parsed for an error message. The send button opens a run dialog
 * whose OK button submits status "scheduled". A "scheduled" reply swaps that dialog for a
 * congratulation overlay, and back presses close any visible overlay before leaving the screen.
 */
package co.cyrobex.cdp.view.campaigns.detail

import co.cyrobex.cdp.view.base.fadeIn
import co.cyrobex.cdp.view.base.fadeOut
import co.cyrobex.common.config.AdConfig
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton

import co.cyrobex.cdp.R
import co.cyrobex.cdp.view.base.BaseActivity
import co.cyrobex.cdp.viewmodel.campaign.CampaignViewModel
import co.cyrobex.cdpModel.campaign.Campaign
import co.cyrobex.cdpModel.campaign.detail.CampaignDetailData
import co.cyrobex.common.state.ResultState
import co.cyrobex.common.view.ViewUtils

import org.json.JSONException
import org.json.JSONObject

import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class CampaignDetailActivity : BaseActivity() {

    //data extracted from intent
    private var campaign: Campaign? = null

    private val campaignViewModel: CampaignViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(co.cyrobex.cdp.R.layout.activity_campaign_detail)

        // readCampaignExtra must run first, because observeViewModel reads campaign's slug to
        // start the fetch.
        readCampaignExtra()
        observeViewModel()
        initViews()
        bindSendButtons()
    }


    /**
     * Fades out and hides the congratulation overlay; back press and the see-detail button use it
     * to close that overlay.
     */
    fun showCongratsDialog() {
        activityHelper.fadeOut(findViewById(R.id.campaign_cong_dialog))
        ViewUtils.hide(findViewById(R.id.campaign_cong_dialog))
    }

    /**
     * Fades out and hides the run dialog; cancel, back press and status replies use it to close
     * the dialog.
     */
    fun showRunDialog() {
        activityHelper.fadeOut(findViewById(R.id.run_campaign_dialog))
        ViewUtils.hide(findViewById(R.id.run_campaign_dialog))
    }

    /**
     * Read campaign data from extra
     */
    private fun readCampaignExtra() {
        // A missing extra, or one that is not a Campaign, is swallowed and leaves campaign null,
        // so observeViewModel starts no fetch.
        intent?.let { it ->
            it.extras?.let {b ->
                try {
                    campaign = b.getSerializable("CAMPAIGN_EXTRA_DATA") as Campaign
                }catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Replaces the campaign read from the intent with the fetched one, so later submits use the
     * fetched slug; null data or a null campaign leaves the loading view in place.
     */
    private val campaignDataObserver: Observer<CampaignDetailData> = Observer {
        it?.let {h ->
            h.campaign?.let {c ->
                campaign = c
                populateViews()
                showLoadingOrContent()
            }
        }
    }

    /**
     * Handles a status reply: updates the dialogs for the returned status, hides the send button
     * and flags campaigns as changed in AdConfig.
     */
    private val campaignStatusObserver: Observer<CampaignDetailData> = Observer {
        it?.let {c ->
            c.campaign?.let {c ->
                updateButtonsByStatus(c.status)
                ViewUtils.hide(findViewById(R.id.campaign_detail_send_btn))
                AdConfig.setCampaignsChanged(true)
            }
        }

        // Runs for every emission, even one without a campaign, so the OK spinner always stops.
        stopButtonLoading(findViewById<RelativeLayout>(R.id.run_campaign_btn_lay).findViewById(R.id.ok_btn))
    }

    private val campaignStateObserver: Observer<ResultState> = Observer {
        updateLayoutState(findViewById(R.id.campaign_detail_lay))

        Timber.d(it.toString())
        when(it){
            is ResultState.NoInternetState -> {

            }

            is ResultState.FailureState ->   {
                handleErrorResponse(it.message)
            }
            else -> {}
        }

        updateLayoutState(findViewById(R.id.campaign_detail_lay))

        // Stops the OK spinner on every state change, failures included.
        stopButtonLoading(findViewById<RelativeLayout>(R.id.run_campaign_btn_lay).findViewById(R.id.ok_btn))
    }

    fun populateViews() {

        campaign?.also {
            activityHelper.setActionBarTitle(supportActionBar, getString(R.string.campaign_detail)+" ${it.title}")
            findViewById<TextView>(R.id.campaign_detail_title).text =
                getString(R.string.campaign_name)+": ${it.title}"

            it.email_subject?.let {
                findViewById<TextView>(R.id.campaign_detail_subject).text =
                    getString(R.string.message_Subject)+": $it"
                ViewUtils.show(findViewById(R.id.campaign_detail_subject))
            }

            // The no-message text is the default, email_text replaces it and sms_text replaces
            // that, so a campaign with both shows only the SMS text. The HTML is parsed but then
            // concatenated into a String, so only its plain text remains.
            var content = getString(R.string.no_message_for_this_campaign)
            it.email_text?.let {
                // The two-argument fromHtml exists only from API 24 (N); older devices fall back
                // to the deprecated one-argument form.
                content = getString(R.string.message_content)+ ": "+if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(it)
                }
            }

            it.sms_text?.let {
                content = getString(R.string.message_content)+": ${it}"

            }

            findViewById<TextView>(R.id.campaign_detail_content).text =
                content


            // A null sent_at shows the not-sent text instead of a formatted date.
            findViewById<TextView>(R.id.campaign_detail_date).text = it.sent_at?.let {
                getString(R.string.sent_at)+": ${activityHelper.formatDate(it)}"}?:
                    // not sent
            getString(R.string.campaign_isnt_send_yet)

            // A null count sets the text to null, which leaves the TextView blank.
            findViewById<TextView>(R.id.campaign_detail_send_count_txv).text = it.customers_count?.toInt()?.toString()
            findViewById<TextView>(R.id.campaign_detail_visit_count_txv).text = it.visit_count?.toInt()?.toString()
            findViewById<TextView>(R.id.campaign_detail_received_count_txv).text = it.received_count?.toInt()?.toString()


            acknowledgeString(getString(R.string.campaign_detail)+" ${it.title}")

            // Only "draft" and "scheduled" change the send button; any other status leaves it as
            // it was.
            it.status?.let {
                when(it) {

                    "draft" -> ViewUtils.show(findViewById(R.id.campaign_detail_send_btn))
                    "scheduled" -> ViewUtils.hide(findViewById(R.id.campaign_detail_send_btn))
                }
            }
        }?: run {
            // Without a campaign, only the generic detail title is passed to acknowledgeString.
            acknowledgeString(getString(R.string.campaign_detail))
        }
    }

    fun showLoadingOrContent() {
        ViewUtils.hide(findViewById(R.id.campaign_detail_loading))
        ViewUtils.show(findViewById(R.id.campaign_detail_lay))
    }

    fun observeViewModel() {
        // The fetch starts only when both campaign and its slug are non-null, and the slug is set
        // before fetch is called.
        campaign?.let {
            it.slug?.let {
                it?.let {
                    campaignViewModel.setSlug(it)
                    campaignViewModel.fetch()
                }
            }
        }

        // The observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        campaignViewModel.campaignData().observe(this, campaignDataObserver)
        campaignViewModel.campaignStatus().observe(this, campaignStatusObserver)
        campaignViewModel.campaignState().observe(this, campaignStateObserver)
    }

    fun initViews() {

    }
    /**
     * Closes the run dialog first and then fades in the congratulation overlay, so only the
     * overlay is left showing.
     */
    fun showCongratsAfterScheduling() {
        showRunDialog()
        ViewUtils.show(findViewById(R.id.campaign_cong_dialog))
        activityHelper.fadeIn(findViewById(R.id.campaign_cong_dialog))
    }

    fun onSendClicked() {
        // The run dialog's OK and cancel buttons are relabelled as send and send later before the
        // dialog is shown.
        setOkButtonText(getString(R.string.send), findViewById<RelativeLayout>(R.id.run_campaign_btn_lay).findViewById(R.id.ok_btn))
        setCancelButtonText(getString(R.string.send_later),  findViewById<RelativeLayout>(R.id.run_campaign_btn_lay).findViewById(R.id.cancel_btn))

        ViewUtils.show(findViewById(R.id.run_campaign_dialog))
        activityHelper.fadeIn(findViewById(R.id.run_campaign_dialog))
    }

    fun handleErrorResponse(errorJSON: String?) {
        Timber.d(errorJSON.toString())
        // Null input is ignored; a body that is not valid JSON, or whose parsing throws, is only
        // logged.
        errorJSON?.let {
            var jObjError: JSONObject?
            try {
                jObjError = JSONObject(it)
                parseErrors(jObjError!!)

                // parse validation errors

            } catch (e:Exception) {
                Timber.d(e.localizedMessage.toString())
            }
        }
    }

    fun applyCampaignStatus(campaignVM: CampaignViewModel, slug: String?, status: String?) {
        // Does nothing when slug is null; otherwise it sets the status and then submits.
        slug?.let {
            campaignVM.setStatus(status)
            campaignVM.submit()
        }
    }

    @Throws(JSONException::class)
    fun parseErrors(jObjError: JSONObject) {
        Timber.d(jObjError.toString())
        var errors = activityHelper.getJsonObject(jObjError, "errors")


        var formErrors = activityHelper.getJsonObject(errors, "form_errors")

        var general_errors = activityHelper.getString(errors, "general_errors")

        displayMessage(general_errors)

    }

    fun bindSeeDetailButton() {
        findViewById<CircularProgressButton>(R.id.campaign_see_detail_btn).setOnClickListener {
            showCongratsDialog()
        }
    }

    /**
     * Wires the detail send button, the run dialog buttons and the congratulation overlay's
     * button, once and after setContentView.
     */
    fun bindSendButtons() {

        findViewById<CircularProgressButton>(R.id.campaign_detail_send_btn).setOnClickListener {
            onSendClicked()
        }

        bindRunCampaignButtons()
        bindSeeDetailButton()

    }
    fun bindRunCampaignButtons() {
        // OK starts its spinner and submits "scheduled" for the current campaign; the status and
        // state observers both stop the spinner.
        findViewById<RelativeLayout>(R.id.run_campaign_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn).setOnClickListener {
            startButtonLoading(findViewById<RelativeLayout>(R.id.run_campaign_btn_lay).findViewById<CircularProgressButton>(R.id.ok_btn))
            applyCampaignStatus(campaignViewModel, campaign?.slug, "scheduled")
        }

        findViewById<RelativeLayout>(R.id.run_campaign_btn_lay).findViewById<AppCompatButton>(R.id.cancel_btn).setOnClickListener {
            // The run dialog is hidden first, so unless the congratulation overlay is visible, the
            // following back press finds no overlay and leaves the screen.
            showRunDialog()
            onBackPressed()
        }
    }

    fun updateButtonsByStatus(status: String?) {
        status?.let {
            // A "draft" reply only closes the run dialog, while "scheduled" swaps it for the
            // congratulation overlay; other statuses change neither.
            when(status) {
                "draft" -> {
                    showRunDialog()
                }

                "scheduled" -> {
                    showCongratsAfterScheduling()
                }
            }
        }
    }
    fun setOkButtonText(txt: String, okBtn: CircularProgressButton?) {
        okBtn?.text = txt
    }

    fun setCancelButtonText(txt: String, cancelBtn: Button?) {
        cancelBtn?.text = txt
    }

    //on back press
    override fun onBackPressed() {
        // The congratulation overlay is checked first, so when both are visible, one back press
        // closes only that overlay.
        if (ViewUtils.isVisible(findViewById(R.id.campaign_cong_dialog))) {
            showCongratsDialog()
        }else if (ViewUtils.isVisible(findViewById(R.id.run_campaign_dialog))) {
            showRunDialog()
        }else
            // on back press
            super.onBackPressed()
    }
}
