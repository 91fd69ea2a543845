// Stands in for the view properties that Kotlin Android Extensions (kotlinx.android.synthetic, a compiler
// plugin removed in Kotlin 1.8) made for the ids of layout activity_company_detail: each one finds its view on the activity.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_company_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import co.cyrobex.caltenor.R

/**
 * Every property here looks its view up on each read, while the plugin kept found views in a
 * per-activity cache so that repeated reads skipped the search.
 */
val Activity.sync_contacts_btn: CircularProgressButton get() = findViewById(R.id.sync_contacts_btn)
val Activity.company_btn_view: View get() = findViewById(R.id.company_btn_view)
val Activity.activity_company_detail: View get() = findViewById(R.id.activity_company_detail)
val Activity.company_detail_loading: View get() = findViewById(R.id.company_detail_loading)
val Activity.map_lay: View get() = findViewById(R.id.map_lay)
val Activity.company_title_edt: TextInputEditText get() = findViewById(R.id.company_title_edt)
val Activity.company_desc_edt: TextInputEditText get() = findViewById(R.id.company_desc_edt)
val Activity.company_web_edt: TextInputEditText get() = findViewById(R.id.company_web_edt)
val Activity.company_title_layout: TextInputLayout get() = findViewById(R.id.company_title_layout)
val Activity.company_desc_layout: TextInputLayout get() = findViewById(R.id.company_desc_layout)
val Activity.company_web_layout: TextInputLayout get() = findViewById(R.id.company_web_layout)
val Activity.company_logo_imv: ImageView get() = findViewById(R.id.company_logo_imv)
val Activity.company_logo_holder_btn: View get() = findViewById(R.id.company_logo_holder_btn)
val Activity.company_logo_main_lay: View get() = findViewById(R.id.company_logo_main_lay)
val Activity.map_btn_view: View get() = findViewById(R.id.map_btn_view)
val Activity.select_photo_lay: View get() = findViewById(R.id.select_photo_lay)
val Activity.map_btn: View get() = findViewById(R.id.map_btn)
val Activity.remove_logo_btn: View get() = findViewById(R.id.remove_logo_btn)
val Activity.camera_btn: View get() = findViewById(R.id.camera_btn)
val Activity.gallery_btn: View get() = findViewById(R.id.gallery_btn)
