package app.form.viewholder

import android.view.View
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.binding2.LikeDislikeBinding
import app.resources2.ViewStyler

class LikeFieldViewHolder(itemView: View) : BaseFieldViewHolder(itemView) {
    private val binding: LikeDislikeBinding = LikeDislikeBinding.bind(itemView)
    private val footerBinding: ErrorMessageBinding = ErrorMessageBinding.bind(binding.root)
    private val headerBinding: FieldHeaderBinding = FieldHeaderBinding.bind(binding.root)

    override fun bindViews() {
        bindHeader(headerBinding.keyTxv, headerBinding.descTxv)

        bindLayouts(binding.newFieldAfterLay, binding.newFieldBeforeLay, binding.likeDesLay)

        highlightLive.observe(lifecycleOwner) { visibleError ->
            if (visibleError == true){
                showError(binding.errLay, footerBinding.errorTxv)
            }
        }

        val color = form.text_color
        ViewStyler.setIconTint(binding.likeBtn, color)
        ViewStyler.setIconTint(binding.dislikeBtn, color)

        // The listeners must be attached before the performClick calls below, which depend on
        // them.
        if(!fromEdit){
            binding.likeBtn.setOnClickListener(::onLikeClicked)
            binding.dislikeBtn.setOnClickListener(::onDislikeClicked)
        }

        // Only exactly -1.0 or 1.0 restore a choice. Any other value leaves both buttons
        // unselected. The restore goes through performClick, so it stores a value only when the
        // listeners above were set, that is, when the field is not read-only; it always selects.
        renderedData?.let { fieldData ->
            fieldData.raw_value?.let {
                if(it  == -1.0) {
                    binding.dislikeBtn.performClick()
                    binding.dislikeBtn.isSelected = true
                } else if(it  == 1.0) {
                    binding.likeBtn.performClick()
                    binding.likeBtn.isSelected = true
                }
            }
        }

        // This runs after the restore, and a default of 1.0 or -1.0 applies only when no choice was restored.
        field.default?.takeIf { renderedData?.raw_value.let { v -> v != 1.0 && v != -1.0 } }?.let {
            if(it  == -1.0) {
                binding.dislikeBtn.performClick()
            } else if(it  == 1.0) {
                binding.likeBtn.performClick()
            }
        }

        field.required?.let {
            if (it){ viewmodel.addRequiredField(field) }
        }
    }

    /**
     * The two buttons are exclusive. Like stores 1 and dislike stores -1, under an empty key when
     * slug is null.
     */
    private fun onLikeClicked(view: View) {
        view.isSelected = true
        binding.dislikeBtn.isSelected = false
        viewmodel.putFormValue(field.slug.orEmpty(), 1)
    }

    private fun onDislikeClicked(view: View) {
        view.isSelected = true
        binding.likeBtn.isSelected = false
        viewmodel.putFormValue(field.slug.orEmpty(), -1)
    }

}
