// Stand-in for the rich-text editor (com.github.chinalwb:are, JitPack only): a plain editor of HTML text.
package com.chinalwb.are

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class AREditor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    val html: String get() = text?.let { Html.toHtml(it, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE) } ?: ""

    fun fromHtml(html: String) = setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY))
}
