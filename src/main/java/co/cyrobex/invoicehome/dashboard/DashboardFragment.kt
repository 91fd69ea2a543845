/*
 * Shows a merchant dashboard: the company name and logo, four headline figures, and two line
 * charts (order counts and payments) that each switch between daily and monthly data.
 * observeViewModels seeds the four chart lists, requests merchant, stats and company data, and
 * subscribes to the results; onResume requests all three again each time the screen returns. When
 * stats arrive, statsObserver refills the lists and clicks the two daily buttons, whose listeners
 * highlight the button and call drawChartFor. drawChartFor turns each entry's date into a Persian
 * year / month / day string, sums counts that share a date, and plots one point per date in
 * first-seen order. Failures from the dashboard view model are parsed as JSON error bodies and
 * shown in a dialog.
 */
package co.cyrobex.invoicehome.dashboard

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import co.cyrobex.common.base.BaseFragment
import co.cyrobex.common.state.ResultState
import co.cyrobex.common.util.PersianDate
import co.cyrobex.common.view.ViewUtils
import app.base.BaseViewModel
import co.cyrobex.invoicehome.R
import co.cyrobex.invoicehome.company.InvoiceCompanyActivity
import co.cyrobex.invoicehome.databinding.FragmentDashboardBinding
import co.cyrobex.invoicehome.stats.DashboardViewModel
import co.cyrobex.invoicehome.summary.SummaryViewModel
import co.cyrobex.invoicemodel.profile.company.CompanyData
import co.cyrobex.invoicemodel.profile.merchant.MerchantData
import co.cyrobex.invoicemodel.stat.GeneralStats
import co.cyrobex.invoicemodel.stat.StatsDailyMonthly
import co.cyrobex.invoicemodel.stat.StatsData
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.utils.Utils
import kotlinx.android.synthetic.main.fragment_dashboard.*
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import timber.log.Timber

class DashboardFragment : BaseFragment() {
    private lateinit var binding: FragmentDashboardBinding
    /**
     * Passed to drawChartFor to choose how labels are trimmed: monthlyTag uses stripDaySuffix, and
     * any other tag uses stripYearPrefix.
     */
    private val dailyTag = "DAILY"
    private val monthlyTag = "MONTHLY"
    /**
     * Chart sources, one per chart and period. Each is refilled by statsObserver and read by the
     * matching toggle button's listener.
     */
    private val paymentDailyList = ArrayList<StatsDailyMonthly>()
    private val paymentMonthlyList = ArrayList<StatsDailyMonthly>()
    private val orderCountDailyList = ArrayList<StatsDailyMonthly>()
    private val orderCountMonthlyList = ArrayList<StatsDailyMonthly>()
    //////////////////////// VIEW MODEL /////////////////////////////
    private val dashboardViewModel: DashboardViewModel by viewModel()
    private val summaryViewModel: SummaryViewModel by viewModel()

    /////////////////////// OBSERVERS ///////////////////////////////
    private val merchantObserver = Observer<MerchantData> { merchantDocument ->
        Timber.d("observeOpenprofile $merchantDocument")
        merchantDocument?.merchant
    }
    /**
     * A null title or logo leaves that view unchanged. A logo URL containing .svg is not loaded
     * and the placeholder image is shown instead. Any other logo is loaded and the placeholder is
     * hidden.
     */
    private val companyObserver = Observer<CompanyData> { companyDocument ->
        Timber.d("observeCompanyData $companyDocument")
        companyDocument?.company?.apply {
            title?.let {
                company_name_txt.text = title
            }
            logo?.let {
                if (!it.contains(".svg")) {
                    activityHelper.loadImage(it, company_name_imv)
                    ViewUtils.hide(company_holder_imv)
                } else {
                    ViewUtils.show(company_holder_imv)
                }
            }
        }
    }
    // Every answer (one each resume) replaces the chart lists; summed up, they would grow each time.
    private val statsObserver = Observer<StatsData> { statsDocument ->
        Timber.d("observeStatData $statsDocument")
        // After the server data, each list gets one extra entry built from an empty string and
        // zero. This is the same entry that observeViewModels seeds, so no list is ever left
        // empty.
        statsDocument?.stats?.apply {
            general_stats?.let { renderGeneralStats(it) }
            payments_monthly?.let {
                paymentMonthlyList.clear()
                paymentMonthlyList.addAll(it)
                paymentMonthlyList.add(StatsDailyMonthly("", 0))
            }
            payments_daily?.let {
                paymentDailyList.clear()
                paymentDailyList.addAll(it)
                paymentDailyList.add(StatsDailyMonthly("", 0))
                // performClick runs the listener set in bindClickListeners, so the daily view is
                // selected and redrawn on every stats update. The monthly lists are only stored
                // until their button is tapped.
                payment_daily.performClick()
            }
            stats_monthly?.let {
                orderCountMonthlyList.clear()
                orderCountMonthlyList.addAll(it)
                orderCountMonthlyList.add(StatsDailyMonthly("", 0))
            }
            stats_daily?.let {
                orderCountDailyList.clear()
                orderCountDailyList.addAll(it)
                orderCountDailyList.add(StatsDailyMonthly("", 0))
                order_count_daily.performClick()
            }

        }
    }

