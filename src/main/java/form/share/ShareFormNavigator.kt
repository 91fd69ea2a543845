/*
 * Navigation helpers that open the share screen for a form. Implementers supply URI and form
 * opening.
 */
package form.share

import android.content.Context
import android.content.Intent
import android.view.View
import co.cyrobex.formModel.form.Form
import co.cyrobex.shareform.ShareFormActivity
import org.koin.core.component.KoinComponent

interface ShareFormNavigator : KoinComponent {
  fun startIntent(intent: Intent, context: Context) {
    // Starting from a View's context may not be an Activity, so a new task is requested. Assigning
    // flags replaces any flags already set on the intent.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    context.startActivity(intent)
  }

  fun openUri(uri: String)

  fun openForm(form: Form)

  /**
   * Passes the form's slug, address and subdomain as extras to ShareFormActivity.
   */
  fun onShareClicked(form: Form, v: View) {
    val context = v.context
    val intent = Intent(context, ShareFormActivity::class.java).apply {
      putExtra("slug", form.slug)
      putExtra("address", form.address)
      putExtra("subdomain", form.subdomain)
    }
    startIntent(intent, context)
  }
}
