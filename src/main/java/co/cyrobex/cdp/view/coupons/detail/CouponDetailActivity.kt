/*
 * Shows one coupon passed in through the intent and lets the user toggle its activation, edit it
 * in another screen, or delete it after confirming in a dialog inside the layout. onCreate reads
 * the coupon from the extras, sets the toolbar title and fills the text views, then observes the
 * view model's update and delete results and wires the buttons. Both actions go through the view
 * model: a slug, and for updates a request, is set on it before updateCoupon or deleteCoupon is
 * called. An update result replaces the held coupon, and a delete result leaves the screen.
 */
package co.cyrobex.cdp.view.coupons.detail

import co.cyrobex.common.config.AdConfig
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton

import co.cyrobex.cdp.view.base.BaseActivity
import co.cyrobex.cdp.view.coupons.add.AddCouponActivity
import co.cyrobex.cdpModel.coupon.Coupon
import co.cyrobex.cdpModel.coupon.CouponReq
import co.cyrobex.cdpModel.coupon.detail.CouponDetailData


import app.shared.main.R
import co.cyrobex.cdp.presentation.coupon.CouponViewModel
import app.ui.visibility.hide
import app.ui.visibility.show
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.lifecycle.Observer

class CouponDetailActivity : BaseActivity() {

    /**
     * Both stay null when the extra is missing or cannot be read; the activation and delete
     * buttons then do nothing.
     */
    var couponId: Int? = null
    var coupon: Coupon? = null

