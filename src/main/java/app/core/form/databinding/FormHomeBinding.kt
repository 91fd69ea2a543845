package app.core.form.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.form.R

/** The older forms home's binding of fragment_home_caltenor: the pull-to-refresh and the list's container. */
class FormHomeBinding(val root: View) {
    val swipeRefresh: SwipeRefreshLayout? = root.findViewById(R.id.forms_swipe_to_refresh)
    val tasksContainer: RelativeLayout = root.findViewById(R.id.tasksContainer)

    // The layout's own add button belongs to the newer forms home; here the activity's bar holds the add button.
    init { root.findViewById<View>(R.id.fab)?.let { (it.parent as ViewGroup).removeView(it) } }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FormHomeBinding(inflater.inflate(R.layout.fragment_home_caltenor, parent, attachToParent))
    }
}
