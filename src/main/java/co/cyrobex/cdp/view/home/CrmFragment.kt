/*
 * Shows a home dashboard with a vertical list of chart entries, a two-column grid of stat cards
 * and three dismissible onboarding cards for importing contacts, creating a form and inviting
 * friends. When the view is created, the fragment builds the adapters first and then observes the
 * charts view model's result state and stats data. Each stats emission is turned into chart series
 * and stat cards, which are pushed into the two adapters. Data is requested when the observers are
 * bound and again on every resume. Each onboarding card's visibility comes from a flag on the
 * notification settings view model, and dismissing a card writes that flag back, so setupViews
 * hides the card on the next view creation.
 */
package co.cyrobex.cdp.view.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import co.cyrobex.cdp.view.base.rotate
import co.cyrobex.cdp.view.base.setupLogo
import co.cyrobex.cdp.view.main.CdpMainActivity
import co.cyrobex.common.base.BaseFragment
import app.util.AppConstants
import co.cyrobex.model.actions.stat.BusinessStat
import co.cyrobex.model.actions.stat.KeyValue
import co.cyrobex.model.actions.stat.StatData

import app.modules.cdp.R
import co.cyrobex.cdp.databinding.FragmentHomeCrmBinding
import app.modules.cdp.ui.charts.ChartItem
import app.modules.cdp.ui.charts.ChartsViewModel
import app.modules.cdp.ui.charts.adapter.ChartsAdapter
import app.modules.cdp.ui.charts.adapter.StatsAdapter
import co.cyrobex.common.state.ResultState
import co.cyrobex.common.view.ViewUtils
import app.base.BaseViewModel
import app.core.settings.NotificationSettingsViewModel

import kotlinx.android.synthetic.main.fragment_home_crm.*

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import androidx.core.text.isDigitsOnly

class CrmFragment : BaseFragment() {
    /**
     * Also returned from getBaseViewModel, so the base fragment works with this same instance.
     */
    private val chartsViewModel: ChartsViewModel by viewModel()
    private val settings: NotificationSettingsViewModel by viewModel()
    /**
     * Assigned in onCreateView, which the framework runs before onViewCreated.
     */
    private lateinit var binding: FragmentHomeCrmBinding
    /**
     * Assigned only in bindViewModels. onCreateOptionsMenu and onOptionsItemSelected dereference
     * it, so they depend on bindViewModels having run first.
     */
    private lateinit var cdpActivity: CdpMainActivity
    private val statsAdapter = StatsAdapter()
    /**
     * Deferred because it needs chartsViewModel. It is built in setupViews before any observer is
     * registered, and statsObserver writes to it.
     */
    private lateinit var chartsAdapter: ChartsAdapter

    override fun getBaseViewModel(): BaseViewModel {
        return chartsViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must come before bindViewModels because a LiveData can deliver a held value
        // as soon as it is observed, and statsObserver then calls chartsAdapter.
        setupViews()
        bindViewModels()
        setupClickListeners()

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The settings item opens the company screen, but the event still goes to super and its
        // result is returned, so the selection is not consumed here.
        if (item.itemId == R.id.setting) {
            cdpActivity.openCompanyScreen(false)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeCrmBinding.inflate(inflater, container, false)
        // Gives binding expressions a lifecycle tied to the view rather than to the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen reloads the dashboard.
        chartsViewModel.loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_menu, menu)
        // findItem returns null when the id is not in the inflated menu, so the safe call skips
        // hiding in that case.
        menu.findItem(R.id.filter)?.isVisible = false
        menu.findItem(R.id.search)?.isVisible = false
        activityHelper.setupActionBar(cdpActivity.supportActionBar)
        activityHelper.setupLogo(cdpActivity.supportActionBar, R.drawable.caltenor_text_logo)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun setupViews() {
        // Without this call the framework does not invoke onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)

        chartsAdapter = ChartsAdapter(chartsViewModel)
        cdp_charts_rv.layoutManager = LinearLayoutManager(cdp_charts_rv.context)

        cdp_charts_rv.adapter = chartsAdapter



        // Two columns that stack vertically, so the stat cards form pairs.
        cdp_stats_rv.layoutManager = StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL)
        cdp_stats_rv.adapter = statsAdapter

        // Each onboarding card is shown or hidden from its stored flag, which the hide helpers
        // below clear.
        if(!settings.isImportContactsVisible)
            ViewUtils.hide(cdp_import_contacts)
        else
            ViewUtils.show(cdp_import_contacts)

        if(!settings.isCreateFormVisible)
            ViewUtils.hide(cdp_create_form)
        else
            ViewUtils.show(cdp_create_form)

        if(!settings.isInviteFriendsVisible)
            ViewUtils.hide(cdp_invite_friends)
        else
            ViewUtils.show(cdp_invite_friends)

    }

