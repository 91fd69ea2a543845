/*
 * Shows a popup pinned near the top of the screen with the signed-in user's name, email and
 * avatar, the active business's member list, and three buttons that close the popup and open a web
 * page or the profile screen. The caller hands in both view models through setViewModels before
 * the view is created. onViewCreated then styles the window, wires the list adapter, starts two
 * collectors that copy each emitted state into the views, and requests the members. If no view
 * models were set, the safe calls skip both collectors and the fetch, so the fields stay blank.
 */
package co.cyrobex.caltenor.home

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.business.ui.MemberAdapter
import app.form.viewmodel.BusinessViewModel
import app.profile.ProfileViewModel
import app.util.JsonUtils
import co.cyrobex.account.authentication.profile.ProfileActivity
import co.cyrobex.caltenor.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import viewbinding.LayoutUserBinding

class UserDialog : DialogFragment() {
    private lateinit var binding: LayoutUserBinding
    /**
     * Nullable and set only through setViewModels, so a newly created instance of this fragment
     * starts with both view models null.
     */
    var businessViewModel : BusinessViewModel? = null
        private set
    var profileViewModel : ProfileViewModel? = null
        private set

    private fun openWebDashboard(view : View) {
        dismiss()
        JsonUtils.openUrl(requireActivity(), getString(R.string.web_dashboard_address))
    }
    private fun openApiDocs(view : View) {
        dismiss()
        JsonUtils.openUrl(requireActivity(), getString(R.string.api_docs_address))
    }
    private fun openProfile(view : View) {
        dismiss()
        JsonUtils.openActivity(requireActivity(), Intent(requireActivity(), ProfileActivity::class.java))
    }

    /**
     * Must run before onViewCreated, because the collectors and the fetch read these fields only
     * there.
     */
    fun setViewModels(businessVM : BusinessViewModel, profileVM : ProfileViewModel) {
        businessViewModel = businessVM
        profileViewModel = profileVM
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog is null when the fragment is not shown as a dialog, and then the styling is
        // skipped.
        dialog?.window?.let {
            styleWindow(it)
        }

        val membersAdapter = MemberAdapter()
        binding.membersRv.adapter = membersAdapter
        binding.membersRv.layoutManager = LinearLayoutManager(binding.membersRv.context)

        lifecycleScope.launch {
            // Each emission rewrites the header; a null profile sets name and email to empty
            // strings and passes a null URL to loadImage.
            profileViewModel?.uiState?.collect {
                val profile = it.profile
                binding.userName.text = profile?.first_name ?: ""
                binding.userEmail.text = profile?.email ?: ""
                val imgUrl = profile?.avatar
                JsonUtils.loadImage(imgUrl, binding.userImv)
            }
        }

        lifecycleScope.launch {
            businessViewModel?.membersUiState?.collect {
                // The adapter's list is replaced whole, and notifyDataSetChanged rebinds every row
                // instead of computing per-item changes.
                membersAdapter.members = it.membersList
                membersAdapter.notifyDataSetChanged()
            }
        }
        // The members of the active business are asked for each time the dialog opens.
        businessViewModel?.fetchMembers()

        // Each handler ignores its view argument and closes the dialog before opening the target.
        binding.webdashboardBtn.setOnClickListener { openWebDashboard(it) }
        binding.apidocBtn.setOnClickListener { openApiDocs(it) }
        binding.settingBtn.setOnClickListener { openProfile(it) }
    }

    private fun styleWindow(window: Window) {
        window.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        val back = ColorDrawable(Color.TRANSPARENT)
        // The transparent insets act as pixel margins of 36 left and right, 100 top and 24 bottom,
        // so the full-width window shows content 72 pixels narrower than the screen.
        val inset = InsetDrawable(back, 36, 100, 36, 24)
        window.setBackgroundDrawable(inset)

        val wlp: WindowManager.LayoutParams = window.getAttributes()

        // Set the width to the device width
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT

        // Always show the keyboard when the dialog opens
        wlp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        // Horizontal offset of the window
        wlp.x = 200

        // Changes to the fetched LayoutParams take effect only once they are passed back here.
        window.setAttributes(wlp)
    }
}
