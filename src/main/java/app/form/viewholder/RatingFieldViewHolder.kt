/*
 * Binds a star-rating field: header, error footer, a star tint from the form text color, and a
 * listener that saves each rating under the field slug and clears the error state. The starting
 * rating is the rendered value if it is a Double, else the field default if that is one.
 */
package app.form.viewholder

import android.content.res.ColorStateList
import android.view.View
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.binding2.RatingFormBinding
import app.resources2.colorString
import app.util.JsonUtils

class RatingFieldViewHolder(itemView: View) : BaseFieldViewHolder(itemView) {
    private val binding = RatingFormBinding.bind(itemView)
    private val footerBinding = ErrorMessageBinding.bind(binding.root)
    private val headerBinding = FieldHeaderBinding.bind(binding.root)

    override fun bindViews() {
        bindHeader(headerBinding.keyTxv, headerBinding.descTxv)
        bindLayouts(binding.newFieldAfter, binding.newFieldBefore, binding.starLay)

        highlightLive.observe(lifecycleOwner) {
            if (it == true) {
                showError(binding.errLay, footerBinding.errorTxv)
            }
        }

        if (fromEdit) {
            binding.starRating.isEnabled = false
        }

        val imageColor = form.text_color.colorString()
        if (imageColor != null) {

            // Disabled and enabled states share one color, so the stars keep it when disabled in
            // edit mode.
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled)
                ),
                intArrayOf(
                    JsonUtils.parseColor(imageColor),
                    JsonUtils.parseColor(imageColor)
                )
            )

            binding.starRating.progressTintList = colorStateList
        }

        // Attached before the starting rating is set, so that change also comes through here, with
        // fromUser false.
        binding.starRating.setOnRatingBarChangeListener { _, rating, _ ->
            viewmodel.putFormValue(field.slug!!, rating)
            clearFieldState(binding.errLay, viewmodel)
        }

        val defaultData = renderedData?.value
        // Only a Double counts: a rendered 4.0 gives rating 4.0, while an Int or String is
        // ignored.
        if (defaultData != null && defaultData is Double)
            binding.starRating.rating = defaultData.toFloat()

        // The field default is applied after the rendered value, and only when no rendered rating
        // was restored.
        val default = field.default
        if (defaultData !is Double && default != null && default is Double)
            binding.starRating.rating = default.toFloat()
    }

}
