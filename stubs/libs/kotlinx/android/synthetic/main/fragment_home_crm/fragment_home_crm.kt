// Stands in for the view properties that Kotlin Android Extensions (kotlinx.android.synthetic, a compiler
// plugin removed in Kotlin 1.8) made for the ids of layout fragment_home_crm: each one finds its view on the fragment's view.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.fragment_home_crm

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.R

/**
 * While the fragment has no view these getters throw IllegalStateException from requireView, where
 * the plugin gave null, and each read repeats a lookup that the plugin cached.
 */
val Fragment.cdp_charts_rv: RecyclerView get() = requireView().findViewById(R.id.cdp_charts_rv)
val Fragment.cdp_stats_rv: RecyclerView get() = requireView().findViewById(R.id.cdp_stats_rv)
val Fragment.cdp_import_contacts: View get() = requireView().findViewById(R.id.cdp_import_contacts)
val Fragment.cdp_create_form: View get() = requireView().findViewById(R.id.cdp_create_form)
val Fragment.cdp_invite_friends: View get() = requireView().findViewById(R.id.cdp_invite_friends)
val Fragment.main_setting_btn: View get() = requireView().findViewById(R.id.main_setting_btn)
val Fragment.create_form_btn: View get() = requireView().findViewById(R.id.create_form_btn)
val Fragment.skip_create_form_btn: View get() = requireView().findViewById(R.id.skip_create_form_btn)
val Fragment.import_contacts_btn: View get() = requireView().findViewById(R.id.import_contacts_btn)
val Fragment.skip_import_contacts_btn: View get() = requireView().findViewById(R.id.skip_import_contacts_btn)
val Fragment.invite_friends_btn: View get() = requireView().findViewById(R.id.invite_friends_btn)
val Fragment.skip_invite_friends_btn: View get() = requireView().findViewById(R.id.skip_invite_friends_btn)
val Fragment.network_lay: View get() = requireView().findViewById(R.id.network_lay)
val Fragment.cdp_charts_loading: View get() = requireView().findViewById(R.id.cdp_charts_loading)
val Fragment.cdp_import_contacts_desc: View get() = requireView().findViewById(R.id.cdp_import_contacts_desc)
val Fragment.cdp_create_form_desc: View get() = requireView().findViewById(R.id.cdp_create_form_desc)
val Fragment.cdp_invite_friends_desc: View get() = requireView().findViewById(R.id.cdp_invite_friends_desc)
val Fragment.cdp_import_contacts_arrow: View get() = requireView().findViewById(R.id.cdp_import_contacts_arrow)
val Fragment.cdp_form_arrow: View get() = requireView().findViewById(R.id.cdp_form_arrow)
val Fragment.cdp_invite_friends_arrow: View get() = requireView().findViewById(R.id.cdp_invite_friends_arrow)
