/*
 * Shows a dialog with three buttons, each of which passes a different string resource to the
 * registered TypeListener through onTypeSelected. The listener has to be supplied with
 * setTypeListener; until then clicks do nothing, and no click closes the dialog here.
 */
package co.cyrobex.form.view.form.newForm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.access.binding.FormTypeBinding
import app.folder.callback.TypeListener
import app.resources6.StringIds

class FormTypeFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, so onViewCreated can rely on it; reading it earlier throws.
     */
    lateinit var binding: FormTypeBinding

    private var listener: TypeListener? = null

    private fun onMultiStepClick(view: View) {
        listener?.onTypeSelected(getString(StringIds.multi_step_slug))
    }

    private fun onSingleStepClick(view: View) {
        listener?.onTypeSelected(getString(StringIds.single_step_slug))
    }

    private fun onNpsClick(view: View) {
        // Unlike the other two handlers, this one passes the nps resource rather than a slug
        // resource.
        listener?.onTypeSelected(getString(StringIds.nps))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FormTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.widgetBtn.setOnClickListener { onNpsClick(it) }
        binding.multiBtn.setOnClickListener { onMultiStepClick(it) }
        binding.singleBtn.setOnClickListener { onSingleStepClick(it) }
    }

    fun setTypeListener(listener: TypeListener) {
        this.listener = listener
    }
}
