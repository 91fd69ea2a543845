/*
 * Inflates fragment_dashboard and keeps its root beside a DashboardViewModel and lifecycle owner;
 * neither property has a setter that binds views, unlike the create-invoice binding.
 */
package co.cyrobex.invoicehome.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import co.cyrobex.caltenor.R
import co.cyrobex.invoicehome.stats.DashboardViewModel

/** The views of fragment_dashboard; the fragment fills them from its observers. */
class FragmentDashboardBinding private constructor(val root: View) {
    var viewModel: DashboardViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null

    companion object {
        /**
         * The constructor is private, so this is the only way to build one.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentDashboardBinding(inflater.inflate(R.layout.fragment_dashboard, parent, attachToParent))
    }
}
