/*
 * Base for form screens that applies the form theme and status-bar colour on creation and then
 * queues the background submit job, so pending form data goes out once a network connection
 * exists. It also reveals content views and shows the saved-form dialog, keeping a reference to
 * that dialog in savedDialog.
 */
package co.cyrobex.formCommon.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.res2.ColorResourceIds
import app.res2.ThemeResources
import co.cyrobex.common.BaseAppCompatActivity
import co.cyrobex.formCommon.SubmitWorker
import co.cyrobex.formCommon.dialog.FormSavedDialog
import co.cyrobex.formModel.form.Form
import form.share.ShareFormNavigator

open class FormBaseActivity : BaseAppCompatActivity() {

  var savedDialog: FormSavedDialog? = null

  fun scheduleSubmit() {
    val constraints = Constraints.Builder()
      .setRequiredNetworkType(NetworkType.CONNECTED)
      .build()
    val uploadWorkRequest =
      OneTimeWorkRequest.Builder(SubmitWorker::class.java)
        .setConstraints(constraints)
        .build()
    // With KEEP, a call made while a "Submit" job is still pending or running leaves that job in
    // place, so opening several form screens queues at most one upload.
    WorkManager.getInstance(this)
      .enqueueUniqueWork("Submit", ExistingWorkPolicy.KEEP, uploadWorkRequest)
  }

  /**
   * Shows the screen's content view once a request has answered, whatever the answer.
   */
  fun showContent(content: View) {
    content.visibility = View.VISIBLE
  }

  fun showSavedDialog(form: Form, listener: ShareFormNavigator) {
    val ft = supportFragmentManager
    savedDialog = FormSavedDialog(form, listener)
    savedDialog?.show(ft, "congFragment")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The theme is set before super.onCreate so that it is in effect when the activity's views are
    // created.
    setTheme(ThemeResources.FormTheme)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = ContextCompat.getColor(this, ColorResourceIds.colorGlass)
    super.onCreate(savedInstanceState)
    scheduleSubmit()
  }

}
