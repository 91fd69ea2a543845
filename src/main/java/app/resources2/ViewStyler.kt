package app.resources2

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.color.parseColorJson
import app.util.JsonUtils
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.material.textfield.TextInputLayout

/**
 * Applies a form's look to views: its logo and its colours, which the form keeps as rgba JSON
 * ({"r":..,"g":..,"b":..,"a":..}) or as hex strings. A colour that can't be read leaves the view
 * as it is.
 */
object ViewStyler {
    /** Shows the logo from its url; a form without a logo leaves the view as it is. */
    fun loadLogo(view: ImageView, url: String?) {
        if (!url.isNullOrEmpty()) JsonUtils.loadImage(url, view)
    }

    /** Fills the swatch with the background shadow colour. */
    fun applyShadow(view: ImageView, color: String?) {
        val value = colorOf(color) ?: return
        view.setImageDrawable(ColorDrawable(value))
    }

    /** The colour as "#hex", or null when it can't be read. */
    fun normalizeColor(color: String?): String? = parseColorJson(color) ?: colorOf(color)?.let { JsonUtils.colorToString(it) }

    fun textColorOf(color: String?): String? = normalizeColor(color)

    /** The four parts of an rgba colour as the form's JSON colour. */
    fun setColors(r: String, g: String, b: String, a: String): String = "{\"r\":$r,\"g\":$g,\"b\":$b,\"a\":$a}"

    fun setTextColor(view: TextView, color: String?) {
        colorOf(color)?.let { view.setTextColor(it) }
    }

    fun setTextColorHex(view: TextView, color: String?) = setTextColor(view, color)

    fun applyTextColor(view: TextView, color: String?) = setTextColor(view, color)

    fun setEditTextColor(view: EditText, color: String?) = setTextColor(view, color)

    fun applyInputStyle(view: EditText, color: String?) = setTextColor(view, color)

    fun applyLabelStyle(view: TextView, color: String?) = setTextColor(view, color)

    fun setButtonTextColor(view: TextView, color: String?) = setTextColor(view, color)

    fun applyButtonTextColor(view: TextView, color: String?) = setTextColor(view, color)

    fun setEditTextHintColor(view: EditText, color: String?) {
        colorOf(color)?.let { view.setHintTextColor(it) }
    }

    fun applyHintColor(view: EditText, color: String?) = setEditTextHintColor(view, color)

    fun applyHintStyle(view: EditText, color: String?) = setEditTextHintColor(view, color)

    fun setTextValue(view: TextView, text: String?) {
        view.text = text ?: ""
    }

    fun setDescription(view: TextView, field: Fields) = JsonUtils.setHtmlText(view, field.description)

    /** Tints the button's background with the colour. */
    fun setBackgroundTint(view: android.view.View, color: String?) {
        colorOf(color)?.let { view.backgroundTintList = ColorStateList.valueOf(it) }
    }

    fun applyButtonColor(view: android.view.View, color: String?) = setBackgroundTint(view, color)

    fun setButtonBackground(view: android.view.View, color: String?) = setBackgroundTint(view, color)

    fun applyBackgroundColor(view: android.view.View, color: String?) {
        colorOf(color)?.let { view.setBackgroundColor(it) }
    }

    fun setIconTint(view: ImageView, color: String?) {
        colorOf(color)?.let { view.imageTintList = ColorStateList.valueOf(it) }
    }

    fun applyImageTint(view: ImageView, color: String?) = setIconTint(view, color)

    fun setProgressColor(view: ProgressBar, form: Form) {
        colorOf(form.button_color)?.let { view.indeterminateTintList = ColorStateList.valueOf(it) }
    }

    fun styleProgressBar(view: ProgressBar, form: Form) = setProgressColor(view, form)

    fun styleProgress(view: ProgressBar, form: Form) = setProgressColor(view, form)

    /** The input layout's box and hint take the form's text colour. */
    fun styleInputLayout(view: TextInputLayout, form: Form) {
        colorOf(form.text_color)?.let {
            view.boxStrokeColor = it
            view.defaultHintTextColor = ColorStateList.valueOf(it)
        }
    }

    fun applyLayoutStyle(view: TextInputLayout, form: Form) = styleInputLayout(view, form)

    /** A view whose text takes the form's text colour. */
    fun applyStyle(view: android.view.View, form: Form) {
        if (view is TextView) setTextColor(view, form.text_color)
    }

    fun stylePinView(view: TextView, form: Form) = setTextColor(view, form.text_color)

    fun styleCodeInput(view: TextView, form: Form) = setTextColor(view, form.text_color)

    fun applyPenColor(view: SignaturePad, color: String?) {
        colorOf(color)?.let { view.setPenColor(it) }
    }

    private fun colorOf(color: String?): Int? = JsonUtils.stringToColorOrNull(color)

}

/** The colour of four rgba parts. */
fun parseRgba(r: String, g: String, b: String, a: String): Int =
    android.graphics.Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())

/** The colour as "#hex", or null when it can't be read. */
fun String?.colorString(): String? = ViewStyler.normalizeColor(this)
