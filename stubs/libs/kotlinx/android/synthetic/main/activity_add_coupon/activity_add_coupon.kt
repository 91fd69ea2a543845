// Stands in for the view properties that Kotlin Android Extensions (kotlinx.android.synthetic, a compiler
// plugin removed in Kotlin 1.8) made for the ids of layout activity_add_coupon: each one finds its view on the activity.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_add_coupon

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import co.cyrobex.caltenor.R

/**
 * Each read calls findViewById again, whereas the plugin's properties cached a found view per
 * activity, so a repeated read here repeats the search.
 */
val Activity.coupon_btn_view: View get() = findViewById(R.id.coupon_btn_view)
val Activity.activity_add_coupon: View get() = findViewById(R.id.activity_add_coupon)
val Activity.coupon_title_edt: TextInputEditText get() = findViewById(R.id.coupon_title_edt)
val Activity.coupon_code_edt: TextInputEditText get() = findViewById(R.id.coupon_code_edt)
val Activity.coupon_fix_price_amount_edt: TextInputEditText get() = findViewById(R.id.coupon_fix_price_amount_edt)
val Activity.coupon_promo_percent_edt: TextInputEditText get() = findViewById(R.id.coupon_promo_percent_edt)
val Activity.coupon_max_amount_edt: TextInputEditText get() = findViewById(R.id.coupon_max_amount_edt)
val Activity.coupon_title_layout: TextInputLayout get() = findViewById(R.id.coupon_title_layout)
val Activity.coupon_code_layout: TextInputLayout get() = findViewById(R.id.coupon_code_layout)
val Activity.coupon_fix_price_amount_layout: TextInputLayout get() = findViewById(R.id.coupon_fix_price_amount_layout)
val Activity.coupon_promo_percent_layout: TextInputLayout get() = findViewById(R.id.coupon_promo_percent_layout)
val Activity.coupon_max_amount_layout: TextInputLayout get() = findViewById(R.id.coupon_max_amount_layout)
val Activity.coupon_type_spinner: AppCompatSpinner get() = findViewById(R.id.coupon_type_spinner)
val Activity.coupon_activation_switch: SwitchCompat get() = findViewById(R.id.coupon_activation_switch)
