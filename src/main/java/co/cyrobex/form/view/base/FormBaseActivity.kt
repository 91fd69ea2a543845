/*
 * Base activity for form screens that applies the form theme and status bar colour, then queues a
 * one-time background submission job each time it is created. It also turns a Form into an HTML
 * snippet that embeds a widget script. It reads the widget options from the form's theme config
 * when one is present and falls back to defaults otherwise.
 */
package co.cyrobex.form.view.base

import co.cyrobex.common.config.AdConfig
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import co.cyrobex.common.BaseAppCompatActivity
import co.cyrobex.form.R
import app.options.WidgetLayout
import co.cyrobex.formCommon.SubmitWorker
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.ThemeConfig
import timber.log.Timber

open class FormBaseActivity : BaseAppCompatActivity() {
    /**
     * The work is unique under the name Submit with KEEP, so while a Submit job is pending or
     * running, further calls add nothing. SubmitWorker runs only with a connected network.
     */
    fun scheduleSubmitWork() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val submitWorkRequest = OneTimeWorkRequestBuilder<SubmitWorker>()
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(this)
            .enqueueUniqueWork("Submit", ExistingWorkPolicy.KEEP, submitWorkRequest)
    }

    fun buildWidgetHtml(form: Form): String {
        Timber.d("themeConfig " + (form.theme_config is ThemeConfig) + " ")

        val themeConfig: ThemeConfig? =
            if (form.theme_config is ThemeConfig) form.theme_config else null

        val slug = form.slug

        // The defaults single-step, false and right apply only when theme_config is not a
        // ThemeConfig. With one, any missing widget_settings leave these values null.
        val widgetType: String? =
            if (themeConfig is ThemeConfig) themeConfig?.widget_settings?.type else "single-step"
        // Direction follows the app language: fa gives rtl and any other value gives ltr.
        val dir: String = if (AdConfig.language() == "fa") "rtl" else "ltr"
        val onceActive: Boolean? =
            if (themeConfig is ThemeConfig) themeConfig?.widget_settings?.once_per_user else false
        val position: String? =
            if (themeConfig is ThemeConfig) themeConfig?.widget_settings?.position else "right"
        val style = "font-size:14px;line-height: normal;"
        return "<div data-widget-form=\"caltenor-widget\" data-prop-slug=\"${slug}\" data-prop-type=\"${widgetType}\" dir=\"$dir\" style=\"$style\">\n" +

                "   <script type=\"text/props\">\n" +
                "${if (widgetType == WidgetLayout.FullWidth.slug) "       {\n" else "       {\"position\": \"$position\",\n"}" +
                "       \"once_per_user\": $onceActive }\n" +
                "   </script>\n" +
                "</div>\n" +
                "<script async src=\"https://widget.formbuilder.example/script.js\"></script>\n"
    }

    /** A screen's answer came: its loading spinner (template_loading) goes. */
    fun handleProgress(root: View?) {
        root?.findViewById<View>(R.id.template_loading)?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme comes before super.onCreate because Android expects the theme to be set before
        // any views are created.
        setTheme(R.style.FormTheme)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) //status bar or the time bar at the top
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorGlass)

        super.onCreate(savedInstanceState)
        scheduleSubmitWork()
    }
}
