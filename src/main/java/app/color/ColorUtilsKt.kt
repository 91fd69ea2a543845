/*
 * Converts decimal color components into "#"-prefixed hex strings and uses them to set a
 * TextView's text color. parseColorJson slices r, g, b and a out of a JSON-like string, feeds them
 * to argbToHex, and returns null on any failure; applyTextColor then falls back to a grey from
 * rgbToHex.
 */
package app.color

import android.graphics.Color
import android.widget.TextView
import app.util.JsonUtils

fun rgbToHex(r: String, g: String, b: String): String {
    // Color.rgb fixes alpha at 0xFF, so "55","55","55" yields lowercase "#ff373737".
    return "#" +Integer.toHexString(Color.rgb(r.toInt(), g.toInt(),b.toInt()));
}

fun argbToHex(r: String, g: String, b: String, a: String): String {
    // Masking with 0xFFFFFF drops the alpha byte, giving six uppercase digits: r=255,g=0,b=16
    // gives "#FF0010".
    return String.format("#%06X", 0xFFFFFF and Color.argb(a.toInt(),r.toInt(), g.toInt(),b.toInt()))
}

fun parseColorJson(colorJson: String?): String? {
    try {
        // {"r":1,"g":2,"b":3,"a":255} becomes r:1,g:2,b:3,a:255}, which the markers below slice.
        var json = colorJson?.replace("{\"","")?.replace("\"","")
        var a:Int
        val r:String?
        val g:String?
        val b:String?

        a = (json?.substring(json.indexOf("a:")+2,json.indexOf("}")))?.toInt()!!
        r = json?.substring(json.indexOf("r:")+2,json.indexOf(",g"))
        g = json?.substring(json.indexOf("g:")+2,json.indexOf(",b"))
        b = json?.substring(json.indexOf("b:")+2,json.indexOf(",a"))

        return argbToHex(r!!,g!!,b!!,a.toString())
    }catch (e: Exception) {
        // Null input, a missing marker or non-numeric text all end here.
        return null
    }
}

fun applyTextColor(view: TextView, color: String?) {
    view.apply {
       setTextColor(
            JsonUtils.parseColor(
                parseColorJson(color) ?: rgbToHex(
                    "55",
                    "55",
                    "55"
                )
            )
        )
    }
}
