/*
 * Shows the dialog that appears after a form is saved, with the form's link, buttons to open, edit
 * or preview it, and toggles that add a per-network UTM query to the link. setupContent builds the
 * link once and wires every click listener. The three share toggles write into one shared Ref
 * holder that the copy button reads, so the copied text is whatever the last toggle left there.
 * selectedShareButton records the active toggle, so a second tap on it restores the plain link.
 * Open, edit and preview are passed to the ShareFormNavigator given to the two-argument
 * constructor.
 */
package co.cyrobex.formCommon.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import co.cyrobex.formModel.form.Form
import app.databinding.FormSavedBinding
import kotlin.jvm.internal.Ref
import app.resources.UrlBuilder
import form.share.ShareFormNavigator
import app.res2.StringRes
import app.util.JsonUtils

class FormSavedDialog : DialogFragment {

    /**
     * With this constructor form and listener stay null; the open, edit and preview handlers then
     * return early or skip the navigator call through the safe call.
     */
    constructor()

    constructor(
        form: Form?,
        listener: ShareFormNavigator?
    ) : this() {
        this.form = form
        this.listener = listener
    }

    val linkedinUtmSuffix = "?utm_source=linkdin"
    val facebookUtmSuffix = "?utm_source=facebook"
    val twitterUtmSuffix = "?utm_source=twitter"

    /**
     * The active share toggle, or null while the plain link is shown; each share handler compares
     * it by reference with its own button.
     */
    private var selectedShareButton: ImageView? = null

    private lateinit var binding : FormSavedBinding

