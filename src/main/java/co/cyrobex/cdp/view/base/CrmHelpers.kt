package co.cyrobex.cdp.view.base

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.Menu
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import app.util.JsonUtils
import co.cyrobex.caltenor.R
import com.google.android.material.textfield.TextInputLayout

// The helpers of the CRM screens on the app's helper object (JsonUtils, the screens' activityHelper):
// the short animations of their overlays, the action bar and the window.

private const val ANIMATION_MS = 200L

fun JsonUtils.fadeIn(view: View) = view.startAnimation(AlphaAnimation(0f, 1f).apply { duration = ANIMATION_MS })

fun JsonUtils.fadeOut(view: View) = view.startAnimation(AlphaAnimation(1f, 0f).apply { duration = ANIMATION_MS })

fun JsonUtils.slideIn(view: View) =
    view.startAnimation(TranslateAnimation(0f, 0f, view.height.toFloat(), 0f).apply { duration = ANIMATION_MS })

fun JsonUtils.slideOut(view: View) =
    view.startAnimation(TranslateAnimation(0f, 0f, 0f, view.height.toFloat()).apply { duration = ANIMATION_MS })

// Turns an arrow to the given angle and keeps it there.
fun JsonUtils.rotate(view: View, degrees: Float, duration: Long) {
    view.animate().rotation(degrees).setDuration(duration).start()
}

// Lays the view out in the direction of the app's language (right to left in Persian).
fun JsonUtils.applyStyle(view: View) {
    view.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
}

fun JsonUtils.setupMenu(menu: Menu, context: Context) {
    val tint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorCaltenorSecond))
    for (i in 0 until menu.size()) MenuItemCompat.setIconTintList(menu.getItem(i), tint)
}

// The action bar of the screen that root belongs to is shown, with the app's name until a tab titles it.
fun JsonUtils.initToolbar(root: View) {
    (root.context as? AppCompatActivity)?.supportActionBar?.apply {
        setTitle(R.string.app_name)
        show()
    }
}

fun JsonUtils.setupHomeButton(actionBar: ActionBar?) {
    actionBar?.setDisplayHomeAsUpEnabled(false)
}

fun JsonUtils.setupLogo(actionBar: ActionBar?, logo: Int) {
    actionBar?.setLogo(logo)
    actionBar?.setDisplayUseLogoEnabled(true)
    actionBar?.setDisplayShowHomeEnabled(true)
}

// A list screen's own bar: its title, and the arrow that leaves the screen.
fun JsonUtils.toolbarBack(toolbar: Toolbar, title: String) {
    toolbar.title = title
    toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
    toolbar.setNavigationOnClickListener { (toolbar.context as Activity).onBackPressed() }
}

// Pads a bar at the top of the screen by the height of the status bar it lies under.
fun View.applyPaddingStatusBar() {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
    setPadding(paddingLeft, height, paddingRight, paddingBottom)
}

fun JsonUtils.setupWindow(window: Window) {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

// An error shown on the input stays until its text changes.
fun JsonUtils.setupInputLayout(layout: TextInputLayout, editText: EditText) {
    onTextChanged(editText) { layout.error = null }
}