    private val viewModel: CouponViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<CouponViewModel>()
    }

    /**
     * Matched in onActivityResult to recognise the result coming back from the edit screen.
     */
    var editRequestCode = 181

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_detail)
        // Must run before setupToolbar, because the title and the bound views both read coupon.
        readCouponFromIntent()
        setupToolbar()
        observeViewModel()
        setupClickListeners()
    }

    private fun readCouponFromIntent() {
        val extras = intent?.extras
        extras?.let {
            try {
                // The extra is expected to be a map from coupon id to coupon; any exception here,
                // such as a failed cast, is swallowed and both fields stay null.
                val lastTime =
                    extras.getSerializable("COUPON_EXTRA_DATA") as HashMap<Int, Coupon>?
                if (lastTime != null) {
                    // Only the first key is used: for a one-entry map {7 to coupon}, couponId
                    // becomes 7 and coupon the mapped value.
                    val ids = ArrayList(lastTime.keys)
                    if (ids.isNotEmpty()) {
                        val id = ids[0]
                        if (id != null) {
                            couponId = id
                            coupon = lastTime[couponId]
                        }
                    }
                }
            } catch (e: Exception) {
            }

        }
    }

    @SuppressLint("SetTextI18n")
    fun setupToolbar() {
        // The title appends the coupon title to the detail label and falls back to the plain label
        // when there is no coupon.
        coupon?.let {
            activityHelper
                .setActionBarTitle(supportActionBar, getString(R.string.coupon_detail) + " " + it.title)
        } ?: kotlin.run {
            activityHelper
                .setActionBarTitle(supportActionBar, getString(R.string.coupon_detail))
        }

        bindCouponViews()
    }

    @SuppressLint("SetTextI18n")
    private fun bindCouponViews() {
        coupon?.let { coupon ->
            findViewById<TextView>(R.id.coupon_code_txv).text =
                coupon.coupon_code ?: getString(R.string.dash)
            findViewById<TextView>(R.id.coupon_title_txv).text =
                coupon.title ?: getString(R.string.dash)

            // Only "percentage" and "fixed_price" get a label; any other value, null included,
            // shows a dash.
            findViewById<TextView>(R.id.coupon_type_txv).text = when (coupon.promo_type) {
                "percentage" ->
                    getString(R.string.percentage) ?: getString(R.string.dash)
                "fixed_price" ->
                    getString(R.string.fixed_price) ?: getString(R.string.dash)
                else ->
                    getString(R.string.dash)
            }

            // toInt shows the count as a whole number; a null count shows a dash.
            findViewById<TextView>(R.id.coupon_used_count_txv).text =
                coupon.used_count?.toInt()?.toString() ?: getString(R.string.dash)

            findViewById<TextView>(R.id.coupon_activation_txv).text = coupon.is_active?.let {
                if (it)
                    getString(R.string.active) ?: getString(R.string.dash)
                else
                    getString(R.string.un_active) ?: getString(R.string.dash)
            } ?: getString(R.string.dash)

            // The button offers the opposite action: an active coupon shows the deactivate label,
            // while an inactive or unknown one shows the activate label.
            findViewById<AppCompatButton>(R.id.coupons_activation_btn).text =
                coupon.is_active?.let {
                    if (it)
                        getString(R.string.de_active_coupon) ?: getString(R.string.active_coupon)
                    else
                        getString(R.string.active_coupon) ?: getString(R.string.active_coupon)
                } ?: getString(R.string.active_coupon)
        }
    }


    private fun observeViewModel() {
        viewModel.getUpdateCouponData().observe(this, couponDetailObserver)
        viewModel.getDeleteCouponData().observe(this, closeObserver)
    }

    /**
     * Results without a coupon are ignored; applyCoupon stores the new coupon but does not rebind
     * the views.
     */
    val couponDetailObserver = Observer<CouponDetailData> {
        it?.let {
            it.coupon?.let { coupon ->
                applyCoupon(coupon)
            }
        }
    }
    /**
     * Any non-null delete result closes the screen, whatever it contains.
     */
    val closeObserver = Observer<CouponDetailData> {
        it?.let {
            closeScreen()
        }
    }

    private fun closeScreen() {
        // couponId is stored in AdConfig even when it is null, and this happens before going back.
        AdConfig.setPendingPosition(couponId)
        onBackPressed()
    }

    private fun applyCoupon(coupon: Coupon) {
        this.coupon = coupon
        // Raises AdConfig's refresh flag so that another screen can react to the change.
        AdConfig.setRefreshRequired(true)
    }

    /**
     * Despite the name, this deletes the coupon: it sets the slug and calls deleteCoupon, and
     * makes no call when the coupon or its slug is null.
     */
    private fun loadCouponDetail() {
        coupon?.let {
            it.slug?.let {
                viewModel.setSlug(it)
                viewModel.deleteCoupon()
            }
        }
    }

    fun setupClickListeners() {
        findViewById<AppCompatButton>(R.id.coupons_activation_btn).setOnClickListener {
            coupon?.let {
                // The request carries the negated state, so is_active true sends false, and the
                // labels are switched at once. A null is_active sends the request without that
                // field, and a null slug leaves the view model's earlier slug in place.
                val req = CouponReq()
                it.is_active?.let {
                    req.is_active = !it
                    updateActivationState(it)
                }
                viewModel.setCouponReq(req)
                it.slug?.let { viewModel.setSlug(it) }
                viewModel.updateCoupon()
            }
        }

        findViewById<AppCompatButton>(R.id.coupons_edit_btn).setOnClickListener {
            //on edit clicked
            openEditCoupon()
        }

        findViewById<AppCompatButton>(R.id.coupons_delete_btn).setOnClickListener {
            showDialogWithTitle(getString(R.string.delete_coupon_title))
        }
        //dialog click listeners
        findViewById<View>(R.id.dialog_lay).findViewById<AppCompatButton>(R.id.cancel_btn)
            .setOnClickListener {
                hideDialog()
            }
        // Confirming starts the delete and hides the dialog; the result comes back through
        // closeObserver.
        findViewById<View>(R.id.dialog_lay).findViewById<CircularProgressButton>(R.id.ok_btn)
            .setOnClickListener {
                loadCouponDetail()
                hideDialog()
            }
        // Tapping the dialog's background also dismisses it.
        findViewById<View>(R.id.dialog_lay).setOnClickListener {
            hideDialog()
        }
    }

    /**
     * Takes the state from before the toggle: false shows the deactivate label and the active
     * status.
     */
    private fun updateActivationState(isActiveValue: Boolean) {
        findViewById<AppCompatButton>(R.id.coupons_activation_btn).text =
            if (!isActiveValue) getString(R.string.de_active_coupon) else getString(R.string.active_coupon)
        findViewById<TextView>(R.id.coupon_activation_txv).text =
            if (!isActiveValue) getString(R.string.active) else getString(R.string.un_active)
    }

    private fun openEditCoupon() {
        val intent = Intent(this, AddCouponActivity::class.java)
        // Here the coupon itself is sent, not a map, under the same key that onActivityResult
        // reads back.
        intent.putExtra("COUPON_EXTRA_DATA", coupon)
        startActivityForResult(intent, editRequestCode)
    }


    @SuppressLint("SetTextI18n")
    fun showDialogWithTitle(title: String) {
        findViewById<View>(R.id.dialog_lay).findViewById<TextView>(R.id.dialog_fragment_title_text).setText(
            title
        )
        findViewById<View>(R.id.dialog_lay).show()
    }

    private fun hideDialog() {
        // The title is cleared before hiding, so each showDialogWithTitle call sets it again.
        findViewById<View>(R.id.dialog_lay).findViewById<TextView>(R.id.dialog_fragment_title_text)
            .setText(
                ""
            )
        findViewById<View>(R.id.dialog_lay).hide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult $requestCode $resultCode")

        // Only an OK result from the edit request is handled; a failed cast is logged and leaves
        // the views unchanged. Only the views are rebound, so the toolbar title keeps its earlier
        // text.
        if (requestCode == editRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                try {
                    this.coupon =
                        data.getSerializableExtra("COUPON_EXTRA_DATA") as Coupon
                    bindCouponViews()
                } catch (e: Exception) {
                    Timber.d("onactivityForResult $e")
                }
            }
        }
    }

}