    /**
     * Only FailureState is acted on; every other state is ignored here.
     */
    private val errorObserver = Observer<ResultState> { result ->
        when (result) {
            is ResultState.FailureState -> {
                handleErrorMessage(result.message)
            }
            else -> Unit
        }
    }

    /**
     * Each figure is set only when the field and its value are non-null; otherwise the text view
     * keeps its previous content. Income and balance pass through activityHelper.formatNumber,
     * while the two counts are shown as plain integers.
     */
    private fun renderGeneralStats(it: GeneralStats) {
        it.total_invoices_created_this_month?.value?.toInt()?.let { value ->
            issued_invoice_number_txt.text = value.toString()
        }
        it.total_succesful_payments_this_month?.value?.toInt()?.let { value ->
            paid_invoice_number_txt.text = value.toString()
        }
        it.todays_income?.value?.toInt()?.let { value ->
            income_number_txt.text = activityHelper.formatNumber(value.toDouble().roundToInt())
        }
        it.account_balance?.value?.toInt()?.let { value ->
            balance_txt.text = activityHelper.formatNumber(value.toDouble().roundToInt())
        }
    }


    ////////////////////////////////// CHART RELATED FUNCTIONS //////////////////////////////////////
    private fun drawChartFor(submits: List<StatsDailyMonthly>, lineChart: LineChart, label: String, isMonthlyOrDaily: String) {
        // dateMap holds the summed count per formatted date. persianDatesList keeps those dates in
        // first-seen order, and a date's position in that list becomes the x index of its point.
        val dateMap = HashMap<String, Int>()
        val paymentNumberMap = HashMap<String, Int>()
        val persianDate = PersianDate()
        val entries = ArrayList<Entry>()
        val chartDates = ArrayList<String>()
        val persianDatesList = ArrayList<String>()

        val desc = Description()
        desc.text = ""
        lineChart.description = desc
        // date and count keep their last non-null values across entries
        var date = ""
        var payint = 0
        for (i in submits.indices) {
            submits[i].value?.let { date = it }

            submits[i].count?.let {
                payint = it.toInt()
            }

            // Every date that formatDate cannot parse, including empty ones, maps to the same
            // empty key, so all such entries merge into one point.
            val persianDate = formatDate(date)
            if (!persianDatesList.contains(persianDate)) {
                persianDatesList.add(persianDate)
            }
            // For a date already seen, the stored total is added to this entry's count. For
            // example, (2020-10-06, 3) followed by (2020-10-06, 2) stores 3 and then 5 under the
            // same key.
            if (dateMap.containsKey(persianDate)) {
                dateMap[persianDate]?.let { payint += it }
            }
            dateMap[persianDate] = payint
        }
        for (i in persianDatesList.indices) {
            dateMap[persianDatesList[i]]?.let {
                entries.add(Entry(i.toFloat(), it.toFloat()))
                // Monthly labels drop the day and daily labels drop the year, so 1399 / 7 / 15
                // becomes 1399 / 7 / or " 7 / 15".
                chartDates.add(if (isMonthlyOrDaily == monthlyTag) stripDaySuffix(persianDatesList[i]) else stripYearPrefix(persianDatesList[i]))
            }
        }
        val dataSet = LineDataSet(entries, label).apply {
            setDrawFilled(true)
            this.color = Color.BLACK
            setCircleColor(Color.BLACK)
            setDrawCircles(true)
            // Fills the area under the line down to the left axis minimum.
            fillFormatter = IFillFormatter { ds, dataProvider ->
                lineChart.axisLeft.axisMinimum
            }
            // On SDK 18 and later the fill uses the back_fade drawable; older versions get a solid
            // black fill.
            if (Utils.getSDKInt() >= 18) {
                fillDrawable = resources.getDrawable(R.drawable.back_fade)

            } else {
                fillColor = Color.BLACK
            }
        }
        val lineData = LineData(dataSet)
        // The x-axis formatter captures chartDates, whose index i matches the entry built for
        // persianDatesList[i].
        configureXAxis(chartDates, lineChart)
        lineChart.data = lineData
        lineChart.animateXY(500, 500)
        lineChart.invalidate()
    }

