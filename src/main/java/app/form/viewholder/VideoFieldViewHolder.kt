/*
 * Binds a video field by setting up the header, layouts and error display, then loading the
 * field's url into a WebView, or hiding the view when there is no url. One highlight observer
 * drives both the view's border and the error message.
 */
package app.form.viewholder

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.binding2.VideoFormBinding
import app.ui.visibility.hide

class VideoFieldViewHolder(itemView: View) :
    BaseFieldViewHolder(itemView) {

    val binding: VideoFormBinding = VideoFormBinding.bind(itemView)
    val footerBinding = ErrorMessageBinding.bind(binding.root)
    val headerBinding = FieldHeaderBinding.bind(binding.root)


     override fun bindViews() {
        val keyText = headerBinding.keyTxv
        val descText = headerBinding.descTxv
        bindHeader(keyText, descText)
        val afterLayout = binding.newFieldAfter
        val beforeLayout = binding.newFieldBefore
        val fieldContainer=binding.vLay
        bindLayouts(afterLayout, beforeLayout, fieldContainer)

         // applyBorder receives every emitted value, including false, while showError runs only on
         // true.
         highlightLive.observe(lifecycleOwner){
                 err ->
             applyBorder(binding.videoView,err)
             if (err==true){
                 showError(binding.errLay,footerBinding.errorTxv)
             }
         }

        // Prepare video view.
        val videoView = binding.videoView
        val videoUrl = field.url
        if (videoUrl != null) {
            videoView.settings.userAgentString = "Android"
            videoView.settings.loadWithOverviewMode = true
            videoView.settings.javaScriptEnabled = true
            videoView.settings.useWideViewPort = true
            videoView.settings.databaseEnabled = true
            videoView.settings.allowContentAccess = true
            videoView.settings.allowFileAccessFromFileURLs = false
            videoView.settings.domStorageEnabled = true
            videoView.settings.allowFileAccess = false
            videoView.settings.setGeolocationEnabled(true)
            videoView.settings.setSupportMultipleWindows(true)
            videoView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            // An initial scale of 1, together with overview mode and a wide viewport, lets the
            // page start zoomed out to the view's width.
            videoView.setInitialScale(1)
            videoView.isVerticalScrollBarEnabled = true
            videoView.loadUrl(videoUrl)
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            videoView.webViewClient = WebViewClient()
        } else {
            hide(videoView)
        }
        fromEdit
    }
}
