/*
 * Shows a form's submission statistics as two line charts, one for submits and one for visits, and
 * as a list of readable stats. When the view is created, the fragment reads the slug argument,
 * passes it to SubmitRowViewModel, asks it to load stats, and observes both its stats and failure
 * LiveData. The stats observer fills each chart through setupChart, which groups records by
 * formatted date, sums their counts and builds one entry per distinct date. The readable map goes
 * to ChartsAdapter in the RecyclerView. Failures are parsed as a JSON error body and shown in
 * errTxt, and hasData decides whether the empty-state image appears.
 */
package co.cyrobex.formresponses.charts

import app.util.getJsonObject
import app.util.getJsonArray
import app.util.JsonUtils
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.charts.ChartsAdapter
import co.cyrobex.formModel.submit.stat.StatData
import co.cyrobex.formModel.submit.stat.SubmitsStats
import co.cyrobex.formresponses.SubmitActivity
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.utils.Utils
import androidx.core.content.ContextCompat
import app.ui.binding2.ChartsBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import co.cyrobex.common.Logger
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import res.R
import app.result.Status2
import app.util.AppConstants
import util.SkusPagerAdapter
import app.form.viewmodel.SubmitRowViewModel
import app.ui.visibility.hide
import app.ui.visibility.show
class ChartsFragment : Fragment(), KoinComponent {

    val viewModel: SubmitRowViewModel by viewModel()
    private var slug: String? = null
    private var formName: String? = null
    private var chartMode = 1

    private lateinit var binding: ChartsBinding
    lateinit var chartAdapter: ChartsAdapter

