// Stand-in for the loading button (br.com.simplepass:loading-button-android, no longer served): a button that
// startAnimation() turns into a disabled loading state and revertAnimation() turns back.
package br.com.simplepass.loadingbutton.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class CircularProgressButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.buttonStyle) :
    AppCompatButton(context, attrs, defStyle) {
    private var label: CharSequence? = null

    var isAnimating = false
        private set

    fun startAnimation() {
        if (isAnimating) return
        isAnimating = true
        label = text
        text = "…"
        isEnabled = false
    }

    fun revertAnimation() {
        if (!isAnimating) return
        isAnimating = false
        text = label
        isEnabled = true
    }
}