    private fun setupClickListeners() {
        main_setting_btn.setOnClickListener {
            (activity as CdpMainActivity).openCompanyScreen(false)
        }

        cdp_create_form.setOnClickListener {
            toggleCreateFormDesc()
        }
        create_form_btn.setOnClickListener {
            openFormTemplates()
            hideCreateForm()
        }
        skip_create_form_btn.setOnClickListener {
            hideCreateForm()
        }

        cdp_import_contacts.setOnClickListener {
            toggleImportContactsDesc()
        }
        import_contacts_btn.setOnClickListener {
            (activity as CdpMainActivity).resetNavigation()
            // Import goes through the activity's navigation reset, then dismisses the card
            // permanently.
            hideImportContacts()
        }
        skip_import_contacts_btn.setOnClickListener {
            hideImportContacts()
        }

        cdp_invite_friends.setOnClickListener {
            toggleInviteFriendsDesc()
        }
        invite_friends_btn.setOnClickListener {
            openInviteFriends()
            hideInviteFriends()
        }
        skip_invite_friends_btn.setOnClickListener {
            hideInviteFriends()
        }


    }

    private fun bindViewModels() {
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // CdpMainActivity.
        cdpActivity = activity as CdpMainActivity
        chartsViewModel.loadData()
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so
        // they never touch synthetic views of a dead layout.
        chartsViewModel.resultState().observe(viewLifecycleOwner, eventObserver)
        chartsViewModel.statsData().observe(viewLifecycleOwner, statsObserver)
    }


    /**
     * Loading and idle states change nothing. No-internet shows the network layout, which
     * statsObserver hides again on the next stats emission. Failure hands its message to
     * showErrorMessage.
     */
    private val eventObserver = Observer<ResultState> { it ->
        when (it) {
            is ResultState.LoadingState, is ResultState.IdleState -> {

            }
            is ResultState.NoInternetState -> {
                showNetworkLayout()
            }

            is ResultState.FailureState -> {
                showErrorMessage(it.message)

            }
            else -> {}
        }
    }

    /**
     * A null message shows nothing. The message is read as JSON holding errors.general_errors, and
     * if parsing or lookup fails the server-error message is shown in the dialog instead.
     */
    private fun showErrorMessage(message: String?) {
        Timber.d(message)
        if (message != null) {
            try {
                val jsonObject = JSONObject(message)
                val errors = activityHelper.getJsonObject(jsonObject, "errors")
                val formErrors = activityHelper.getJsonObject(errors, "form_errors")
                val gErrors = activityHelper.getJsonArray(errors, "general_errors")
                Timber.d("formErrors $formErrors")
                Timber.d("gErrors $gErrors")
                // strip the JSON array brackets and quotes around the general errors
                var y = gErrors.toString()
                // For a body such as {"errors":{"general_errors":["Bad input"]}}, the array text
                // ["Bad input"] becomes Bad input. With ["A","B"] it becomes A","B, because only
                // the outer pairs are removed.
                if (y.contains("[\""))
                    y = y.replace("[\"", "")
                if (y.contains("\"]"))
                    y = y.replace("\"]", "")
                showMessageDialog(getString(android.R.string.ok), "", y, requireActivity())

            } catch (ex: Exception) {
                // localizedMessage may be null, and toString then yields the text null rather than
                // throwing.
                Timber.d(ex.localizedMessage.toString())
                showMessageDialog(getString(android.R.string.ok), "", getString(R.string.failure_server_error), requireActivity())

            }
        }
    }

    private fun showNetworkLayout() {
        ViewUtils.show(network_lay)
    }

    private fun hideNetworkLayout() {
        ViewUtils.hide(network_lay)

    }


