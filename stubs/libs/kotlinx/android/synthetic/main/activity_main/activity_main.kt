// Stands in for the view properties that Kotlin Android Extensions (kotlinx.android.synthetic, a compiler
// plugin removed in Kotlin 1.8) made for the ids of layout activity_main: each one finds its view on the activity.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import co.cyrobex.caltenor.R

/**
 * As with the plugin, each view is found by id, but here on every read and with no per-activity
 * cache behind it.
 */
val Activity.company_name: TextView get() = findViewById(R.id.company_name)
val Activity.activity_main: RelativeLayout get() = findViewById(R.id.activity_main)
val Activity.main_setting_lay: View get() = findViewById(R.id.main_setting_lay)
val Activity.filter_lay: View get() = findViewById(R.id.filter_lay)
val Activity.btm_nav: BottomNavigationView get() = findViewById(R.id.btm_nav)
val Activity.main_content: FrameLayout get() = findViewById(R.id.main_content)
val Activity.dialog_lay: View get() = findViewById(R.id.dialog_lay)
val Activity.filter_nav_container: View get() = findViewById(R.id.filter_nav_container)
val Activity.mag_lay: View get() = findViewById(R.id.mag_lay)
val Activity.msg_btn: View get() = findViewById(R.id.msg_btn)
val Activity.main_chat_btn: View get() = findViewById(R.id.main_chat_btn)
val Activity.profile_info_lay: View get() = findViewById(R.id.profile_info_lay)
val Activity.about_btn: View get() = findViewById(R.id.about_btn)
val Activity.setting_company_lay: View get() = findViewById(R.id.setting_company_lay)
val Activity.exit_lay: View get() = findViewById(R.id.exit_lay)
val Activity.campaign_filter_recycler: RecyclerView get() = findViewById(R.id.campaign_filter_recycler)
