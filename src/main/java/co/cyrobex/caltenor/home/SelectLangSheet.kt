/*
 * Lets the user pick the app language from a bottom sheet and restarts the home screen once the
 * change is applied. onCreateDialog builds the sheet, wires one click handler per language row and
 * shows a check mark on the current selection. A click opens a confirmation dialog. Confirming
 * unregisters the user, then after one second saves the language, clears the "apprater"
 * preferences and asks the workspace view model to refresh. When refreshFlag turns true, the Koin
 * services are reloaded and the task restarts at NewHomeActivity.
 */
package co.cyrobex.caltenor.home

import org.koin.androidx.viewmodel.ext.android.viewModel
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.ui.visibility.hide
import app.ui.visibility.show
import co.cyrobex.caltenor.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.core.component.KoinComponent
import app.util.AppConstants
import app.util.JsonUtils
import app.resources4.WorkspaceViewModel
import app.invite.list.UserViewModel
import app.services.registry.ServiceRegistry
import app.res2.CancelConfirmationCallback

class SelectLangSheet : BottomSheetDialogFragment(), KoinComponent {
    /**
     * Both view models come from Koin's viewModel delegate, scoped to this fragment.
     */
    private val languageViewModel: UserViewModel by viewModel()
    private val homeViewModel: WorkspaceViewModel by viewModel()

    /**
     * Assigned in setupBottomSheet during onCreateDialog, which runs before onStart reads it.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val newView = View.inflate(context, R.layout.layout_language_sheet, null)
        dialog.setContentView(newView)

        // Must follow setContentView, because the sheet container only becomes the view's parent
        // once the content is attached.
        setupBottomSheet(newView)
        observeRestart()
        setupClickListeners(newView)
        // The value read from AppConstants is passed as the language code. Only "fa", "en",
        // "german", "spanish" and "french" produce a check mark.
        markSelected(AppConstants.instance.authTokenValue, newView)

        return dialog
    }

    override fun onStart() {
        super.onStart()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun setupBottomSheet(newView: View) {
        // The cast throws if the view has no parent, so this relies on setContentView having run.
        val parent = newView.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)

        // MATCH_PARENT is -1, the same value BottomSheetBehavior treats as its automatic peek
        // height.
        bottomSheetBehavior.peekHeight = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dismissing the fragment when the sheet is swiped hidden keeps the fragment from
                // outliving its visible sheet.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // no op
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * The fragment is the lifecycle owner, so updates stop once it is destroyed. Null and false
     * values are ignored.
     */
    private fun observeRestart() {
        // --- Observe language change restart flow ---
        homeViewModel.refreshFlag.observe(this) { value: Boolean? ->
            if (value != null && value) finishToHome(requireActivity())
        }
    }

    private fun setupClickListeners(newView: View) {
        // --- Set click listeners for each language button ---
        newView.findViewById<View>(R.id.fa_btn)
            .setOnClickListener{ view: View -> onFaClicked(view) }
        newView.findViewById<View>(R.id.en_btn)
            .setOnClickListener{ view: View -> onEnClicked(view) }
        newView.findViewById<View>(R.id.french_btn)
            .setOnClickListener{ view: View -> onFrenchClicked(view) }
        newView.findViewById<View>(R.id.spanish_btn)
            .setOnClickListener{ view: View -> onSpanishClicked(view) }
        newView
            .findViewById<View>(R.id.german_btn)
            .setOnClickListener{ view: View -> onGermanClicked(view) }
    }

    private fun onGermanClicked(view: View) {
        confirmLanguageChange("en", requireContext())
    }

    private fun onSpanishClicked(view: View) {
        confirmLanguageChange("en", requireContext())
    }

    private fun onFrenchClicked(view: View) {
        confirmLanguageChange("en", requireContext())
    }

    private fun onEnClicked(view: View) {
        confirmLanguageChange("en", requireContext())
    }

    private fun onFaClicked(view: View) {
        confirmLanguageChange("fa", requireContext())
    }