    /**
     * Produces up to two real cards, customers before orders, each only when its count is present.
     * Six fixed cards carrying the more-data-required text always follow. For example, customers
     * "12" with orders null gives 7 cards.
     */
    private fun buildStatCards(businessStat: BusinessStat): ArrayList<ChartItem> {
        val cards = ArrayList<ChartItem>()
        businessStat.stats?.let {
            val orders = it.orders_count
            val customers = it.customers_count
            if (customers != null) {
                val statCard = ChartItem(
                    getString(R.string.chart_customer_title),
                    customers, pHandler = null, sHandler = null
                )
                cards.add(statCard)
            }
            if (orders != null) {
                val statCard = ChartItem(
                    getString(R.string.chart_orders_title),
                    orders, pHandler = null, sHandler = null
                )
                cards.add(statCard)
            }
        }

        val statCard = ChartItem(
            getString(R.string.payment_receivied),
            getString(R.string.more_data_required), pHandler = null, sHandler = null
        )
        cards.add(statCard)


        val statCard2 = ChartItem(
            getString(R.string.new_customers),
            getString(R.string.more_data_required), pHandler = null, sHandler = null
        )
        cards.add(statCard2)


        val statCard3 = ChartItem(
            getString(R.string.avg_amoutn_product_order),
            getString(R.string.more_data_required), pHandler = null, sHandler = null
        )
        cards.add(statCard3)


        val statCard4 = ChartItem(
            getString(R.string.avg_returning_order_daily),
            getString(R.string.more_data_required), pHandler = null, sHandler = null
        )
        cards.add(statCard4)


        val statCard5 = ChartItem(
            getString(R.string.avg_amoutn_order),
            getString(R.string.more_data_required), pHandler = null, sHandler = null
        )
        cards.add(statCard5)


        val statCard6 = ChartItem(
            getString(R.string.returning_customers),
            getString(R.string.more_data_required), pHandler = null, sHandler = null
        )
        cards.add(statCard6)



        return cards
    }

    /**
     * Every series list starts with the placeholder point ("-", 0f), so none is ever empty, and
     * the real daily or monthly points follow it. The returned list holds three items in the order
     * customers, orders, submits.
     */
    private fun buildChartSeries(businessStat: BusinessStat): ArrayList<ChartItem> {
        val series = ArrayList<ChartItem>()

        var chartAllCustomersTitle = getString(R.string.chart_customer_title)
        val chartDailyCustomers =
            arrayListOf(KeyValue("-", 0f))
        val chartMonthlyCustomers = arrayListOf(KeyValue("-", 0f))


        var chartAllOrdersTitle =
            getString(R.string.chart_orders_title)
        val chartDailyOrders =
            arrayListOf(KeyValue("-", 0f))
        val chartMonthlyOrders =
            arrayListOf(KeyValue("-", 0f))


        var chartAllSubmits =
            getString(R.string.chart_submits_title)
        val chartDailySubmits =
            arrayListOf(KeyValue("-", 0f))
        val chartMonthlySubmits =
            arrayListOf(KeyValue("-", 0f))


        var chartAllTransactions =
            getString(R.string.chart_transitions_title)
        val chartDailyTransactions =
            arrayListOf(KeyValue("-", 0f))
        val chartMonthlyTransactions =
            arrayListOf(KeyValue("-", 0f))


        businessStat.stats?.let {
            it.customers_count?.let {
                // The isNotEmpty check is needed because isDigitsOnly returns true for an empty
                // string. A count like "12" is stored in settings and, being below 50, asks the
                // activity to navigate to customers once. "1,200" fails isDigitsOnly and skips
                // both steps. A digit string beyond Int range makes toInt throw.
                if (it.isNotEmpty() && it.isDigitsOnly()) {
                    settings.customersCount = it.toInt()
                    if (it.toInt() < 50) {
                        (activity as CdpMainActivity).navigateToCustomersOnce()
                    }
                }
                // The title gets the raw count appended even when the numeric check fails, for
                // example the customer title followed by " : 1,200".
                chartAllCustomersTitle += " : ${it}"
            }
            it.submits_count?.let {
                chartAllSubmits += " : $it"
            }

            it.orders_count?.let {
                chartAllOrdersTitle += " : ${it}"
            }
            it.transactions_amount?.let {
                chartAllTransactions += " : ${it}"
            }
        }

        businessStat.charts?.let {
            it.daily?.let {

                it.customers_count?.let {
                    // The daily points are appended after the placeholder, so the first plotted
                    // point of each daily series is always ("-", 0).
                    chartDailyCustomers.addAll(it)
                }
                it.submits_count?.let {
                    chartDailySubmits.addAll(it)
                }
                it.orders_count?.let {
                    chartDailyOrders.addAll(it)
                }
                it.transactions_amount?.let {
                    chartDailyTransactions.addAll(it)
                }

            }
            it.monthly?.let {

                it.customers_count?.let {
                    chartMonthlyCustomers.addAll(it)
                }
                it.submits_count?.let {
                    chartMonthlySubmits.addAll(it)
                }
                it.orders_count?.let {
                    chartMonthlyOrders.addAll(it)
                }
                it.transactions_amount?.let {
                    chartMonthlyTransactions.addAll(it)
                }

            }


        }

        // The total value is left empty because the count is already in the title. pHandler
        // carries the daily series and sHandler the monthly one.
        val customersItem = ChartItem(
            title = chartAllCustomersTitle,
            totalValue = "",
            pHandler = chartDailyCustomers,
            sHandler = chartMonthlyCustomers
        )

        val ordersItem = ChartItem(
            title = chartAllOrdersTitle,
            totalValue = "",
            pHandler = chartDailyOrders,
            sHandler = chartMonthlyOrders
        )

        val submitsItem = ChartItem(
            title = chartAllSubmits,
            totalValue = "",
            pHandler = chartDailySubmits,
            sHandler = chartMonthlySubmits
        )


        series.add(customersItem)
        series.add(ordersItem)
        series.add(submitsItem)

        return series
    }

