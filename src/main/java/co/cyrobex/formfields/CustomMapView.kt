package co.cyrobex.formfields

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.gms.maps.MapView

/**
 * The map of a location field inside the scrolling form: while a finger is on the map, the list
 * around it does not take the gesture.
 */
class CustomMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MapView(context, attrs) {
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        parent?.requestDisallowInterceptTouchEvent(ev.action != MotionEvent.ACTION_UP && ev.action != MotionEvent.ACTION_CANCEL)
        return super.dispatchTouchEvent(ev)
    }
}
