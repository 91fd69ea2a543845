/*
 * Shows the reports screen. onCreateView inflates the data-bound layout, gives it the
 * Koin-injected HomeViewModel and the view lifecycle as owner, and calls loadData. This runs every
 * time the view is created, so returning to the fragment reloads the data.
 */
package co.cyrobex.caltenor.reports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.cyrobex.common.base.BaseFragment
import app.base.BaseViewModel
import app.core.main.databinding.ReportsBinding
import app.core.main.reports.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReportsFragment : BaseFragment() {

    lateinit var binding: ReportsBinding

    private val reportsViewModel: HomeViewModel by viewModel()

    override fun getBaseViewModel(): BaseViewModel = reportsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ReportsBinding.inflate(inflater, container, false)
        binding.viewModel = reportsViewModel
        // Ties bound LiveData to the view's lifetime, so updates stop when the view is destroyed
        // even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        reportsViewModel.loadData()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