    /**
     * Set by statsObserver whenever any section gets data, and read by showError so a later
     * failure does not cover charts that already show data with the empty state.
     */
    private var hasData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChartsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: slug must be loaded before setupViewModel uses it. setupViewModel
        // also creates chartAdapter, which setupRecyclerView reads, and reading it earlier would
        // throw UninitializedPropertyAccessException.
        loadArguments()
        setupViewModel()
        setupRecyclerView()
        setupExtras()
    }

    private fun loadArguments() {
        arguments?.let {
            it.getString("slug")?.let { slug = it }
            it.getString("FORM_NAME")?.let { formName = it }
        }
    }


    private fun showEmptyState() {
        binding.errorImg.show()
        binding.emptySubmitList.hide()
    }

    private fun setupXAxis(list: List<String>, dynamicGraph: LineChart) {

        // Maps an x value to its date label by index. Indexes past the end give a blank label. A
        // negative index makes the list access throw, and the catch turns that into a blank label
        // too.
        val formatter = IAxisValueFormatter { value, axis ->
            return@IAxisValueFormatter try {
                if (list.size > value.toInt()) list[value.toInt()] else " "
            } catch (e: Exception) {
                " "
            }
        }
        val xAxis = dynamicGraph.xAxis
        // A granularity of 1 keeps axis labels on whole indexes, so each label lines up with one
        // entry.
        xAxis.granularity = 1f
        xAxis.valueFormatter = formatter
        xAxis.position = XAxis.XAxisPosition.BOTTOM
    }

    private fun setupViewModel() {
        val viewModel = viewModel
        chartAdapter = ChartsAdapter()

        slug?.let { viewModel.setFormSlug(it) }
        // Loading is started before the observers are registered. LiveData hands the latest value
        // to an observer once it becomes active, so no result is lost.
        viewModel.loadStats()
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and do not touch a stale binding.
        viewModel.statsLive.observe(viewLifecycleOwner, statsObserver)
        viewModel.failureLiveData.observe(viewLifecycleOwner, statusObserver)
    }

    private fun setupRecyclerView() {
        val firstTime = AppConstants.instance.authTokenValue == "fa"
        if (!firstTime) binding.rootLayout.rotationY = 0F
        with(binding.chartRv) {
            layoutManager = LinearLayoutManager(activity)
            adapter = chartAdapter
        }
    }

    private fun stripDatePrefix(value: String): String {
        // Removes every occurrence of the first five characters, not only the leading ones. For
        // example, "1402 / 5 / 3" loses "1402 " and becomes "/ 5 / 3". The "" of an unparseable
        // date stays "".
        return value.replace(value.take(5), "")
    }

    private fun showError(msg: String?) {
        Logger.log(msg)
        binding.errTxt.hide()
        if (msg != null) {
            try {
                val json = JSONObject(msg)
                val mainNode = JsonUtils.getJsonObject(json, "errors")
                val fErr = JsonUtils.getJsonObject(mainNode, "form_errors")
                val gErr = JsonUtils.getJsonArray(mainNode, "general_errors")
                Logger.log("formErrors $fErr")
                Logger.log("gErrors $gErr")

                // Turns the general_errors array text into plain text by dropping the opening and
                // closing bracket-quote pairs. For example, ["Not found"] becomes Not found.
                var gErrTx = gErr.toString()
                gErrTx = if (gErrTx.contains("[\"")) gErrTx.replace("[\"", "") else gErrTx
                if (gErrTx.contains("\"]")) { gErrTx = gErrTx.replace("\"]", "") }
                binding.errTxt.text = gErrTx
                binding.errTxt.show()
            } catch (e: Exception) {
                // If the body is not JSON or lacks the expected nodes, the failure is only logged,
                // and errTxt stays hidden from the earlier step.
                Logger.log(e.localizedMessage.toString())
            }
        }
        hideProgress()
        if (!hasData) showEmptyState()
    }

    private fun hideProgress() { binding.progressWheel.hide() }
    private fun hideErrorImage() { binding.errorImg.hide() }

    private fun setupExtras() {
    }

    private fun setupChart(titlesList: List<SubmitsStats>, dynamicGraph: LineChart, chartTitle: String, chartLabelTxv: TextView) {
        val valueMap = HashMap<String, Int>()
        var labelsMap: HashMap<String?, String?>
        labelsMap = HashMap()
        val chartPagerAdapter = SkusPagerAdapter()
        val valueList = ArrayList<Entry>()
        val finalDatesList = ArrayList<String>()
        val finalList = ArrayList<String>()
        val descr = Description()
        descr.text = ""

        dynamicGraph.description = descr

        // s carries over between iterations. A record with a null date is therefore counted under
        // the previous record's date, and a leading null date is parsed from "". That parse fails
        // and gives the "" key.
        var s = ""
        for (i in titlesList.indices) {

            titlesList[i].date?.let { s = it }
            var count = titlesList[i].count

            val cDate = formatDate(s)
            if (!finalList.contains(cDate)) {
                finalList.add(cDate)
            } //add unique

            if (valueMap.containsKey(cDate)) {
                // containsKey has just been checked, so the elvis branch is not reached in
                // practice and the counts are summed. For example, two records sharing a formatted
                // date with counts 3 and 2, followed by one with 4, leave 5 and 4 in valueMap.
                count += valueMap[cDate] ?: continue
            }
            valueMap[cDate] = count

        }

        // The x position is the index of the date in finalList, so dates are plotted in the order
        // they first appear, not sorted. Continuing the example, the entries are (0, 5) and (1,
        // 4). finalDatesList is built in the same pass, which keeps each label index equal to its
        // entry index for the formatter in setupXAxis.
        for (i in finalList.indices) {
            valueMap[finalList[i]]?.let {
                valueList.add(Entry(i.toFloat(), it.toFloat()))
                finalDatesList.add(stripDatePrefix(finalList[i]))
            }

        }

        val set1 = LineDataSet(valueList, chartTitle)
        set1.setDrawFilled(true)
        set1.color = Color.BLACK
        set1.setCircleColor(Color.BLACK)
        set1.setDrawCircles(true)
        // The fill is drawn down to the left axis minimum rather than to zero.
        set1.fillFormatter = IFillFormatter { value, axis -> dynamicGraph.axisLeft.axisMinimum }

        if (Utils.getSDKInt() >= 18) {
            // The host activity must be a SubmitActivity, or this cast throws ClassCastException.
            val fade = ContextCompat.getDrawable(activity as SubmitActivity, R.drawable.back_fade)

            set1.fillDrawable = fade
        } else {
            set1.fillColor = Color.BLACK
        }

        val data = LineData(set1)

        setupXAxis(finalDatesList, dynamicGraph)

        dynamicGraph.data = data

        // The font is applied only on API 26 and above, because Resources.getFont(int) exists only
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val font = resources.getFont(R.font.iran_yekan_regular)

            set1.valueTypeface = font
            data.setValueTypeface(font)
            dynamicGraph.setNoDataTextTypeface(font)
            dynamicGraph.xAxis.typeface = font
            dynamicGraph.axisLeft.typeface = font
            dynamicGraph.axisRight.typeface = font
        }

        // Tapping the chart's label replays a shorter animation. The first draw uses a 1000 ms
        // animation on both axes.
        chartLabelTxv.setOnClickListener { dynamicGraph.animateXY(500, 500) }
        dynamicGraph.animateXY(1000, 1000)
        dynamicGraph.invalidate()
    }

    /**
     * Returns "" when parsing fails, so every unparseable date falls into one shared "" bucket in
     * setupChart.
     */
    private fun formatDate(localCreatedAt: String): String {
        var finalDate = ""
        val locale = Locale("fa_IR@calendar=persian")
        val pfmt = SimpleDateFormat("yyyy-MM-dd", locale)

        try {
            val timestamp = localCreatedAt.let { pfmt.parse(it) }
            // The parsed time in milliseconds is passed to SkusPagerAdapter, and its year, month
            // and day fields build the label.
            val cDate = timestamp?.time?.let { SkusPagerAdapter(it) }

            if (cDate != null) {
                finalDate = "${cDate.year} / ${cDate.month} / ${cDate.day}"
            }
        } catch (e: ParseException) {
            Log.e("", "onBindViewHolder: $e")
        }

        return finalDate
    }

    /**
     * Callbacks
     */
    private val statsObserver = Observer<StatData?> { data ->
        data?.let {
            // Each section is checked on its own, so a response may fill any mix of the submit
            // chart, visit chart and readable list. Empty lists or maps are skipped, which leaves
            // hasData untouched.
            data.form?.stats?.let { stats ->

                stats.submits?.takeIf { it.isNotEmpty() }?.let {
                    hasData = true
                    setupChart(it, binding.submitLineChart, resources.getString(R.string.submits), binding.submitLineChartLabel)
                    hideErrorImage()
                }

                stats.track_data?.let { trackData ->
                    trackData.total?.takeIf { it.isNotEmpty() }?.let {
                        hasData = true
                        setupChart(it, binding.visitLineChart, resources.getString(R.string.visits), binding.visitLineChartLabel)
                        hideErrorIndicator()
                    }
                }


                stats.readable?.takeIf { it.isNotEmpty() }?.let {
                    hasData = true
                    val valuesList = ArrayList(it.values)
                    val keysList = ArrayList(it.keys)

                    // The adapter receives the key list together with the whole map, so it can
                    // look up each row's value by key.
                    chartAdapter.setData(keysList, it)
                    hideErrorImage()
                }
            }
        }
        // The progress wheel is hidden even when data or its stats are null.
        hideProgress()
    }

    private fun hideErrorIndicator() {
        binding.errorImg.hide()
    }

    /**
     * Only a Text status has an effect. It carries the error body that showError parses, while
     * Initial and Loading are ignored.
     */
    private val statusObserver = Observer<Status2> { status ->
        if (status is Status2.Initial) {
        } else if (status is Status2.Loading) {
        } else if (status is Status2.Text) {
            showError(status.text)
        }
    }

    companion object {

        /**
         * Stores the slug under the same "slug" key that loadArguments reads.
         */
        fun newInstance(formSlug: String?): ChartsFragment {
            return ChartsFragment().apply {
                arguments = Bundle().apply {
                    putString("slug", formSlug)
                }
            }
        }
    }
}