    private var listener: ShareFormNavigator? = null
    private var form: Form? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FormSavedBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupContent(view.context)

    }

    /**
     * Builds the URL from the subdomain-based base plus address and does not use custom_domain. It
     * returns silently if form or address is null, and any exception from building or opening the
     * URL is caught and dropped.
     */
    private fun shareFormLink(view: View) {
        val form = this.form ?: return
        val address = form.address ?: return

        try {
            // A null subdomain becomes an empty string, so the `!!` on the next line cannot throw.
            val sub = if ((form.subdomain == null)) "" else form.subdomain
            val url = UrlBuilder.buildUrl(requireActivity(), sub!!) + address
            listener?.openUri(url)
        } catch (e: Exception) {
        }
    }

    private fun onEditClicked(view: View){
        val form = this.form ?: return
        listener?.openForm(form)
    }

    private fun onPreviewClicked(view: View){
        val form = this.form ?: return
        listener?.onShareClicked(form, view)
    }

    /**
     * The other two buttons come first and this network's button third. The first tap shows
     * formLink plus the LinkedIn suffix; a second tap on the same button shows bare formLink and
     * clears the selection.
     */
    private fun onLinkedinShareClicked(
        shareFormTwitterBtn: ImageButton,
        shareFormFacebookBtn: ImageButton,
        shareFormLinkedinBtn: ImageButton,
        formToCopy: Ref.ObjectRef<String>,
        formLink: String,
        view: View
    ) {

        // Deselecting the other two first keeps at most one toggle selected.
        shareFormTwitterBtn.isSelected = false
        shareFormFacebookBtn.isSelected = false

        val resetSelection = (selectedShareButton == shareFormLinkedinBtn)

        formToCopy.element =
            if (resetSelection) formLink else (formLink + linkedinUtmSuffix)
        binding.formAddressText.text = formToCopy.element

        if (resetSelection) {
            shareFormLinkedinBtn.isSelected = false
            selectedShareButton = null
        } else {
            shareFormLinkedinBtn.isSelected = true
            selectedShareButton = shareFormLinkedinBtn
        }
    }

    /**
     * Same toggle rule as the LinkedIn handler, using the Facebook suffix; the label is updated
     * after the selection state.
     */
    private fun onFacebookShareClicked(
        shareFormTwitterBtn: ImageButton,
        shareFormLinkedinBtn: ImageButton,
        shareFormFacebookBtn: ImageButton,
        formToCopy: Ref.ObjectRef<String>,
        formLink: String,
        view: View
    ) {
        shareFormTwitterBtn.isSelected = false
        shareFormLinkedinBtn.isSelected = false

        val resetSelection = (selectedShareButton == shareFormFacebookBtn)
        formToCopy.element =
            if (resetSelection) formLink else (formLink + facebookUtmSuffix)

        if (resetSelection) {
            shareFormFacebookBtn.isSelected = false
            selectedShareButton = null
        } else {
            shareFormFacebookBtn.isSelected = true
            selectedShareButton = shareFormFacebookBtn
        }

        binding.formAddressText.text = formToCopy.element
    }

    /**
     * Same toggle rule as the LinkedIn handler, using the Twitter suffix.
     */
    private fun onTwitterShareClicked(
        shareFormFacebookBtn: ImageButton,
        shareFormLinkedinBtn: ImageButton,
        shareFormTwitterBtn: ImageButton,
        formToCopy: Ref.ObjectRef<String>,
        formLink: String,
        view: View
    ) {
        shareFormFacebookBtn.isSelected = false
        shareFormLinkedinBtn.isSelected = false

        val resetSelection = (selectedShareButton == shareFormTwitterBtn)
        formToCopy.element =
            if (resetSelection) formLink else (formLink + twitterUtmSuffix)

        if (resetSelection) {
            shareFormTwitterBtn.isSelected = false
            selectedShareButton = null
        } else {
            shareFormTwitterBtn.isSelected = true
            selectedShareButton = shareFormTwitterBtn
        }

        binding.formAddressText.text = formToCopy.element
    }

    private fun onCopyClicked(
        formToCopy: Ref.ObjectRef<String>,
        view: View
    ) {
        // Copies the holder's current value, which is the plain link until a share toggle changes
        // it.
        copyToClipboard(formToCopy.element)

        JsonUtils.showSnackbar(
            binding.formAddressText,
            getString(StringRes.copied),
            "SUCCESS_MSG"
        )
    }

    private fun copyToClipboard(str: String) {
        val clipboard =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "address" is the clip's label; the copied text is plain text.
        val clip = ClipData.newPlainText("address", str)
        clipboard.setPrimaryClip(clip)
    }

    private fun setupContent(context: Context) {
        // A null form or subdomain gives an empty prefix for UrlBuilder.
        val prefix  = form?.subdomain ?: ""

        var baseUrl = UrlBuilder.buildUrl(context, prefix)
        val customDomain = form?.custom_domain

        // A non-null custom_domain replaces the built base URL entirely, so the link becomes
        // custom_domain followed by the address.
        if(customDomain != null) {
            baseUrl = customDomain
        }

        // A null address appends nothing, so the link is then just the base URL.
        val formLink = baseUrl + (form?.address ?: "")

        binding.displayFormButton.setOnClickListener { view -> shareFormLink(view) }
        binding.editFormButton.setOnClickListener { view -> onEditClicked(view) }
        binding.widgetFormButton.setOnClickListener { view -> onPreviewClicked(view) }

        //share button widget related.
        val formToCopy = Ref.ObjectRef<String>()
        // The holder is a mutable box captured by the share and copy lambdas below, so they all
        // see the same current value.
        formToCopy.element = formLink
        val shareFormLinkedinBtn = binding.linkedinShareButton
        val shareFormFacebookBtn = binding.facebookShareButton
        val shareFormTwitterBtn = binding.twitterShareButton

        // Each share lambda passes the unchanged formLink, so every toggle starts from the plain
        // link and suffixes never stack.
        shareFormLinkedinBtn.setOnClickListener { view ->
            onLinkedinShareClicked(
                shareFormTwitterBtn,
                shareFormFacebookBtn,
                shareFormLinkedinBtn,
                formToCopy,
                formLink,
                view
            )
        }

        shareFormFacebookBtn.setOnClickListener { view ->
            onFacebookShareClicked(
                shareFormTwitterBtn,
                shareFormLinkedinBtn,
                shareFormFacebookBtn,
                formToCopy,
                formLink,
                view
            )
        }

        shareFormTwitterBtn.setOnClickListener { view ->
            onTwitterShareClicked(
                shareFormFacebookBtn,
                shareFormLinkedinBtn,
                shareFormTwitterBtn,
                formToCopy,
                formLink,
                view
            )
        }

        binding.copyFormButton.setOnClickListener { view ->
            onCopyClicked(
                formToCopy,
                view
            )
        }
        // The label starts with the plain link, matching the holder's first value.
        binding.formAddressText.text = formLink
    }

}
