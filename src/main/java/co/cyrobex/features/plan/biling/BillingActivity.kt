/*
 * Shows the user's current plan and the subscription products in a pager, and runs purchases
 * through Play Billing. onCreate sets up the SKU list, loads the profile and purchase plans from
 * PlanViewModel, and subscribes to BillingClientLifecycle and BillingViewModel. When product
 * details arrive the pager is built, and a list click or the upgrade button maps the chosen
 * product id to one BillingViewModel purchase call. That view model's buy event returns flow
 * params that are launched here, and updated purchases are registered, acknowledged and posted
 * through PlanViewModel. The fields skus and mPager are shared between pager setup, onSkusLoaded
 * and the upgrade button.
 */
package co.cyrobex.features.plan.biling

import app.util.setActionBarTitle
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import app.billing.BillingViewModel
import app.billing.ContentViewModel
import app.plans.databinding.BillingActivityBinding
import co.cyrobex.common.Logger
import resources.R
import app.billing.ui.PlanPagerAdapter
import app.billing.ui.SkuClickListener
import app.billing.ui.SkuListAdapter
import app.billing.ui.SkuListCallback
import app.util.AppConstants
import app.util.toJalaliDate
import app.plans.viewmodel.PlanViewModel
import app.ui.visibility.hide
import app.ui.visibility.show
import co.cyrobex.common.BaseAppCompatActivity
import co.cyrobex.common.CustomViewPager
import co.cyrobex.formModel.account.profile.FormProfileData
import co.cyrobex.mainRepository.billing.BillingClientLifecycle
import co.cyrobex.model.plans.purchase.PurchasePlansRes

import com.android.billingclient.api.Purchase

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

class BillingActivity : BaseAppCompatActivity(), SkuListCallback {

