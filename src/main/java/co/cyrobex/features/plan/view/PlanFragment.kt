/*
 * Shows one plan from the list it was created with, picked by position. The active deals fill a
 * spinner, and the plan's features come from the activity's PlanViewModel. Whenever a deal is
 * shown, showDeal writes its price. Only while the page is resumed does it also report the deal's
 * slug to the PlanListener.
 */
package co.cyrobex.features.plan.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.plan.ui.DealAdapter
import app.plan.ui.OptionsAdapter
import app.plan.ui.PlanListener
import app.plans.databinding.PlanFragmentBinding
import app.plans.viewmodel.PlanViewModel
import co.cyrobex.model.plans.Deal
import co.cyrobex.model.plans.Plan
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * One page of the plan pager: the plan at its position, its deals to choose from and its features.
 * The page on screen tells the listener which deal is chosen.
 */
class PlanFragment : Fragment() {

    private lateinit var binding: PlanFragmentBinding
    private var planListener: PlanListener? = null
    /**
     * Scoped to the activity, so every page of the pager shares one PlanViewModel.
     */
    private val viewModel: PlanViewModel by activityViewModel()
    private val dealAdapter = DealAdapter()
    private val optionsAdapter = OptionsAdapter()

    fun setPlanListener(planListener: PlanListener) {
        this.planListener = planListener
    }

    @Suppress("UNCHECKED_CAST")
    private fun plan(): Plan? = (arguments?.getSerializable(PLANS) as? ArrayList<Plan>)
        ?.getOrNull(arguments?.getInt(POSITION) ?: -1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlanFragmentBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a plan, the page keeps its blank layout and reports nothing.
        val plan = plan() ?: return
        binding.planTitle.text = plan.title
        // Keeps deals whose is_active is true or null, dropping only those marked false.
        dealAdapter.listItemsTxt = plan.deals.orEmpty().filter { it.is_active != false }
        binding.planDealSpinner.adapter = dealAdapter
        binding.planDealSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) = showDeal()
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        optionsAdapter.collection = viewModel.getFeaturesForPlan(plan.plan_type)
        binding.optionRec.layoutManager = LinearLayoutManager(requireContext())
        binding.optionRec.adapter = optionsAdapter
        // At this point the fragment is not yet resumed, so only the price is set; onResume
        // reports the deal.
        showDeal()
    }

    override fun onResume() {
        super.onResume()
        showDeal()
    }

    /**
     * Before the spinner has a selection, this falls back to the first active deal.
     */
    private fun selectedDeal(): Deal? = (binding.planDealSpinner.selectedItem as? Deal)
        ?: dealAdapter.listItemsTxt.firstOrNull()

    private fun showDeal() {
        val deal = selectedDeal() ?: return
        // A null price leaves the text empty. "%,.0f" rounds to whole units with grouping, for
        // example 1234567.8 becomes 1,234,568 in a locale that groups with commas.
        binding.planPrice.text = deal.price?.let { String.format("%,.0f", it) }
        // Only the page on screen is resumed, so the chosen deal is the one the user sees.
        if (isResumed) deal.slug?.let { planListener?.onPlanSelected(it) }
    }

    companion object {
        private const val POSITION = "position"
        private const val PLANS = "plans"

        /**
         * The whole plan list is passed to each page, which picks its own plan by position.
         */
        fun newInstance(position: Int, plans: ArrayList<Plan>) = PlanFragment().apply {
            arguments = Bundle().apply {
                putInt(POSITION, position)
                putSerializable(PLANS, plans)
            }
        }
    }
}