    /**
     * Show confirmation dialog before changing the language.
     */
    private fun confirmLanguageChange(
        lang: String,
        context: Context) {
        // The title is change_language, the positive button reads i_want_to_change_language and
        // the negative button reads cancel. No message body is set.
        showConfirmDialog(
            getString(R.string.change_language),
            getString(R.string.i_want_to_change_language),
            getString(R.string.cancel),
            object : CancelConfirmationCallback {
                /**
                 * Perform the language switch flow when user confirms.
                 */
                override fun onConfirm() {
                    // A null access level is sent as an empty string.
                    languageViewModel.unRegisterUser(homeViewModel.getAccessLevel() ?: "")

                    // Runs on the main thread 1000 ms after confirmation, using the lang and
                    // context captured when the button was clicked.
                    Handler(Looper.getMainLooper()).postDelayed({
                        saveLanguage(lang, context)
                        // Clear the app rater preferences
                        val apprater = context.getSharedPreferences("apprater", 0)
                        val editor = apprater.edit()
                        editor.clear().apply()
                        // The restart itself happens only when refreshFlag becomes true, which
                        // observeRestart watches.
                        homeViewModel.startDelayedRefresh()
                    }, 1000)
                }
            }, context)
    }

    private fun showConfirmDialog(
        msgTxt: String,
        okTxt: String,
        calcelTxt: String,
        listener: CancelConfirmationCallback,
        context: Context) {
        // show() already displays the dialog before it is passed to JsonUtils.showSafely.
        val dialog = AlertDialog.Builder(context)
            .setTitle(msgTxt)
            .setPositiveButton(okTxt) { _: DialogInterface?, _: Int ->
                listener.onConfirm()
            }
            .setNegativeButton(calcelTxt, null)
            .show()
        JsonUtils.showSafely(dialog)
    }

    /**
     * Save the selected language via the ViewModel and apply it to the context.
     */
    private fun saveLanguage(
        lang: String,
        context: Context) {
        // The same code goes to both the view model and the context, so the stored choice and the
        // applied locale match.
        homeViewModel.changeLanguage(lang)
        JsonUtils.setLanguage(context, lang)
    }

    /**
     * Highlight the currently selected language row.
     */
    private fun markSelected(lang: String?, newView: View) {
        // All marks are cleared first, so at most one row is marked. A null code leaves every mark
        // hidden.
        bindCheckMarks(newView)
        if (lang == null) return
        // Each branch except else assigns v, and else returns, so v is always set before show().
        lateinit var v: View
        when (lang) {
            "fa" -> v = newView.findViewById(R.id.fa_check)
            "en" -> v = newView.findViewById(R.id.en_check)
            "german" -> v = newView.findViewById(R.id.german_check)
            "spanish" -> v = newView.findViewById(R.id.spanish_check)
            "french" -> v = newView.findViewById(R.id.french_check)
            else -> return
        }
        v.show()
    }

    /**
     * Reset check marks for all language rows.
     */
    private fun bindCheckMarks(newView: View) {
        val vfa = newView.findViewById<View>(R.id.fa_check)
        vfa.hide()
        val ven = newView.findViewById<View>(R.id.en_check)
        ven.hide()
        val vger = newView.findViewById<View>(R.id.german_check)
        vger.hide()
        val vsp = newView.findViewById<View>(R.id.spanish_check)
        vsp.hide()
        val vfr = newView.findViewById<View>(R.id.french_check)
        vfr.hide()
    }

    /**
     * Reload the registered services and restart NewHomeActivity after a language update.
     */
    private fun finishToHome(activity: Activity) {
        // Unloading and then reloading the same module list means later injections create fresh
        // instances.
        getKoin().unloadModules(ServiceRegistry.services)
        getKoin().loadModules(ServiceRegistry.services)
        // finishAffinity closes this activity and those below it in the task, so NewHomeActivity
        // opens as the new entry point.
        activity.finishAffinity()
        JsonUtils.openActivity(
            activity, Intent(
                activity, NewHomeActivity::class.java
            )
        )
    }

}