    private val planViewModel: PlanViewModel by viewModel()
    private val subscriptionViewModel: BillingViewModel by viewModel()
    private val purchaseViewModel: ContentViewModel by viewModel()
    /**
     * Injected by Koin and attached to this activity's lifecycle in observeViewModels, so it
     * follows the activity's state.
     */
    private val billingLifecycle: BillingClientLifecycle by inject()
    private lateinit var skusAdapter: SkuListAdapter
    private lateinit var binding: BillingActivityBinding
    /**
     * Null until onSkusLoaded runs, and while it is null or empty the upgrade button does nothing.
     * The button indexes it with the pager's current page, so its order must match the pages.
     */
    private var skus: ArrayList<ProductDetails>? = null
    /**
     * Assigned only in setupPager, which runs when SKU details arrive; because it is lateinit,
     * reading it before then throws.
     */
    private lateinit var mPager: CustomViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BillingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar.setActionBarTitle(getString(R.string.upgarde))
        setupSkusList()
        observeProfile()
        observeViewModels()
    }

    override fun onResume() {
        super.onResume()
        // Loading again on resume refreshes the plan name and expiry, for example after coming
        // back from the Play Store subscriptions page.
        observeProfile()
    }


    /**
     * Kept in one field so the repeated observe calls from onResume pass the same instance;
     * LiveData ignores an observer that is already registered with the same owner.
     */
    private val purchasePlansObserver = Observer<PurchasePlansRes> { res -> onPurchasePlansReceived(res) }

    private fun observeProfile() {
        planViewModel.loadProfile()

        planViewModel.loadPurchasePlans()

        planViewModel.purchasePlansResponse.observe(this, purchasePlansObserver)

        planViewModel.profileData.observe(this, { value -> notifyProfileChange(value) })
    }

    /**
     * Every level is nullable, and any null leaves that text as it was. The expiry view is shown
     * only when to_date converts to a Jalali date.
     */
    private fun notifyProfileChange(value: FormProfileData?) {
        value?.profile?.let { profile ->
            profile.plan?.let { plan ->
                plan.title?.let { title ->
                    binding.planNameText.text =
                        "${getString(R.string.current_plan)} : $title"
                }
                plan.slug?.let {
                    // The slug is stored in AppConstants.refreshToken, with "standard" mapped to
                    // "plus"; a slug of "pro" is stored unchanged.
                    AppConstants.refreshToken = (
                        if (it == "standard") {
                            "plus"
                        } else {
                            it
                        }
                    )
                }
            }
            profile.plan_detail?.let { planDetail ->
                planDetail.to_date?.let { to_date ->
                    to_date.toJalaliDate()?.let { jalaliDate ->
                        binding.planExpirationTxv.text =
                            "${getString(R.string.expiration_date)} : $jalaliDate"
                        binding.planExpirationTxv.show()
                    }
                }
            }
        }

    }


    /**
     * Stores the loaded SKUs so the upgrade button can pick the one shown in the pager.
     *
     * @param sku the available SKUs
     */
    override fun onSkusLoaded(sku: ArrayList<ProductDetails>) {
        skus = sku
    }

    /**
     * The billing lifecycle is attached before the observers below are registered, so it tracks
     * this activity from the start.
     */
    private fun observeViewModels() {

        // Track the app state
        lifecycle.addObserver(billingLifecycle)

        // Register purchases when they are updated
        billingLifecycle.purchases.observe(this, { purchaseList ->
            purchaseList?.let { registerPurchases(it) }
        })

        // Launch billing flow
        subscriptionViewModel.buyEvent.observe(this, { billingFlowParams ->
            billingFlowParams?.let { launchBillingFlow(it) }
        })


        // A null id is allowed here; openPlayStoreSubscriptionsEvent falls back to a default
        // product.
        subscriptionViewModel.openPlayStoreSubscriptionsEvent.observe(this, { openPlayStoreSubscriptionsEvent(it) })

        // Observe state of SKU details
        billingLifecycle.skusWithSkuDetails.observe(this, { skusWithSkuDetails ->
            skusWithSkuDetails?.let {
                Logger.log("skusWithSkuDetails $skusWithSkuDetails")
                binding.planProgress.hide()
                // Each emission copies the map's values into a new list, in the map's iteration
                // order, and rebuilds the pager from it.
                setupPager(ArrayList<ProductDetails>(it.values))
            }
        })

    }

    /**
     * Setups the SKU list.
     */
    private fun setupSkusList() {
        skusAdapter = SkuListAdapter(object : SkuClickListener {
            /**
             * User has clicked on a SKU. Forward it to the [BillingViewModel].
             *
             * @param sku SKU details for the SKU clicked
             */
            override fun onSkuClicked(sku: ProductDetails) {
                // Ids other than these four trigger no purchase, and the "plus" ids go to the
                // plus2 methods.
                when (sku.productId) {
                    "plus1" -> {
                        subscriptionViewModel.plus2Monthly()
                    }
                    "pro1" -> {
                        subscriptionViewModel.professionalMonthly()
                    }
                    "plus12" -> {
                        subscriptionViewModel.plus2Yearly()
                    }
                    "pro12" -> {
                        subscriptionViewModel.professionalYearly()
                    }
                }
            }
        })
        binding.skusRecycler.adapter = skusAdapter
        binding.skusRecycler.layoutManager = LinearLayoutManager(binding.skusRecycler.context)
        binding.upgradeButton.setOnClickListener {
            // With skus [plus1, pro1] and the pager on page 1, this calls professionalMonthly.
            if (skus.isNullOrEmpty().not())
                when (skus!![mPager.currentItem].productId) {
                    "plus1" -> {
                        subscriptionViewModel.plus2Monthly()
                    }
                    "pro1" -> {
                        subscriptionViewModel.professionalMonthly()
                    }
                    "plus12" -> {
                        subscriptionViewModel.plus2Yearly()
                    }
                    "pro12" -> {
                        subscriptionViewModel.professionalYearly()
                    }
                }
        }
    }


    /**
     * Launch the billing flow. It needs a reference to this Activity.
     *
     * @param billingFlowParams the parameters of the billing flow
     */
    private fun launchBillingFlow(billingFlowParams: BillingFlowParams) {
        // The billing client needs the activity to show its purchase screen.
        billingLifecycle.launchBillingFlow(this, billingFlowParams)
    }

    private fun openPlayStoreSubscriptionsEvent(id: String?) {
        Log.i("TAG", "Viewing subscriptions on the Google Play Store $id")
        // A null id becomes "plus1", and the app's package name fills the second placeholder.
        val sku = id ?: "plus1"
        val oldSubscriptionsUrl = String.format(
            "https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
            sku, packageName
        )
        Logger.log("openPlayStoreSubscriptionsEvent $oldSubscriptionsUrl")
        val webIntent = Intent(Intent.ACTION_VIEW)
        webIntent.setData(Uri.parse(oldSubscriptionsUrl))
        startActivity(webIntent)

    }

    // The response is not used.
    private fun onPurchasePlansReceived(res: PurchasePlansRes?) {
    }


    /**
     * Registers each purchase and sends its token and SKU to the plan view model.
     *
     * @param purchaseList list of [Purchase]s from [BillingClientLifecycle]
     */
    fun registerPurchases(purchaseList: List<Purchase>) {
        for (purchase in purchaseList) {
            // Only the first product of each purchase is used as its SKU.
            val sku = purchase.products[0]
            val token = purchase.purchaseToken

            Log.d("TAG", "Register purchase with sku: $sku")
            purchaseViewModel.registerPurchase(sku, token)

            var params: ArrayMap<String, Any> = ArrayMap<String, Any>()
            params.put("purchaseToken", token)
            params.put("subscriptionId", sku)
            Logger.log("subscriptionId $sku")

            // Each purchase is acknowledged as soon as it is registered, before its request body
            // is built.
            billingLifecycle.acknowledgePurchase(token)
            val body = planViewModel.toRequestBody(params)
            // The token and SKU map are sent as the body, and the profile is refreshed so the plan
            // texts update.
            planViewModel.purchasePlans(body)
            planViewModel.refreshProfile()
        }
    }


    /**
     * Runs again on every SKU details emission and replaces the pager's adapter each time.
     */
    fun setupPager(skus: ArrayList<ProductDetails>) {
        mPager = binding.kkPager
        // The indicator is forced left-to-right whatever the layout direction, so it keeps the
        // same orientation when the list is reversed.
        binding.indicator.layoutDirection = View.LAYOUT_DIRECTION_LTR
        // For "fa" the SKUs are shown in reverse order
        if (AppConstants.authTokenValue == "fa") {
            // Reverses in place the fresh list built from the map, and the adapter then receives
            // that same reversed list.
            skus.reverse()
        }
        val pagerAdapter = PlanPagerAdapter(
            supportFragmentManager,
            skus.size,
            skus,
            this
        )
        mPager.adapter = pagerAdapter

        binding.indicator.setViewPager(mPager)
        mPager.setAnimationEnabled(true)
        mPager.setFadeEnabled(true)
        mPager.setFadeFactor(0.6f)

        if (AppConstants.authTokenValue == "fa") {
            // With four reversed SKUs the pager opens on page 3, which holds the first SKU in the
            // original order.
            if (skus.size > 0)
                mPager.currentItem = skus.size - 1
        }
    }
}
