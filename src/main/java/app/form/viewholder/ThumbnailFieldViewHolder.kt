/*
 * Binds a rating field shown as five icons in one grid row, chosen by the field's thumbnail_type.
 * The starting pick comes from the rendered value or the field default, and a tap saves the
 * reported position under the field slug and clears the error state. setupThumbnails builds the
 * icon list and adapter and serves both bindViews and the reset observer, which rebuilds the grid
 * with no pick whenever formResetLive emits true.
 */
package app.form.viewholder

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding2.CsatFormBinding
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.choice.CsatAdapter
import app.choice.CsatPositionListener
import app.form.viewmodel.FormViewModel2
import app.resources2.FlatFaceEmoji
import app.resources2.FunnyFaceEmoji
import app.resources2.HeartEmoji
import app.resources2.MonsterEmoji
import app.resources2.OutlinedEmoji
import app.resources2.StarEmoji
import app.base.form.ui.field.ThumbnailType
import app.ui.visibility.hide
import co.cyrobex.formModel.form.Fields

class ThumbnailFieldViewHolder(itemView: View) : BaseFieldViewHolder(itemView) {
    private val binding = CsatFormBinding.bind(itemView)
    private val footerBinding = ErrorMessageBinding.bind(binding.root)
    private val headerBinding = FieldHeaderBinding.bind(binding.root)
    /**
     * Null and false are ignored; a reset passes no pick, so the adapter starts at -1.
     */
    private val formResetObserver = Observer<Boolean?> {
        if (it != null && it) {
            setupThumbnails(field, viewmodel, null, fromEdit)
        }
    }

    override fun bindViews() {
        bindHeader(headerBinding.keyTxv, headerBinding.descTxv)
        bindLayouts(binding.fieldUiNewFieldAfter, binding.fieldUiNewFieldBefore, binding.csatLay)

        highlightLive.observe(lifecycleOwner) {
            if (it == true) {
                showError(binding.errLay, footerBinding.errorTxv)
            }
        }

        val defaultData = renderedData?.value

        var default: Int? = null
        // Values are truncated, so 3.7 becomes 3.
        if (defaultData != null && defaultData is Double)
            default = defaultData.toInt()

        val otherDefault = field.default
        // Checked second, so a Double field default replaces the rendered value: rendered 2.0 with
        // default 4.0 gives 4.
        if (otherDefault != null && otherDefault is Double)
            default = otherDefault.toInt()

        field.apply {
            setupThumbnails(this, viewmodel, default, fromEdit)
            // One observer per holder, so binding again adds none; it rebuilds the field bound last.
            viewmodel.formResetLive.observe(lifecycleOwner, formResetObserver)
        }

        if (fromEdit) {
            // In edit mode the icon list's layout requests and scroll calls are suppressed.
            binding.csatIconRes.suppressLayout(true)
        }
    }

    private fun setupThumbnails(
        field: Fields,
        viewmodel: FormViewModel2,
        selectedItem: Int?,
        fromEdit: Boolean
    ) {
        // Each known type yields five icons from ANGRY to LOVE, so list index 0 is ANGRY and 4 is
        // LOVE.
        val thumbnails = when (field.thumbnail_type) {
            ThumbnailType.flat_face.name -> arrayListOf(
                FlatFaceEmoji.ANGRY,
                FlatFaceEmoji.SAD,
                FlatFaceEmoji.NEUTRAL,
                FlatFaceEmoji.SMILE,
                FlatFaceEmoji.LOVE
            )

            ThumbnailType.funny_face.name -> arrayListOf(
                FunnyFaceEmoji.ANGRY,
                FunnyFaceEmoji.SAD,
                FunnyFaceEmoji.NEUTRAL,
                FunnyFaceEmoji.SMILE,
                FunnyFaceEmoji.LOVE
            )

            ThumbnailType.outlined.name -> arrayListOf(
                OutlinedEmoji.ANGRY,
                OutlinedEmoji.SAD,
                OutlinedEmoji.NEUTRAL,
                OutlinedEmoji.SMILE,
                OutlinedEmoji.LOVE
            )

            ThumbnailType.heart.name -> arrayListOf(
                HeartEmoji.ANGRY,
                HeartEmoji.SAD,
                HeartEmoji.NEUTRAL,
                HeartEmoji.SMILE,
                HeartEmoji.LOVE
            )

            ThumbnailType.monster.name -> arrayListOf(
                MonsterEmoji.ANGRY,
                MonsterEmoji.SAD,
                MonsterEmoji.NEUTRAL,
                MonsterEmoji.SMILE,
                MonsterEmoji.LOVE
            )

            ThumbnailType.star.name -> arrayListOf(
                StarEmoji.ANGRY,
                StarEmoji.SAD,
                StarEmoji.NEUTRAL,
                StarEmoji.SMILE,
                StarEmoji.LOVE
            )

            else -> {
                // A null or unknown type hides the icon list and gives the adapter an empty list.
                binding.csatIconRes.hide()
                arrayListOf()
            }
        }

        binding.csatIconRes.apply {
            // Five columns, so the five icons fill a single row.
            layoutManager = StaggeredGridLayoutManager(5, RecyclerView.VERTICAL)
            val csatAdapter =
                CsatAdapter(thumbnails, (selectedItem ?: 0) - 1, object : CsatPositionListener {
                    override fun onPositionSelected(pos: Int) {
                        // field.slug!! throws when the slug is null.
                        viewmodel.putFormValue(field.slug!!, pos)
                        clearFieldState(binding.errLay, viewmodel)
                    }
                }, fromEdit)
            adapter = csatAdapter
        }
    }

}
