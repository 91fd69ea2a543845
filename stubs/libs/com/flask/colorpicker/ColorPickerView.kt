// Stand-in for the colour picker (com.github.QuadFlask:colorpicker, JitPack only): the wheel types the callers
// name and the selection callback.
package com.flask.colorpicker

class ColorPickerView {
    enum class WHEEL_TYPE { FLOWER, CIRCLE }
}

fun interface OnColorSelectedListener {
    fun onColorSelected(selectedColor: Int)
}
