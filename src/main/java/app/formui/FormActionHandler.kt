/*
 * Gives form list screens default actions on a Form: opening its screens by Intent, sharing its
 * link, confirming copy and removal, and toggling its active state. Navigation methods build an
 * Intent carrying the form slug and pass it to startIntent, which starts the activity and then
 * calls the implementer's refresh. Dialog methods build an AlertDialog whose positive button
 * drives the FormViewModel and then calls refresh. Implementers supply refresh, reloadForms and
 * setToggleState. Serializable lets an implementation travel in an Intent or Bundle, and
 * KoinComponent gives it Koin lookups.
 */
package app.formui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.form.viewmodel.FormViewModel
import app.res2.DrawableIds
import app.res2.StringRes
import app.resources.UrlBuilder
import app.ui.visibility.hide
import app.ui.visibility.show
import app.util.AppConstants
import co.cyrobex.formModel.form.CopyFormReq
import co.cyrobex.formModel.form.Form
import co.cyrobex.shareform.ShareFormActivity
import java.io.Serializable
import org.koin.core.component.KoinComponent

interface FormActionHandler: Serializable, KoinComponent {

    /**
     * Called by startIntent, openUrl and toggleActive, and by the positive buttons of the copy and
     * remove dialogs.
     */
    fun refresh()

    fun startIntent(intent: Intent, context: Context) {
        // setFlags replaces any flags already on the intent with FLAG_ACTIVITY_NEW_TASK alone,
        // which lets a non-Activity context start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        refresh()
    }

    /**
     * Only the remove dialog's positive button calls this, just before refresh.
     */
    fun reloadForms()

