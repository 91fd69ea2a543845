package app.resources

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import app.util.JsonUtils

/** Fills the image with the colour of a hex string; an unreadable one leaves it as it was. */
fun ImageView.applyHexColor(hex: String?) {
    val color = JsonUtils.stringToColorOrNull(hex) ?: return
    applyIntColor(color)
}

/** Fills the image with the colour. */
fun ImageView.applyIntColor(color: Int) {
    setImageDrawable(ColorDrawable(color))
}
