/*
 * bindViews fills the header and surrounding layouts, starts watching highlightLive for the error
 * line, and then sets up the web view from video_link.
 */
package viewholder

import android.view.View
import android.webkit.WebViewClient
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.binding2.VideoFormBinding
import app.form.viewholder.BaseFieldViewHolder
import app.ui.visibility.hide

/**
 * A video shown in the form (type video): its video_link plays in the web view; without a link
 * the view is hidden. It takes no answer.
 */
class VideoItemViewHolder(itemView: View) : BaseFieldViewHolder(itemView) {

    private val binding: VideoFormBinding = VideoFormBinding.bind(itemView)
    /**
     * The footer and header bind to views inside the video row's own root.
     */
    private val footerBinding: ErrorMessageBinding = ErrorMessageBinding.bind(binding.root)
    private val headerBinding: FieldHeaderBinding = FieldHeaderBinding.bind(binding.root)

    override fun bindViews() {
        bindHeader(headerBinding.keyTxv, headerBinding.descTxv)
        bindLayouts(binding.newFieldAfter, binding.newFieldBefore, binding.vLay)

        // Only true shows the error; false or null leaves the current state untouched, so nothing
        // here hides it again.
        highlightLive.observe(lifecycleOwner) { visibleError ->
            if (visibleError == true) showError(binding.errLay, footerBinding.errorTxv)
        }

        val link = field.video_link
        if (link.isNullOrEmpty()) {
            hide(binding.videoView)
        } else {
            binding.videoView.visibility = View.VISIBLE
            binding.videoView.settings.javaScriptEnabled = true
            // A plain WebViewClient keeps page loads inside this view instead of handing them to
            // another app.
            binding.videoView.webViewClient = WebViewClient()
            binding.videoView.loadUrl(link)
        }
    }
}