    // Shows the message with an upgrade button that opens the plan or billing screen
    fun showErrorMessage(msgTxt: String, context: Context) {

        // Every occurrence of [" and "] is removed. For example, ["Plan limit"] becomes Plan
        // limit, while ["a","b"] becomes a","b with the inner quotes kept.
        var msgText = msgTxt
        if (msgText.contains("[\"")) {
            msgText = msgText.replace("[\"", "")
        }
        if (msgText.contains("\"]")) {
            msgText = msgText.replace("\"]", "")
        }


        val builder = AlertDialog.Builder(context)
        builder.setMessage(msgText)
        // The button starts as OK, but onShow relabels it with the upgrade string; tapping it goes
        // through openPlanOrBilling.
        builder.setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                openPlanOrBilling(context)
            }
        })
        builder.setNegativeButton(android.R.string.cancel,null)
        val dialog: AlertDialog = builder.create()
        // Buttons exist only once the dialog is shown, so styling happens in the show listener;
        // requireNotNull throws IllegalArgumentException if a button is missing.
        dialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(arg: DialogInterface?) {
                requireNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE)) { "The dialog has no positive button or has not been shown yet." }
                    .setTextColor(
                        ContextCompat.getColor(
                            context,
                            android.R.color.holo_red_light
                        )
                    )
                requireNotNull(dialog.getButton(AlertDialog.BUTTON_NEGATIVE)) { "The dialog has no negative button or has not been shown yet." }
                    .setTextColor(
                        ContextCompat.getColor(
                            context,
                            android.R.color.darker_gray
                        )
                    )
                // The cancel button is hidden, so upgrade is the only visible choice; a back press
                // still dismisses the dialog.
                requireNotNull(dialog.getButton(AlertDialog.BUTTON_NEGATIVE)) { "The dialog has no negative button or has not been shown yet." }
                    .hide()
                requireNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE)) { "The dialog has no positive button or has not been shown yet." }
                    .text = context.getString(StringRes.upgarde)
            }
        })
        dialog.show()
    }

    /**
     * On OK the slug is stored on the view model before the launch calls, which take no arguments,
     * and then reloadForms and refresh run. Cancel only dismisses.
     */
    fun showRemoveConfirmation(msgTxt: String, okTxt: String, calcelTxt: String, context: Context, viewModel: FormViewModel, form: Form) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(msgTxt)
        builder.setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                viewModel.setFormSlug(form.slug)
                viewModel.launchClearCache()
                viewModel.launchCreateForm()
                reloadForms()
                refresh()
            }
        })
        builder.setNegativeButton(android.R.string.cancel,null)
        val dialog: AlertDialog = builder.create()
        dialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(arg: DialogInterface?) {
                requireNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE)) { "The dialog has no positive button or has not been shown yet." }
                    .setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light))
                requireNotNull(dialog.getButton(AlertDialog.BUTTON_NEGATIVE)) { "The dialog has no negative button or has not been shown yet." }
                    .setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray))
                // Unlike the error dialog, the cancel button stays visible, and both labels are
                // replaced by the caller's texts.
                requireNotNull(dialog.getButton(AlertDialog.BUTTON_NEGATIVE)) { "The dialog has no negative button or has not been shown yet." }
                    .show()
                requireNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE)) { "The dialog has no positive button or has not been shown yet." }
                    .text = okTxt
                requireNotNull(dialog.getButton(AlertDialog.BUTTON_NEGATIVE)) { "The dialog has no negative button or has not been shown yet." }
                    .text = calcelTxt
            }
        })
        dialog.show()
    }

    /**
     * Same dialog shape as the remove confirmation. On OK a CopyFormReq built from the slug is
     * stored before launchCopyForm, and only refresh follows, with no reloadForms.
     */
    fun showCopyConfirmation(msgTxt: String, okTxt: String, calcelTxt: String, context: Context, viewModel: FormViewModel, form: Form) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(msgTxt)
        builder.setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                viewModel.setCopyForm(CopyFormReq(form.slug))
                viewModel.launchCopyForm()
                refresh()
            }
        })
        builder.setNegativeButton(android.R.string.cancel,null)
        val dialog: AlertDialog = builder.create()
        dialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(arg: DialogInterface?) {
                requireNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE)) { "The dialog has no positive button or has not been shown yet." }
                    .setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light))
                requireNotNull(dialog.getButton(AlertDialog.BUTTON_NEGATIVE)) { "The dialog has no negative button or has not been shown yet." }
                    .setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray))
                requireNotNull(dialog.getButton(AlertDialog.BUTTON_NEGATIVE)) { "The dialog has no negative button or has not been shown yet." }
                    .show()
                requireNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE)) { "The dialog has no positive button or has not been shown yet." }
                    .text = okTxt
                requireNotNull(dialog.getButton(AlertDialog.BUTTON_NEGATIVE)) { "The dialog has no negative button or has not been shown yet." }
                    .text = calcelTxt
            }
        })
        dialog.show()
    }

    /**
     * toggleActive calls this with the new status text and its matching drawable.
     */
    fun setToggleState(state: String, drawable: Drawable) // to update toggle visuals

    /**
     * Wraps an ACTION_SEND text/plain intent in a system chooser titled with title. Only the
     * chooser gets NEW_TASK, and unlike startIntent this does not call refresh.
     */
    fun shareText(extraTxt: String, title: String, mContext: Context) {
        val shareIntent = Intent()
        shareIntent.setType("text/plain")
        shareIntent.setAction(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, extraTxt)
        val chooser = Intent.createChooser(shareIntent, title)
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mContext.startActivity(chooser)

    }

    /**
     * The prompt is the copy_form string, a space, the title and " ?", so a form titled Survey
     * yields "<copy_form text> Survey ?".
     */
    fun confirmCopy(form: Form, v: View, viewModel: FormViewModel) {
        val mActivity = v.context
        val msgTxt: String = mActivity.getString(StringRes.copy_form) + " " + form.title + " ?"
        val okTxt: String = mActivity.getString(StringRes.yes)
        val calcelTxt: String = mActivity.getString(StringRes.cancel)
        showCopyConfirmation(msgTxt, okTxt, calcelTxt, mActivity, viewModel, form)

    }

    /**
     * Class.forName throws ClassNotFoundException if the named class is not in the app; this holds
     * for every screen opened by name in this interface.
     */
    fun openFormUi(form: Form, v: View) {
        val mActivity = v.context
        val intent = Intent(mActivity, Class.forName("co.cyrobex.displayform.FormUiActivity"))
        intent.putExtra("slug", form.slug)
        startIntent(intent,mActivity)
    }

    fun openEditForm(form: Form, v: View) {
        val mActivity = v.context
        val intent = Intent(
            mActivity,
            Class.forName("co.cyrobex.formuisetting.edit.EditViewFormActivity")
        )
        intent.putExtra("slug", form.slug)
        intent.putExtra("edit", true)
        startIntent(intent,mActivity)
    }

    /**
     * When AppConstants.refreshToken equals the free_slug string, the enterprise error dialog with
     * its upgrade button appears instead. Otherwise the class named by
     * AppConstants.calculatorActivity receives the slug, with the title as FORM_NAME.
     */
    fun openCalculator(it: Form, v: View) {
        val mActivity = v.context
        if (AppConstants.refreshToken == mActivity.getString(StringRes.free_slug)) {
            val msgTxt = mActivity.getString(StringRes.calc_enterprise_error)
            showErrorMessage(msgTxt, mActivity)
        } else {
            val intent = Intent(mActivity, Class.forName(AppConstants.calculatorActivity))
            intent.putExtra("slug", it.slug)
            intent.putExtra("FORM_NAME", it.title)
            startIntent(intent,mActivity)
        }
    }

    fun openSubmitActivity(form: Form, v: View) {
        val mActivity = v.context
        val intent = Intent(mActivity, Class.forName("co.cyrobex.formresponses.SubmitActivity"))
        intent.putExtra("slug", form.slug)
        intent.putExtra("FORM_NAME", form.title)
        startIntent(intent,mActivity)
    }

    /**
     * Uses the same refreshToken gate as openCalculator, but shows the share_access_plus_error
     * message.
     */
    fun openSharePlus(it: Form, v: View) {
        val mActivity = v.context
        if (AppConstants.refreshToken == mActivity.getString(StringRes.free_slug)) {
            val msgTxt = mActivity.getString(StringRes.share_access_plus_error)
            showErrorMessage(msgTxt, mActivity)
        } else {
            val intent =
                Intent(mActivity, Class.forName(AppConstants.accessFormActivity))
            intent.putExtra("slug", it.slug)
            intent.putExtra("FORM_NAME", it.title)
            startIntent(intent,mActivity)
        }
    }

    /**
     * Picks PlanActivity when AppConstants.authTokenValue is exactly "fa", and BillingActivity for
     * any other value.
     */
    private fun openPlanOrBilling(context: Context) {
        val intent: Intent
        if (AppConstants.authTokenValue == "fa") {
            intent = Intent(context, Class.forName("co.cyrobex.features.plan.PlanActivity"))
        } else {
            intent = Intent(context, Class.forName("co.cyrobex.features.plan.biling.BillingActivity"))
        }
        startIntent(intent,context)
    }

    /**
     * An empty uri does nothing. A non-empty one is sent as ACTION_VIEW without the NEW_TASK flag
     * that startIntent adds, then refresh runs. startActivity throws ActivityNotFoundException if
     * no app can handle the uri.
     */
    fun openUrl(activity: Context, uri: String) {

        if (uri.length > 0) {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(uri)
            activity.startActivity(i)
            refresh()
        }
    }

    /**
     * Opens ShareFormActivity by class reference rather than by name, passing slug, address and
     * subdomain.
     */
    fun openShareForm(form: Form, v: View) {
        val mActivity = v.context
        val menuPosition = ShareFormActivity.DEFAULT_INT
        val intent = Intent(mActivity, ShareFormActivity::class.java)
        intent.putExtra("slug", form.slug)
        intent.putExtra("address", form.address)
        intent.putExtra("subdomain", form.subdomain)
        startIntent(intent,mActivity)
    }

    fun openDynamicActivity(form: Form, v: View) {
        val mActivity = v.context
        val intent = Intent(mActivity, Class.forName(AppConstants.liveSettingActivity))
        intent.putExtra("slug", form.slug)
        startIntent(intent,mActivity)
    }

    /**
     * The message is only the remove_form_title string; unlike confirmCopy, the form title is not
     * added.
     */
    fun confirmRemove(form: Form, v: View, viewModel: FormViewModel) {
        val mActivity = v.context
        val msgTxt: String = mActivity.getString(StringRes.remove_form_title)
        val okTxt: String = mActivity.getString(StringRes.yes)
        val cancelTxt: String = mActivity.getString(StringRes.cancel)
        showRemoveConfirmation(msgTxt, okTxt, cancelTxt, mActivity, viewModel, form)
    }

    fun openSettings(form: Form, v: View) {
        val mActivity = v.context
        val intent = Intent(mActivity, Class.forName("co.cyrobex.formuisetting.setting.SettingActivity"))
        intent.putExtra("slug", form.slug)
        startIntent(intent,mActivity)
    }

    /**
     * The link is UrlBuilder.buildUrl for the subdomain (an empty string when subdomain is null),
     * followed directly by form.address with no separator.
     */
    fun shareForm(form: Form, v: View) {
        val mActivity = v.context
        val urlAddress: String =
            (UrlBuilder.buildUrl(mActivity, form.subdomain?: "") + form.address)
        val chooserTitle: String = mActivity.getString(StringRes.share_form_link_via)
        shareText(urlAddress, chooserTitle, mActivity)
    }

    /**
     * Does nothing when form.active is null. Otherwise v must be a TextView, or the casts below
     * throw ClassCastException.
     */
    fun toggleActive(form: Form, v: View, viewModel: FormViewModel) {
        val mActivity = v.context

        val currentStatus: Boolean? = form.active
        if (currentStatus != null) {
            // The label and toggle are chosen from this old value, which is why form.active is
            // flipped only at the end.
            val previousState: Boolean = currentStatus

            viewModel.setActive(!previousState)
            viewModel.setFormSlug(form.slug)
            viewModel.launchRefreshAll()
            viewModel.launchLogFormState()

            // Trace: a form that was active (true) gets setActive(false), the label active_form
            // and toggle text unActive with the deactive drawable, and then form.active becomes
            // false.
            if (previousState) {
                (v as TextView).text = mActivity.getString(StringRes.active_form)
                val msgTxt: String = mActivity.getString(StringRes.unActive)
                val drawable = mActivity.resources.getDrawable(DrawableIds.deactive)
                setToggleState(msgTxt, drawable)
            }else{

                val msgTxt: String = mActivity.getString(StringRes.active)
                val drawable = mActivity.resources.getDrawable(DrawableIds.active)
                setToggleState(msgTxt, drawable)
                (v as TextView).text = mActivity.getString(StringRes.unActive_form)

            }

            // Flips the in-memory Form so a second tap on the same item inverts the new value.
            form.active = !previousState
            refresh()
        }
    }
}
