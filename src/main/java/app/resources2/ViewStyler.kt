package app.resources2

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import app.util.JsonUtils

/**
 * Applies a form's look to views: its logo and its colours, which the form keeps as rgba JSON or
 * hex strings.
 */
object ViewStyler {
    /** Shows the logo from its url; a form without a logo leaves the view as it is. */
    fun loadLogo(view: ImageView, url: String?) {
        if (!url.isNullOrEmpty()) JsonUtils.loadImage(url, view)
    }

    /** Fills the swatch with the background shadow colour; an unreadable colour leaves it as it is. */
    fun applyShadow(view: ImageView, color: String?) {
        val value = JsonUtils.stringToColorOrNull(color) ?: return
        view.setImageDrawable(ColorDrawable(value))
    }
}
