package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import co.cyrobex.caltenor.R

/**
 * The views of activity_profile: the toolbar above the profile's navigation host.
 */
class ProfileBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)

    companion object {
        fun inflate(inflater: LayoutInflater) = ProfileBinding(inflater.inflate(R.layout.activity_profile, null, false))
    }
}
