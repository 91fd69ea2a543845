// Stand-in for the colour picker dialog (com.github.QuadFlask:colorpicker, JitPack only): a plain dialog with a
// grid of swatches (hues by lightness; density gives the columns); the chosen colour goes to the callbacks.
package com.flask.colorpicker.builder

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.GridLayout
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.OnColorSelectedListener

fun interface ColorPickerClickListener {
    fun onClick(dialog: DialogInterface?, lastSelectedColor: Int, allColors: Array<Int?>?)
}

class ColorPickerDialogBuilder private constructor(private val context: Context) {
    private var title: String? = null
    private var selected = Color.WHITE
    private var density = 8
    private var editTextColor = Color.BLACK
    private var wheelType = ColorPickerView.WHEEL_TYPE.FLOWER
    private var onSelected: OnColorSelectedListener? = null
    private var positive: Pair<String, ColorPickerClickListener>? = null
    private var negative: Pair<String, DialogInterface.OnClickListener>? = null

    fun setTitle(title: String) = apply { this.title = title }
    fun initialColor(color: Int) = apply { selected = color }
    fun setColorEditTextColor(color: Int) = apply { editTextColor = color }
    fun wheelType(type: ColorPickerView.WHEEL_TYPE) = apply { wheelType = type }
    fun density(density: Int) = apply { this.density = density.coerceIn(2, 16) }
    fun setOnColorSelectedListener(listener: OnColorSelectedListener) = apply { onSelected = listener }
    fun setPositiveButton(text: String, listener: ColorPickerClickListener) = apply { positive = text to listener }
    fun setNegativeButton(text: String, listener: DialogInterface.OnClickListener) = apply { negative = text to listener }

    fun build(): AlertDialog {
        val grid = GridLayout(context).apply { columnCount = density }
        val size = (context.resources.displayMetrics.density * 28).toInt()
        for (row in 0 until density) for (col in 0 until density) {
            // The library draws a wheel of the chosen wheel type, with density setting its rings;
            // this stub lays out a density-by-density grid of swatches and never reads the wheel
            // type or the edit-text colour.
            val color = Color.HSVToColor(floatArrayOf(360f * col / density, 1f - row / (2f * density), 1f - row / (1.5f * density)))
            grid.addView(View(context).apply {
                setBackgroundColor(color)
                setOnClickListener { selected = color; onSelected?.onColorSelected(color) }
            }, size, size)
        }
        val builder = AlertDialog.Builder(context).setTitle(title).setView(grid)
        positive?.let { (text, listener) -> builder.setPositiveButton(text) { d, _ -> listener.onClick(d, selected, arrayOf(selected)) } }
        negative?.let { (text, listener) -> builder.setNegativeButton(text, listener) }
        return builder.create()
    }

    companion object {
        @JvmStatic fun with(context: Context) = ColorPickerDialogBuilder(context)
    }
}
