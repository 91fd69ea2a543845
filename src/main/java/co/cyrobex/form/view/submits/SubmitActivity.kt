/*
 * Shows the submissions of one form passed in the launching intent, as a two-tab pager with a
 * submits list and charts. onCreate reads the form first, because the load request, the toolbar
 * title and both tab fragments use it or its slug. The view model's result state is observed for
 * the activity's lifetime. Every emitted result hides the loading view, then shows a network or
 * server message or logs a failure message.
 */
package co.cyrobex.form.view.submits

import co.cyrobex.common.config.AdConfig
import android.os.Bundle
import androidx.lifecycle.Observer
import co.cyrobex.common.state.ResultState
import co.cyrobex.form.R
import co.cyrobex.form.view.base.FormBaseActivity
import co.cyrobex.form.view.submits.adapter.SectionsPagerAdapter
import co.cyrobex.form.view.submits.charts.ChartsFragment
import co.cyrobex.form.view.submits.submits.SubmitsFragment
import co.cyrobex.formModel.form.Form
import kotlinx.android.synthetic.main.activity_sumbit.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SubmitActivity : FormBaseActivity() {

    /**
     * Stays null when the intent has no "form" extra. The code below then skips the load and the
     * title, but still builds both tabs with null input.
     */
    private var form: Form? = null

    val viewModel: SubmitViewModel by viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sumbit)
        // Must run before the next two calls, which read form.
        readFormExtra()
        observeViewModel()
        initViews()
    }

    private fun readFormExtra() {
        intent.extras?.let {
            form = it.getSerializable("form") as Form?
        }
    }

    private fun setupViewPager() {
        val sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager)

        val listFragment = SubmitsFragment.newInstance(form)
        // The charts tab gets only the slug, while the list gets the whole form.
        val chartFragment = ChartsFragment.newInstance(form?.slug)

        sectionsPagerAdapter.addFragment(
            listFragment,
            resources.getString(R.string.submits)
        )
        sectionsPagerAdapter.addFragment(
            chartFragment,
            resources.getString(R.string.charts)
        )
        view_pager.adapter = sectionsPagerAdapter
        tab_view.setupWithViewPager(view_pager)
        // Index 0 is the submits tab, because it was added first.
        view_pager.setCurrentItem(0, true)
        // Mirror the pager horizontally for the Persian ("fa") locale
        view_pager.rotationY = if (AdConfig.language() == "fa") 180f else 0f
    }

    private fun setupTabLayout() {
        tab_view?.let { activityHelper.styleTabs(it) }
    }

    private fun observeViewModel() {
        form?.slug?.let { viewModel.loadSubmits(it) }
        viewModel.resultState().observe(this, Observer<ResultState> { result ->
            hideLoading(submit_activity_lay)
            when (result) {
                is ResultState.NoInternetState -> {
                    displayMessage(getString(R.string.failure_network_connection))
                }
                is ResultState.IdleState -> {
                    displayMessage(getString(R.string.failure_server_error))
                }
                is ResultState.FailureState -> {
                    // Failures are only logged at debug level, and no message is shown to the
                    // user.
                    logMessage(result.message)
                }
            }
        })
    }

    private fun initViews() {
        form?.title?.let {
            activityHelper.setActionBarTitle(toolbar(), it)
        }
        setupViewPager()
        setupTabLayout()
    }

    private fun logMessage(s: String) {
        Timber.d(s)
    }

}
