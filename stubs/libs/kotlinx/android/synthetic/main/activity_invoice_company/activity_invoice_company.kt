// Stands in for the view properties that the Kotlin Android Extensions compiler plugin generated
// for layout activity_invoice_company (kotlinx.android.synthetic; the plugin is gone from Kotlin 2): each is the
// view of that id, looked up in the activity's views.
package kotlinx.android.synthetic.main.activity_invoice_company

import android.app.Activity
import co.cyrobex.caltenor.R

val Activity.company_close_btn: android.widget.ImageButton get() = requireViewById(R.id.company_close_btn)
val Activity.company_edit_btn: android.widget.Button get() = requireViewById(R.id.company_edit_btn)
val Activity.company_logo: android.widget.TextView get() = requireViewById(R.id.company_logo)
val Activity.company_logo_main_lay: android.widget.LinearLayout get() = requireViewById(R.id.company_logo_main_lay)
val Activity.company_logo_imv: android.widget.ImageView get() = requireViewById(R.id.company_logo_imv)
val Activity.remove_logo_btn: android.widget.Button get() = requireViewById(R.id.remove_logo_btn)
val Activity.select_photo_lay: android.widget.LinearLayout get() = requireViewById(R.id.select_photo_lay)
val Activity.camera_btn: android.widget.Button get() = requireViewById(R.id.camera_btn)
val Activity.gallery_btn: android.widget.Button get() = requireViewById(R.id.gallery_btn)
val Activity.state_spinner: androidx.appcompat.widget.AppCompatSpinner get() = requireViewById(R.id.state_spinner)
val Activity.city_spinner: androidx.appcompat.widget.AppCompatSpinner get() = requireViewById(R.id.city_spinner)
val Activity.company_website_edt: android.widget.EditText get() = requireViewById(R.id.company_website_edt)
val Activity.company_twitter_edt: android.widget.EditText get() = requireViewById(R.id.company_twitter_edt)
val Activity.company_insta_edt: android.widget.EditText get() = requireViewById(R.id.company_insta_edt)
val Activity.company_telegram_edt: android.widget.EditText get() = requireViewById(R.id.company_telegram_edt)
