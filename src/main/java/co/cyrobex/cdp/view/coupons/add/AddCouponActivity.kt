/*
 * Shows a form that creates a new coupon, or edits one passed in the launching intent, and sends
 * the form's contents through CouponViewModel. onCreate reads the intent extra, subscribes to the
 * view model's created, updated and request-state LiveData, builds the coupon type spinner and
 * fills the form when editing, then wires the buttons. The spinner and the activation switch store
 * promoType and isActive, which submitCoupon reads to build a CouponReq. Whether a coupon was
 * stored decides between update and create. Failures arrive as JSON error text that is spread over
 * per-field and general error messages, and every observer stops the OK button's loading state
 * that a click started.
 */
package co.cyrobex.cdp.view.coupons.add

import co.cyrobex.common.config.AdConfig
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton

import co.cyrobex.cdp.R
import co.cyrobex.cdp.presentation.adapter.spinner.CampaignSpinnerAdapter
import co.cyrobex.cdp.presentation.coupon.CouponViewModel
import co.cyrobex.cdp.view.base.BaseActivity
import co.cyrobex.cdpModel.coupon.Coupon
import co.cyrobex.cdpModel.coupon.CouponReq
import co.cyrobex.cdpModel.coupon.detail.CouponDetailData
import app.ui.visibility.hide
import app.ui.visibility.show
import co.cyrobex.common.state.ResultState

import co.cyrobex.common.Logger
import kotlinx.android.synthetic.main.activity_add_coupon.*

