/*
 * Holds the root view of fragment_super_app and stores a view model and lifecycle owner that bind
 * nothing; the fragment fills the views from its own observers.
 */
package app.core.home.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.core.home.superapp.HomeViewModel
import co.cyrobex.caltenor.R

/** The views of fragment_super_app; the fragment fills them from its observers. */
class FragmentSuperAppBinding private constructor(val root: View) {
    /**
     * Kept only so it can be set; nothing here reads it.
     */
    private var viewModel: HomeViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null

    fun setViewModel(viewModel: HomeViewModel?) {
        this.viewModel = viewModel
    }

    /**
     * Unlike the other bindings, setting the owner here starts no observation.
     */
    fun setLifecycleOwner(owner: LifecycleOwner?) {
        lifecycleOwner = owner
    }

    companion object {
        /**
         * The parent and attach flag are passed straight to the inflater, as a fragment's
         * onCreateView supplies them.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentSuperAppBinding(inflater.inflate(R.layout.fragment_super_app, parent, attachToParent))
    }
}
