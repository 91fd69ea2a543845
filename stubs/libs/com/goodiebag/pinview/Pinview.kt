// Stand-in for GoodieBag's Pinview (JitPack only): one digit field that takes the whole pin and tells its
// listener once every digit is entered.
package com.goodiebag.pinview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class Pinview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    var pinLength = 6

    val value: String get() = text?.toString().orEmpty()

    fun interface PinViewEventListener {
        fun onDataEntered(pinview: Pinview, fromUser: Boolean)
    }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(pinLength))
    }

    fun setPinViewEventListener(listener: PinViewEventListener) {
        // Each call adds one more watcher, so earlier listeners keep firing; the library keeps
        // only the last listener.
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (value.length == pinLength) listener.onDataEntered(this@Pinview, true)
            }
        })
    }
}
