/*
 * Hosts the dashboard and invoice-list fragments in one container and switches between them by
 * showing one and hiding the other, so each keeps its state instead of being recreated. On
 * creation it checks connectivity first: online adds the dashboard, offline shows the network
 * error layout, whose retry button repeats the check. The bar's navigation icon leads to the
 * dashboard and its invoices menu item to the list, each switch also swapping the active icons,
 * while the floating button opens invoice creation. Back from the list returns to the dashboard;
 * otherwise it closes the activity.
 */
package co.cyrobex.invoicehome

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.visibility.hide
import app.ui.visibility.show
import app.core.invoice.R
import co.cyrobex.invoicehome.stats.DashboardViewModel
import app.core.invoice.databinding.MainInvoiceBinding
import co.cyrobex.invoicehome.dashboard.DashboardFragment
import co.cyrobex.invoicehome.invoice.create.CreateInvoiceActivity
import co.cyrobex.invoicehome.invoice.list.InvoicesFragment
import kotlinx.android.synthetic.main.activity_main_invoice.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MainInvoiceActivity : InvoiceBaseActivity() {

    // View model supplied by the dependency injection container
    private val viewModel: DashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<DashboardViewModel>()
    }

    // Restored by tag after recreation, otherwise created once; the show and hide calls below reuse
    // these same instances instead of creating new ones.
    private val dashboardFragment by lazy(LazyThreadSafetyMode.NONE) {
        supportFragmentManager.findFragmentByTag(DashboardFragment::class.java.name) as? DashboardFragment
            ?: DashboardFragment.createInstance()
    }
    private val invoicesFragment by lazy(LazyThreadSafetyMode.NONE) {
        supportFragmentManager.findFragmentByTag(InvoicesFragment::class.java.name) as? InvoicesFragment
            ?: InvoicesFragment.Factory.newInstance()
    }

    /**
     * Adds the dashboard on the first call and only shows it afterwards, so repeated retries don't
     * stack copies.
     */
    private fun addDashboardFragment() {
        showFragment(dashboardFragment, R.id.contentFrame)
    }

    private fun retryNetworkCheck() {
        if (activityHelper.isOnline(this)) {
            hideNetworkError()
            addDashboardFragment()
        } else {
            showNetworkError()
        }
    }

    private fun hideNetworkError() {
        network_lay.hide()
    }

    /**
     * Does not call super, so the back stack entries that showFragment records are never popped
     * here; back either leaves the list for the dashboard or finishes.
     */
    override fun onBackPressed() {
        bar.performShow()
        if (invoicesFragment.isVisible)
            showDashboard()
        else
            finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityHelper.setStatusBar(this, Color.TRANSPARENT)
        // Content must be set before setupInitialContent and setupListeners, which touch
        // network_lay, bar and fab.
        setContentView(MainInvoiceBinding.inflate(layoutInflater).root)
        setupInitialContent()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        bar.performShow()
    }

    /**
     * A fragment that was never added is left alone, and the transaction is then dropped without a
     * commit.
     */
    private fun hideFragment(frag: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (frag.isAdded) {
            fragmentTransaction.hide(frag)
            fragmentTransaction.commit()
        }
    }

    private fun setupInitialContent() {
        if (activityHelper.isOnline(this))
            addDashboardFragment()
        else
            showNetworkError()
    }

    private fun showDashboard() {
        bar.performShow()
        // Hide, then show: showFragment never hides the other fragment, so without this the shared
        // container would display both at once.
        hideFragment(invoicesFragment)
        showFragment(dashboardFragment, R.id.contentFrame)
        // These icons mark the dashboard as active and the list as inactive; showInvoices sets the
        // reverse pair.
        bar.navigationIcon = resources.getDrawable(R.drawable.ic_graph_active)
        bar.menu.findItem(R.id.invoices).icon = resources.getDrawable(R.drawable.ic_document)
    }

    private fun showInvoices() {
        bar.performShow()
        showFragment(invoicesFragment, R.id.contentFrame)
        hideFragment(dashboardFragment)
        bar.menu.findItem(R.id.invoices).icon = resources.getDrawable(R.drawable.ic_document_active)
        bar.navigationIcon = resources.getDrawable(R.drawable.ic_graph)
    }

    private fun openCreateInvoice() {
        bar.performShow()
        val intent = Intent(this, CreateInvoiceActivity::class.java)
        activityHelper.openActivity(this, intent)
    }

    private fun showNetworkError() {
        network_lay.show()
    }

    private fun setupListeners() {
        network_lay.findViewById<View>(R.id.try_again_btn).setOnClickListener {
            retryNetworkCheck()
        }
        bar.setNavigationOnClickListener {
            showDashboard()
        }
        fab.setOnClickListener {
            openCreateInvoice()
        }
        // Returns true for every item, so any menu click counts as handled even though only the
        // invoices item acts.
        bar.setOnMenuItemClickListener {
            if (it.itemId == R.id.invoices) {
                showInvoices()
            }
            true
        }
    }

    private fun showFragment(frg: Fragment, container: Int) {
        val fr = supportFragmentManager.beginTransaction()
        if (frg.isAdded)
            fr.show(frg)
        else {
            // The tag is the class name, the same key the lazy fields pass to findFragmentByTag to
            // recover the instance after recreation.
            fr.add(
                container,
                frg,
                frg.javaClass.name
            )

            // Only the first add of each fragment records a back stack entry; later shows record
            // nothing.
            fr.addToBackStack("")
        }
        fr.commit()
    }
}
