/*
 * Shows ColorSetting rows in a RecyclerView, each with a title and a swatch that opens a circular
 * color-picker dialog when tapped. Binding a row reports the item's last_color to the
 * ColorListener. The dialog reports again, with the picked color on Select or with the color held
 * before opening on Close. In both cases the swatch is repainted to match, and the list redraws
 * whenever collection is replaced.
 */
package app.formui.settings

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.applyHexColor
import app.resources.applyIntColor
import app.ui.binding3.ColorSettingItemBinding
import app.util.JsonUtils
import com.flask.colorpicker.ColorPickerView
import kotlin.properties.Delegates
import org.koin.core.component.KoinComponent
import res.R
import com.flask.colorpicker.builder.ColorPickerDialogBuilder

class ColorSettingsAdapter(val listener: ColorListener) : RecyclerView.Adapter<ColorSettingsAdapter.ColorViewHolder>(), KoinComponent {
    /**
     * Each assignment rebinds the visible rows, and each rebind calls the listener again for that
     * row.
     */
    internal var collection : List<ColorSetting> by Delegates.observable(emptyList()) { _, _,_->
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.bind(collection[holder.adapterPosition],listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val binding = ColorSettingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return  ColorViewHolder(binding)
    }

    override fun getItemCount() : Int { return collection.size }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    class ColorViewHolder(private val binding : ColorSettingItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ColorSetting, listener: ColorListener) {
            // This runs on every bind, including rebinds after scrolling or a collection change,
            // so the listener gets repeated calls for the same item and must tolerate duplicates.
            listener.onColorSelected(item.last_color,item)
            binding.colorTitle.text = item.title
            binding.colorView.setOnClickListener { onItemClick(listener,item,it) }
            // On bind the swatch comes from the color string. Dialog picks are not written into
            // item, so a rebind shows color again unless the listener updates the item.
            binding.colorView.applyHexColor(item.color)
        }

        private fun onItemClick(listener: ColorListener, item: ColorSetting, view: View) {
            val context = binding.root.context
            showColorPicker(listener,binding,context,item)
        }

        fun showColorPicker(listener: ColorListener, binding: ColorSettingItemBinding
                                    , context: Context, item: ColorSetting) {
            // This is captured before the dialog opens, so Close can restore and re-send the
            // original value whatever the wheel showed.
            val mLastSelectedColor = item.last_color
            // The wheel starts at last_color. Select routes to onColorConfirmed with the chosen
            // int, and Close routes to onColorDismissed with the captured value.
            ColorPickerDialogBuilder.with(context)
                    .setTitle(context.getString(R.string.select_color))
                    .setColorEditTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                    .initialColor(mLastSelectedColor)
                    .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                    .density(12)
                    .setOnColorSelectedListener { i -> onPickerChanged(i) }
                    .setPositiveButton(context.getString(R.string.select))
                    { di, i, integers -> onColorConfirmed(binding, listener, item, di, i, integers) }
                    .setNegativeButton(context.getString(R.string.close))
                    { di, i -> onColorDismissed(binding, mLastSelectedColor, listener, item, di, i) }
                    .build()
                    .show()
        }

        /**
         * Live wheel movement is ignored, and only the dialog buttons repaint the swatch or notify
         * the listener.
         */
        fun onPickerChanged(i: Int){

        }
        fun onColorConfirmed(binding: ColorSettingItemBinding, listener: ColorListener, item: ColorSetting, di: DialogInterface?, i: Int, integers: Array<Int?>?) {
            // The picked int is converted to a string with colorToString and parsed back with
            // parseColor before it is painted as a ColorDrawable.
            binding.colorView.setImageDrawable(ColorDrawable(JsonUtils.parseColor(JsonUtils.colorToString(i))))
            listener.onColorSelected(i, item)
        }

        fun onColorDismissed(binding: ColorSettingItemBinding, mLastSelectedColor: Int, listener: ColorListener, item: ColorSetting, di: DialogInterface?, i: Int) {
            // The swatch is restored with applyIntColor and the original last_color is sent again,
            // so closing the dialog still produces a listener call.
            binding.colorView.applyIntColor(JsonUtils.parseColor(JsonUtils.colorToString(mLastSelectedColor)))
            listener.onColorSelected(mLastSelectedColor, item)
        }
    }

}
