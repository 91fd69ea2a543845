package app.resources4

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.google.android.material.textfield.TextInputLayout

/**
 * Binds a field's error text from its view model to the field's layout.
 */
object ViewBinders {

    /**
     * The layout shows each error text the live data carries; null or empty clears it.
     */
    fun bindInputLayout(layout: TextInputLayout, error: LiveData<out String?>, owner: LifecycleOwner) {
        error.observe(owner) { layout.error = if (it.isNullOrEmpty()) null else it }
    }

    /** The button shows loading while the view model says so. */
    fun setButtonLoading(button: CircularProgressButton, loading: Boolean) {
        if (loading) button.startAnimation() else button.revertAnimation()
    }
}
