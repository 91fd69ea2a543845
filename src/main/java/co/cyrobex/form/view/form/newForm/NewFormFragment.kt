/*
 * A dialog that inflates its data-bound layout and gives the layout the listener passed to the
 * constructor, so the layout's actions reach that listener.
 */
package co.cyrobex.form.view.form.newForm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.forms.ui.databinding.FragmentNewFormBinding
import app.forms.ui.view.form.newform.NewFormListener

class NewFormFragment(private val listener: NewFormListener? = null) : DialogFragment() {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentNewFormBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Recreated by the system (rotation, process restore), the dialog has no listener: it
        // closes, and its opener shows it again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        binding = FragmentNewFormBinding.inflate(inflater, container, false)
        // Ties the layout's bound LiveData to the view's lifecycle, so updates stop once the
        // dialog's view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // The listener is null when the dialog was built without one.
        binding.setListener(listener)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
