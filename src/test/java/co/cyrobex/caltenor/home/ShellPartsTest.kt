/*
 * Checks two shared building blocks on their own under Robolectric. The first is the connectivity
 * receiver declared in the manifest, which turns CONNECTIVITY_ACTION broadcasts into values of
 * ConnectionLiveData.instance. The second is BaseBottomSheetFragment, which resizes its expanded
 * and collapsed views as the sheet's state changes. The Sheet subclass at the end gives the base
 * class the two views it needs inside a bare activity.
 */
package co.cyrobex.caltenor.home

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.connectivity.ConnectionLiveData
import app.connectivity.ConnectionType
import co.cyrobex.caltenor.R
import co.cyrobex.common.base.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Each test builds only the part it checks, with no sign-in and no backend.
 */
@RunWith(RobolectricTestRunner::class)
class ShellPartsTest {

    /** The manifest's receiver turns a connectivity broadcast into the connection state. */
    @Test
    fun aConnectivityBroadcastPostsTheConnectionState() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        fun send(info: NetworkInfo) {
            // The NetworkInfo goes under "networkInfo", the key of
            // ConnectivityManager.EXTRA_NETWORK_INFO. Idling the main looper delivers the
            // broadcast to the manifest receiver and runs what it posts.
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", info))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The arguments are detailed state, network type, subtype 0, availability and state. A
        // connected Wi-Fi network must come out as ConnectionType.WIFI and connected.
        send(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val wifi = ConnectionLiveData.instance.value!!
        assertEquals(ConnectionType.WIFI, wifi.type)
        assertTrue(wifi.isConnected)
        // A disconnected mobile network then replaces the value; only isConnected is checked for
        // it.
        send(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED))
        assertFalse(ConnectionLiveData.instance.value!!.isConnected)
    }

    /** A sheet opens collapsed; expanding gives the expanded view the bar's height. */
    @Test
    fun theBaseBottomSheetSwapsItsViewsWhenExpanded() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the sheet is shown, so it is in place when the sheet's dialog
        // and views are created from this activity.
        activity.setTheme(R.style.AppTheme)
        val sheet = Sheet()
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.bottomSheetBehavior.state)
        // Sheet gives both views 10 x 10 params, so a height of 0 means the base class resized the
        // expanded view for the collapsed state.
        assertEquals(0, sheet.expandedView!!.layoutParams.height)
        sheet.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        shadowOf(Looper.getMainLooper()).idle()
        // After expanding, the sizes swap: the expanded view gets a positive height and the
        // collapsed view drops to 0.
        assertTrue(sheet.expandedView!!.layoutParams.height > 0)
        assertEquals(0, sheet.collapsedView!!.layoutParams.height)
    }

    /**
     * onCreateView sets both views the base class resizes, and it runs before onViewCreated, so
     * setupBottomSheet finds them ready.
     */
    class Sheet : BaseBottomSheetFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            LinearLayout(inflater.context).apply {
                expandedView = View(context).also { addView(it, LinearLayout.LayoutParams(10, 10)) }
                collapsedView = View(context).also { addView(it, LinearLayout.LayoutParams(10, 10)) }
            }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Called after super, on the root returned by onCreateView, which holds both views.
            setupBottomSheet(view)
        }
    }
}