    /**
     * SimpleDateFormat reads a yyyy-MM-dd date from the start of the string. The resulting instant
     * is converted with PersianDate and written as year / month / day without zero padding. An
     * empty input or a ParseException gives an empty string.
     */
    private fun formatDate(localCreatedAt: String): String {
        var laterPersian: String = ""
        if (localCreatedAt.isNotEmpty()) {
            val timeZoneGregorian = Locale("fa_IR@calendar=persian")
            val dateFormatGregorian = SimpleDateFormat("yyyy-MM-dd", timeZoneGregorian)
            var dateGregorian: Date? = null // date object
            try {
                dateGregorian = dateFormatGregorian.parse(localCreatedAt)
                if (dateGregorian != null) {
                    val persianDate = PersianDate(dateGregorian.time)
                    laterPersian = persianDate.year().toString() + " / " + persianDate.month() + " / " + persianDate.day()
                }
            } catch (e: ParseException) {
                Log.e("", "onBindViewHolder: $e")
            }
        }
        return laterPersian
    }

    override fun getBaseViewModel(): BaseViewModel {
        // Hands the dashboard view model to BaseFragment as its base view model.
        return dashboardViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setting the view model and the view lifecycle owner on the binding lets layout
        // expressions observe its LiveData while the view exists.
        binding = FragmentDashboardBinding.inflate(inflater, container, false).apply { viewModel = dashboardViewModel }
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private fun observeViewModels() {
        // Seeds each list with the same empty-string, zero entry that the stats observer appends.
        // A toggle tap before any stats arrive therefore draws a chart from that single entry.
        orderCountDailyList.add(StatsDailyMonthly("", 0))
        orderCountMonthlyList.add(StatsDailyMonthly("", 0))
        paymentDailyList.add(StatsDailyMonthly("", 0))
        paymentMonthlyList.add(StatsDailyMonthly("", 0))
        dashboardViewModel.fetchMerchant()
        dashboardViewModel.fetchStats()
        summaryViewModel.fetchCompany()
        // Observers registered against the fragment's lifecycle receive values only once it is
        // started. That happens after bindClickListeners has run in onActivityCreated, so the
        // performClick calls in statsObserver find their listeners in place.
        dashboardViewModel.merchantLiveData().observe(this, merchantObserver)
        dashboardViewModel.statsLiveData().observe(this, statsObserver)
        dashboardViewModel.errorLiveData().observe(this, errorObserver)
        summaryViewModel.companyLiveData().observe(this, companyObserver)
    }

    ///////////////////////////////////// NAVIGATE TO //////////////////////////////////////////////
    private fun openCompany() {
        activity?.apply {
            // Runs only while the fragment is attached to an activity.
            activityHelper.openActivity(this, Intent(requireActivity(), InvoiceCompanyActivity::class.java))
        }
    }
    ///////////////////////////////////// UTIL FUNCTIONS ///////////////////////////////////////////

    private fun stripDaySuffix(s: String): String {
        // Given "1399 / 7 / 15", the last three characters " 15" are removed, giving "1399 / 7 /".
        // Only the occurrence at the end is removed, not earlier ones. Strings of
        // six characters or fewer become "".
        return if (s.isNotEmpty() && s.length > 6) {
            val out = s.substring(s.length - 3, s.length)
            s.removeSuffix(out)
        } else ""
    }

    /**
     * Removes every occurrence of the first six characters, not just the leading one. For example,
     * 1399 / 7 / 15 loses "1399 /" and becomes " 7 / 15". Strings of six characters or fewer
     * become empty.
     */
    private fun stripYearPrefix(s: String): String {
        return if (s.isNotEmpty() && s.length > 6) {
            val out = s.substring(0, 6)
            s.replace(out, "")
        } else ""
    }


    private fun handleErrorMessage(message: String?) {
        Timber.d("renderFailure $message")
        // A null message is ignored.
        message?.let {
            try {
                // The failure message is expected to be a JSON error body. Anything else is logged
                // and shown as it is.
                val jObjError = JSONObject(it)
                showErrors(jObjError)
            } catch (e: Exception) {
                Timber.d("${e.localizedMessage}")
                showMessageDialog(getString(R.string.ok), getString(R.string.cancel), it, requireActivity())
            }
        }
    }

    /**
     * Gives selected the blue circle background and accent text color, and resets unSelected to no
     * background and black text. Every caller passes one chart's daily and monthly buttons as the
     * pair.
     */
    private fun setButtonSelection(selected: Button, unSelected: Button) {
        selected.apply {
            background = ContextCompat.getDrawable(context, R.drawable.back_circle_blue)
            setTextColor(ContextCompat.getColor(context, R.color.colorCaltenorSecond))
        }
        unSelected.apply {
            background = null
            setTextColor(ContextCompat.getColor(selected.context, R.color.colorBlack))
        }
    }

    private fun configureXAxis(labels: List<String>, lineChart: LineChart) {
        val xAxis = lineChart.xAxis
        xAxis.apply {
            // Granularity 1 keeps axis labels on whole-number x values, the same indices the
            // entries use.
            granularity = 1f
            valueFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    try {
                        // value.toInt() truncates, so 2.7 reads label 2. A negative index throws
                        // inside the try, and that case or any index past the end yields a blank
                        // label.
                        return if (labels.size > value.toInt())
                            labels[value.toInt()]
                        else
                            " "
                    } catch (e: Exception) {
                        Log.e("", "getFormattedValue: $e")
                    }
                    return " "
                }
            }
            position = XAxis.XAxisPosition.BOTTOM
        }
    }

    /**
     * Expects an errors object holding a general_errors array. The joined messages are shown in a
     * dialog only when the result is non-empty.
     */
    private fun showErrors(jObjError: JSONObject) {
        val errors = activityHelper.getJsonObject(jObjError, "errors")
        activityHelper.getJsonObject(errors, "form_errors")
        var errorMessage: String
        val generalErrorsArray = activityHelper.getJsonArray(errors, "general_errors")
        errorMessage = activityHelper.joinErrors(generalErrorsArray)
        if (errorMessage.isNotEmpty())
            showMessageDialog(getString(R.string.ok), getString(R.string.cancel), errorMessage, requireActivity())
        Timber.d(errorMessage)
    }

    private fun bindClickListeners() {
        invoice_company_btn.setOnClickListener {
            openCompany()
        }

        // TOGGLE BETWEEN ORDER COUNT STATS
        order_count_daily.setOnClickListener {
            val selectedBtn = order_count_daily
            val unSelectedBtn = order_count_monthly
            setButtonSelection(selectedBtn, unSelectedBtn)
            if (orderCountDailyList.isNotEmpty()) {
                drawChartFor(orderCountDailyList, stat_line_chart, "", dailyTag)
            }
        }
        order_count_monthly.setOnClickListener {
            val selectedBtn = order_count_monthly
            val unSelectedBtn = order_count_daily
            setButtonSelection(selectedBtn, unSelectedBtn)
            if (orderCountMonthlyList.isNotEmpty()) {
                drawChartFor(orderCountMonthlyList, stat_line_chart, "", monthlyTag)
            }
        }

        // TOGGLE BETWEEN PAYMENT STATS
        payment_daily.setOnClickListener {
            val selectedBtn = payment_daily
            val unSelectedBtn = payment_monthly
            setButtonSelection(selectedBtn, unSelectedBtn)
            if (paymentDailyList.isNotEmpty()) {
                drawChartFor(paymentDailyList, payment_line_chart, "", dailyTag)
            }
        }
        payment_monthly.setOnClickListener {
            val selectedBtn = payment_monthly
            val unSelectedBtn = payment_daily
            setButtonSelection(selectedBtn, unSelectedBtn)
            if (paymentMonthlyList.isNotEmpty()) {
                drawChartFor(paymentMonthlyList, payment_line_chart, "", monthlyTag)
            }
        }
    }

    /////////////////////////////////////// ANDROID OVERRIDES ///////////////////////////////////////
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModels()
        bindClickListeners()
    }


    override fun onResume() {
        super.onResume()
        // Requests all three documents again whenever the fragment resumes, including right after
        // the first start; the observers then redraw from the answers.
        dashboardViewModel.fetchMerchant()
        dashboardViewModel.fetchStats()
        summaryViewModel.fetchCompany()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun createInstance(): DashboardFragment {
            return DashboardFragment()
        }
    }


}
