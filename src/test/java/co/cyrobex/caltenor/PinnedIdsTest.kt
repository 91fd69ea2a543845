/*
 * Checks that the constants in ViewIds and StringResources are the app's generated resource ids. A
 * view found in an inflated layout, its resource entry name and a string lookup must all agree
 * with them.
 */
package co.cyrobex.caltenor

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.ids.StringResources
import app.ids.ViewIds
import com.makeramen.roundedimageview.RoundedImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinnedIdsTest {
    @Test
    fun idFoundThroughALayoutIsTheFragmentsConstant() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Inflated with a parent for its layout params but not attached to it.
        val row = LayoutInflater.from(context).inflate(R.layout.layout_color_item, FrameLayout(context), false)
        assertTrue(row.findViewById<android.view.View>(ViewIds.color_imv) is RoundedImageView)
        assertEquals(ViewIds.color_check_imv, R.id.color_check_imv)
        assertEquals("color_imv", context.resources.getResourceEntryName(ViewIds.color_imv))
        assertEquals("Caltenor", context.getString(StringResources.app_name))
    }
}
