// Stands in for the view properties that Kotlin Android Extensions (kotlinx.android.synthetic, a compiler
// plugin removed in Kotlin 1.8) made for the ids of layout fragment_customer: each one finds its view on the fragment's view.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.fragment_customer

import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.cyrobex.caltenor.R

/**
 * requireView throws IllegalStateException while the fragment has no view (before onCreateView or
 * after onDestroyView), where the plugin's properties gave null. These lookups are also not
 * cached, as the plugin's were.
 */
val Fragment.customers_loading: View get() = requireView().findViewById(R.id.customers_loading)
val Fragment.customers_desc_txt: TextView get() = requireView().findViewById(R.id.customers_desc_txt)
val Fragment.swipe_to_refresh: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_to_refresh)
val Fragment.customer_all_check_box: AppCompatCheckBox get() = requireView().findViewById(R.id.customer_all_check_box)
val Fragment.customers_add_tag_btn: View get() = requireView().findViewById(R.id.customers_add_tag_btn)
val Fragment.customers_delete_btn: View get() = requireView().findViewById(R.id.customers_delete_btn)
val Fragment.dialog_lay: View get() = requireView().findViewById(R.id.dialog_lay)
val Fragment.customers_action_lay: View get() = requireView().findViewById(R.id.customers_action_lay)
val Fragment.main_toolbar_title: TextView get() = requireView().findViewById(R.id.main_toolbar_title)
val Fragment.customers_recyclerview: RecyclerView get() = requireView().findViewById(R.id.customers_recyclerview)
val Fragment.network_lay: View get() = requireView().findViewById(R.id.network_lay)
val Fragment.appbar_search_view: SearchView get() = requireView().findViewById(R.id.appbar_search_view)
val Fragment.search_lay: View get() = requireView().findViewById(R.id.search_lay)
val Fragment.add_new_customer: View get() = requireView().findViewById(R.id.add_new_customer)
val Fragment.main_setting_btn: View get() = requireView().findViewById(R.id.main_setting_btn)
val Fragment.main_filter_btn: View get() = requireView().findViewById(R.id.main_filter_btn)
val Fragment.main_search_btn: View get() = requireView().findViewById(R.id.main_search_btn)
val Fragment.search_back_btn: View get() = requireView().findViewById(R.id.search_back_btn)
