/*
 * Shows one billing product from a list passed in the arguments. newInstance stores a page
 * position and the product list in a Bundle. onViewCreated reads them back, hands the whole list
 * to the optional listener and picks the product at that position. That product's title,
 * description and one-time price fill the bound views, and onPause fills them again from the same
 * selection.
 */
package co.cyrobex.features.plan.biling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.billing.ui.SkuListCallback
import co.cyrobex.common.base.BaseFragment
import app.base.BaseViewModel
import app.plans.databinding.BillingFragmentBinding
import app.resources4.DrawableIds
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.plans.viewmodel.PlanViewModel
import com.android.billingclient.api.ProductDetails

class BillingFragment : BaseFragment() {

    private var autoSelect = true
    private lateinit var binding: BillingFragmentBinding
    /**
     * Held only in memory, so a fragment rebuilt from its arguments has no listener and skips
     * onSkusLoaded unless setBillingListener is called again. It must be set before onViewCreated
     * to receive the list.
     */
    private var billingListener: SkuListCallback? = null

    private var selectedSku: ProductDetails? = null

    private val viewModel: PlanViewModel by viewModel()

    private fun showSelectedSku() {
        selectedSku?.run { showSku(this) }
    }

    private fun showSku(skus: ProductDetails) {
        // These views are nullable in the binding, so a layout without one of them just skips that
        // text. A product with no one-time offer sets the price text to null.
        binding.planTitle?.text = skus.title
        binding.descText?.text = skus.description
        binding.planPrice?.text = skus.oneTimePurchaseOfferDetails?.formattedPrice
    }

    private fun getPosition() = arguments?.getInt(pageArg)
    private fun getSkuList(): ArrayList<ProductDetails>? = arguments?.getSerializable("skus") as ArrayList<ProductDetails>?

    fun setBillingListener(billingListener: SkuListCallback) {
        this.billingListener = billingListener
    }

    companion object {
        private const val maxVisibleItems = 8
        private const val pageArg = "INTRO_PAGE"

        fun getPositionKey() = pageArg

        fun showSku(pos: Int, skus: ArrayList<ProductDetails>) = newInstance(pos, skus)

        fun newInstance(pos: Int, skus: ArrayList<ProductDetails>): BillingFragment {
            return BillingFragment().apply {
                arguments = Bundle().apply {
                    putInt(getPositionKey(), pos)
                    putSerializable("skus", skus)
                }
            }
        }
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BillingFragmentBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onPause() {
        super.onPause()
        showSelectedSku()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cardLayout.setBackgroundResource(DrawableIds.back_border_solid_gray)


        getSkuList()?.let { skus ->
            billingListener?.onSkusLoaded(skus)

            getPosition()?.run {
                // Throws if the stored position is outside the list, for example position 3 with a
                // three-item list.
                selectedSku = skus[this]
                showSelectedSku()
            }
        }
    }
}