    /**
     * Any emission hides the network layout. A null StatData leaves the loading indicator visible.
     * A null business keeps the adapters' current items but still hides the indicator.
     */
    private val statsObserver = Observer<StatData> {
        hideNetworkLayout()
        if (it != null) {

            it.business?.let {
                chartsAdapter.setItems(buildChartSeries(it))
                statsAdapter.setItems(buildStatCards(it))
            }
            ViewUtils.hide(cdp_charts_loading)

        }
    }

    private fun toggleImportContactsDesc() {
        // The arrow turns to -90 degrees when the description opens and back to 0 when it closes,
        // with 300 passed to rotate as its duration argument. Visibility is read from the view
        // itself, so no separate open flag exists.
        if(ViewUtils.isVisible(cdp_import_contacts_desc)) {
            ViewUtils.hide(cdp_import_contacts_desc)
            activityHelper.rotate(cdp_import_contacts_arrow, 0f, 300)
        } else {
            ViewUtils.show(cdp_import_contacts_desc)
            activityHelper.rotate(cdp_import_contacts_arrow, -90f, 300)
        }
    }

    private fun toggleCreateFormDesc() {
        // Same toggle pattern as the import card, applied to the form description and its arrow.
        if(ViewUtils.isVisible(cdp_create_form_desc)) {
            ViewUtils.hide(cdp_create_form_desc)
            activityHelper.rotate(cdp_form_arrow, 0f, 300)
        } else {
            ViewUtils.show(cdp_create_form_desc)
            activityHelper.rotate(cdp_form_arrow, -90f, 300)
        }
    }

    private fun toggleInviteFriendsDesc() {
        // Same toggle pattern again, for the invite-friends description and arrow.
        if(ViewUtils.isVisible(cdp_invite_friends_desc)) {
            ViewUtils.hide(cdp_invite_friends_desc)
            activityHelper.rotate(cdp_invite_friends_arrow, 0f, 300)
        } else {
            ViewUtils.show(cdp_invite_friends_desc)
            activityHelper.rotate(cdp_invite_friends_arrow, -90f, 300)
        }
    }

    private fun hideImportContacts() {
        ViewUtils.hide(cdp_import_contacts)
        // Persisting the flag is what keeps the card hidden when setupViews runs again.
        settings.isImportContactsVisible = false
    }

    private fun hideCreateForm() {
        ViewUtils.hide(cdp_create_form)
        // Called after both the create and skip buttons, so either choice dismisses the card.
        settings.isCreateFormVisible = false
    }

    private fun hideInviteFriends() {
        ViewUtils.hide(cdp_invite_friends)
        // Called after both the invite and skip buttons, so either choice dismisses the card.
        settings.isInviteFriendsVisible = false
    }

    private fun openFormTemplates() {
        // requireActivity throws when the fragment is detached, so the null check skips the launch
        // in that case.
        if (activity != null) {
            // The target is resolved by class name at runtime from AppConstants, so this module
            // needs no compile-time reference to it.
            val intent = Intent().setClassName(requireActivity(), AppConstants.formMainActivity)
            // Boolean extra handed to the form activity under the key open_templates.
            intent.putExtra("open_templates", true)
            activityHelper.openActivity(requireActivity(), intent)
        }
    }

    private fun openInviteFriends() {
        if (activity != null) {
            // Opens the invite activity the same way as the form screen, but with no extras.
            val intent = Intent().setClassName(requireActivity(), AppConstants.inviteFriendsActivity)
            activityHelper.openActivity(requireActivity(), intent)
        }
    }

}