import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddCouponActivity : BaseActivity() {

    /**
     * Set from the intent extra before the screen is built; non-null means edit mode, and it is
     * replaced by the server's copy after a create or update.
     */
    private var coupon: Coupon? = null
    /**
     * Becomes "percentage" or "fixed_price" only when the spinner picks a type; while null,
     * submitCoupon sets no promo fields.
     */
    private var promoType: String? = null
    /**
     * Kept in step with the activation switch by updateActiveState and sent as is_active.
     */
    private var isActive: Boolean = false
    private val viewModel by viewModel<CouponViewModel>()

    /**
     * A null data object or coupon skips the success path, but the OK button still stops loading.
     */
    private val couponDetailObserver = Observer<CouponDetailData> { couponDetailData ->
        couponDetailData?.coupon?.let { coupon ->
            onCouponCreated(coupon)
        }
        activityHelper.stopLoading(coupon_btn_view.findViewById<CircularProgressButton>(R.id.ok_btn))
    }
    private val couponUpdateObserver = Observer<CouponDetailData> { couponDetailData ->
        couponDetailData?.coupon?.let { coupon ->
            onCouponUpdated(coupon)
        }
        activityHelper.stopLoading(coupon_btn_view.findViewById<CircularProgressButton>(R.id.ok_btn))
    }

    /**
     * Sets the refresh flag in AdConfig, then calls onBackPressed twice after the message.
     */
    private fun onCouponCreated(it: Coupon) {
        this.coupon = it
        showMessage(getString(R.string.coupon_created))
        AdConfig.setRefreshRequired(true)
        onBackPressed()
        onBackPressed()
    }

    /**
     * Stays on this screen and stores the updated coupon as the OK result under
     * "COUPON_EXTRA_DATA", so the caller receives it when the activity finishes.
     */
    private fun onCouponUpdated(it: Coupon) {
       coupon = it
        AdConfig.setRefreshRequired(true)
        showMessage(getString(R.string.datas_updated))
        val intent = Intent()
        intent.putExtra("COUPON_EXTRA_DATA", it)
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Any state ends the loading state, but only a FailureState shows errors.
     */
    private val requestStateObserver = Observer<ResultState> { resultState ->
        activityHelper.hideKeyboard(this)
        Logger.log("$resultState")
        if (resultState is ResultState.FailureState) {
            renderFailure(resultState.message)
        }
        activityHelper.hideKeyboard(this)
        activityHelper.stopLoading(coupon_btn_view.findViewById<CircularProgressButton>(R.id.ok_btn))
    }

    /**
     * Null texts become empty strings, and amounts are converted with toInt, so a fractional value
     * such as 12.75 would show as 12.
     */
    private fun populateForm(it: Coupon) {
        coupon_title_edt.setText(it.title ?: "")
        coupon_code_edt.setText(it.coupon_code ?: "")
        Logger.log("pt ${it.promo_type}")
        when (it.promo_type) {
            "percentage" -> {
                // Positions 1 and 2 follow the list order built in setupCouponTypeSpinner;
                // promoType is set by the spinner listener, not here.
                coupon_type_spinner.setSelection(1)
                showPercentageFields()
            }
            "fixed_price" -> {
                showFixedPriceFields()
                coupon_type_spinner.setSelection(2)
            }
        }
        coupon_fix_price_amount_edt.setText(it.promo_amount?.toInt()?.toString() ?: "")
        coupon_promo_percent_edt.setText(it.promo_percent?.toInt()?.toString() ?: "")
        coupon_max_amount_edt.setText(it.promo_max?.toInt()?.toString() ?: "")
        // A null is_active leaves the switch, its label and isActive at their defaults.
        it.is_active?.let { isChecked ->
            coupon_activation_switch.isChecked = isChecked
            // The switch listener is attached later in setupButtons, so setting isChecked alone
            // would not update isActive or the label; this call does both.
            coupon_activation_switch.updateActiveState(isChecked)
        }
    }

    /**
     * readCouponExtra must run before initializeScreen, which uses the stored coupon to choose
     * between edit and add mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_coupon)
        readCouponExtra()
        observeViewModel()
        initializeScreen()
        setupButtons()
    }

    /**
     * Observes the view model's LiveData objects
     */
    private fun observeViewModel() {
        viewModel.createdCoupon().observe(this, couponDetailObserver)
        viewModel.updatedCoupon().observe(this, couponUpdateObserver)
        viewModel.requestState().observe(this, requestStateObserver)
    }

    private fun initializeScreen() {
        setupCouponTypeSpinner()
        // Edit mode builds a title from "Edit" plus the coupon title; add mode sets the action bar
        // title instead.
        coupon?.let { coupon ->
            acknowledgeString("${getString(R.string.edit)} ${coupon.title}")
            populateForm(coupon)
        } ?: run {
            activityHelper.setActionBarTitle(supportActionBar, getString(R.string.add_new_coupon))
        }
    }

    /**
     * A missing extra, or one that fails the cast, leaves coupon null, and the screen opens in add
     * mode; exceptions are swallowed.
     */
    private fun readCouponExtra() {
        intent?.extras?.let { bundle ->
            try {
                coupon = bundle.getSerializable("COUPON_EXTRA_DATA") as Coupon?
            } catch (e: Exception) { }
        }
    }

    private fun setupCouponTypeSpinner() {
        val list = ArrayList<String>()
        // Position 0 is a prompt, and selecting it leaves promoType as it was.
        list.add(getString(R.string.select_coupon_type))
        list.add(getString(R.string.percentage))
        list.add(getString(R.string.fixed_price))
        val campaignSpinnerAdapter = CampaignSpinnerAdapter()
        campaignSpinnerAdapter.setItems(list)
        coupon_type_spinner.adapter = campaignSpinnerAdapter
        coupon_type_spinner.setSelection(0)

        coupon_type_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Compares the shown label with the string resources, so the mapping follows the
                // labels rather than the position.
                val selected = coupon_type_spinner.selectedItem.toString()
               Logger.log("coupon_type_spinner $selected")
                when {
                    selected == getString(R.string.percentage) -> {
                        promoType = "percentage"
                        showPercentageFields()
                    }
                    selected == getString(R.string.fixed_price) -> {
                        promoType = "fixed_price"
                        showFixedPriceFields()
                    }
                }
                Logger.log("coupon_type_spinner $promoType")
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
                // Do nothing here
            }
        }
    }

    private fun showFixedPriceFields() {
        coupon_fix_price_amount_layout.show()
        coupon_max_amount_layout.hide()
        coupon_promo_percent_layout.hide()
    }

    private fun showPercentageFields() {
        coupon_max_amount_layout.show()
        coupon_promo_percent_layout.show()
        coupon_fix_price_amount_layout.hide()
    }

    /**
     * Text that is not valid JSON, or that fails while errors are shown, is only logged.
     */
    private fun renderFailure(message: String?) {
      Logger.log("renderFailure $message")
      message?.let { errorMessage ->
          try {
              val jObjError = JSONObject(errorMessage)
              jObjError.showFormErrors()
          } catch (e: Exception) {
             Logger.log(e.localizedMessage.toString())
          }
      }
    }

    /**
     * Reads the shape {"errors": {"form_errors": {...}, "general_errors": [...]}} and routes the
     * errors for the five form fields and the general list to their views.
     */
    @Throws(JSONException::class)
    private fun JSONObject.showFormErrors() {
        val errors = activityHelper.getJsonObject(this, "errors")
        val formErrors = activityHelper.getJsonObject(errors, "form_errors")
        val generalErrors = activityHelper.getJsonArray(errors, "general_errors")

        showFieldError(formErrors, "title", coupon_title_layout, coupon_title_edt)

        showFieldError(formErrors, "coupon_code", coupon_code_layout, coupon_code_edt)

        showFieldError(formErrors, "promo_percent", coupon_promo_percent_layout, coupon_promo_percent_edt)

        showFieldError(formErrors, "promo_amount", coupon_fix_price_amount_layout, coupon_fix_price_amount_edt)

        showFieldError(formErrors, "promo_max", coupon_max_amount_layout, coupon_max_amount_edt)

        showGeneralErrors(generalErrors)
    }

    private fun setupButtons() {

        coupon_btn_view.findViewById<CircularProgressButton>(R.id.ok_btn).setOnClickListener {
            val btn = coupon_btn_view.findViewById<CircularProgressButton>(R.id.ok_btn)
            activityHelper.startLoading(btn)
            submitCoupon()
        }

        coupon_btn_view.findViewById<AppCompatButton>(R.id.cancel_btn).setOnClickListener {
            onBackPressed()
        }

        // Setting isChecked in code after this point also runs this listener.
        coupon_activation_switch.setOnCheckedChangeListener { compoundButton, isChecked ->
            Logger.log("activity_status $isChecked")
            compoundButton.updateActiveState(isChecked)
        }
    }

    /**
     * Stores the state for submitCoupon and sets the switch's own text to the matching active or
     * inactive label.
     */
    private fun CompoundButton.updateActiveState(isChecked: Boolean) {
        isActive = isChecked
        val stringId = if (isChecked) {
            R.string.coupon_is_active
        } else if (!isChecked) {
            R.string.coupon_is_not_active
        } else {
            return
        }
        this.text = getString(stringId)
    }

    /**
     * Empty number fields are left unset, and the fields of the other promo type are sent as 0.
     * For example, percentage with "15" and an empty max gives promo_percent 15, promo_max unset
     * and promo_amount 0.
     */
    private fun submitCoupon() {
        val req = CouponReq()
        req.title = coupon_title_edt.text.toString()
        req.coupon_code = coupon_code_edt.text.toString()
        req.is_active = isActive
        when (promoType) {
            "percentage" -> {
                req.promo_type = "percentage"
                val promoPercent = coupon_promo_percent_edt.text.toString()
                val maxAmount = coupon_max_amount_edt.text.toString()

                if (promoPercent.isNotEmpty()) req.promo_percent = promoPercent.toInt()
                if (maxAmount.isNotEmpty()) req.promo_max = maxAmount.toInt()
                req.promo_amount = 0
            }
            "fixed_price" -> {
                req.promo_type = "fixed_price"
                val fixedPriceAmount = coupon_fix_price_amount_edt.text.toString()
                if (fixedPriceAmount.isNotEmpty()) req.promo_amount = fixedPriceAmount.toInt()

                req.promo_percent = 0
                req.promo_max = 0
            }
        }

        // The request is handed to the view model before either call below, which sends it.
        viewModel.setCouponRequest(req)

        // The slug is set only in edit mode, where the update needs it to name the coupon.
        coupon?.slug?.let {
            viewModel.setCouponSlug(it)
        }
        // An existing coupon is updated, otherwise a new one is created
        coupon?.let {
            viewModel.updateCoupon()
        } ?: run {
            viewModel.createCoupon()
        }
    }
}
