/*
 * Shows the plans a user can choose in a swipeable pager, along with the current plan name and its
 * expiration date, and sends the chosen plan to the view model when the upgrade button is pressed.
 * onCreate inflates the layout and wires the button. Each onResume asks the view model to load
 * plans, businesses and plan state, then observes three LiveData streams. The profile observer
 * writes AppConstants.refreshToken from the current plan slug, and the plans observer reads that
 * value to filter the list, so the order in which the streams deliver changes which plans are
 * shown. The pager reports selections back through onPlanSelected.
 */
package co.cyrobex.features.plan

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import co.cyrobex.common.BaseAppCompatActivity
import co.cyrobex.common.CustomViewPager
import co.cyrobex.formModel.account.profile.FormProfileData
import co.cyrobex.model.plans.Plan
import co.cyrobex.model.plans.purchase.PurchasePlansData
import app.plans.databinding.PlanActivityBinding
import co.cyrobex.common.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.plan.ui.PlanListener
import app.plan.ui.PlanPagerAdapter
import app.resources4.StringResources
import app.util.AppConstants
import app.util.JsonUtils
import app.plans.viewmodel.PlanViewModel
import app.ui.visibility.hide
import app.ui.visibility.show
class PlanActivity : BaseAppCompatActivity(), PlanListener {

    /**
     * Set only through onPlanSelected; while it is null, pressing the upgrade button does nothing.
     */
    private var selectedSlug: String? = null
    private lateinit var mPager: CustomViewPager
    private lateinit var binding: PlanActivityBinding

    private val viewModel: PlanViewModel by viewModel()

    private val profileObserver = Observer<FormProfileData?> { formProfileData ->
        formProfileData?.let {
            it.profile?.let { phaseItem ->
                phaseItem.plan?.let { planDetail ->

                    planDetail.title?.let { title -> binding.planNameText.setText(getString(StringResources.current_plan) + " : " + title) }

                    planDetail.slug?.apply {
                        // Slug "standard" is stored as "plus", and any other slug is stored
                        // unchanged; the plans observer compares plan_type against this value.
                        AppConstants.refreshToken = if (equals("standard"))
                            "plus"
                        else this
                    }
                }
                phaseItem.plan_detail?.apply {
                    to_date?.apply {
                        val formattedDate = JsonUtils.formatDate(this)
                        // formatDate may return null, in which case the expiration text is neither
                        // set nor shown.
                        formattedDate?.apply {
                            binding.planExpirationTxv.setText(
                                getString(StringResources.expiration_date) + " : " +
                                    formattedDate
                            )
                            show(binding.planExpirationTxv)
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the business plan link when the purchase result carries one; a null result, plan or
     * link is ignored.
     */
    private val purchasePlansObserver = Observer<PurchasePlansData?> { purchasePlansData ->
        purchasePlansData?.business_plan?.let { plan ->
            plan.link?.let { planUrl ->
                JsonUtils.openUrl(this, planUrl)
            }
        }
    }

    private val plansObserver = Observer<ArrayList<Plan>?> { plans ->
        Logger.log("Constants.plan_type" + AppConstants.refreshToken)
        plans?.apply {
            if (isNotEmpty()) {
                val toRemoved = ArrayList<Plan>()
                var selectedPosition: Int? = null

                // Filtering runs only when refreshToken is set and is not "free"; otherwise every
                // plan is kept.
                if (AppConstants.refreshToken != null && !AppConstants.refreshToken.equals(
                        "free"
                    )
                ) {
                    // Drops the plans listed before the current plan type
                    forEachIndexed { index, plan ->
                        Logger.log("plan.plan_type " + plan.plan_type)
                        Logger.log("Constants.plan_type " + AppConstants.refreshToken)
                        // Example: plan types [free, plus, pro] with refreshToken "plus" give
                        // selectedPosition 1, and only "free" is removed. If no type matches,
                        // every plan is removed and the pager gets an empty list.
                        if (plan.plan_type.equals(AppConstants.refreshToken)) {
                            selectedPosition = index
                        } else if (selectedPosition == null) {
                            toRemoved.add(plan)
                        }
                    }

                }

                // Removal waits until after the loop because changing an ArrayList while it is
                // being iterated would fail.
                removeAll(toRemoved)
                setupPager(this)
            }

            // Loading ends for any non-null list, even an empty one, so the screen leaves its
            // progress state once plans arrive.
            hide(binding.planProgress)
            show(binding.planLay)
        }
    }

    override fun onPlanSelected(slug: String) {
        selectedSlug = slug
    }

    private fun observeData() {
        // Loads start again on every resume, before the observers are attached.
        viewModel.loadPlans()
        viewModel.fetchBusinesses()
        viewModel.refreshPlanState()
        viewModel.plansLiveData.observe(this, plansObserver)
        viewModel.purchasePlansLiveData.observe(this, purchasePlansObserver)
        viewModel.profileLiveData.observe(this, profileObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlanActivityBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        JsonUtils.setActionBarTitle(supportActionBar, getString(StringResources.upgarde))
        setupUpgradeButton()
    }

    override fun onResume() {
        super.onResume()
        observeData()
    }

    private fun setupPager(plans: ArrayList<Plan>) {
        mPager = binding.kkPager
        binding.indicator.layoutDirection = View.LAYOUT_DIRECTION_LTR
        // With "fa", the pager gets the list reversed and later starts on its last page. Example:
        // [plus, pro] becomes [pro, plus], and it opens at index 1, which is "plus".
        val pagerPlans = if (AppConstants.authTokenValue == "fa")
            ArrayList(plans.reversed())
        else plans
        // The count is taken from the unreversed list, which equals pagerPlans' size because
        // reversing keeps every item.
        mPager.adapter = PlanPagerAdapter(supportFragmentManager, plans.size, pagerPlans, this)
        binding.indicator.setViewPager(mPager)
        mPager.setAnimationEnabled(true)
        mPager.setFadeEnabled(true)
        mPager.setFadeFactor(0.6f)

        // Defaults the position of pager
        if (AppConstants.authTokenValue == "fa" && plans.size > 0)
            mPager.setCurrentItem(plans.size - 1)
    }

    private fun setupUpgradeButton() {
        binding.upgradeButton.setOnClickListener {
            // selectDeal is reached only after the pager has reported a selection.
            selectedSlug?.let {
                viewModel.selectDeal(it)
            }
        }
    }

}
