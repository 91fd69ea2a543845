/*
 * Robolectric tests of the plan, store-billing, invitation and info screens. Each test builds its
 * activity for a newly created, signed-in user, acts through clicks, and polls with waitUntil
 * until the backend's answers reach the views. The Activity extensions follow every click with an
 * idle of the main looper. They read started intents from Robolectric's record instead of
 * following them, so a payment or site link is checked as an intent. Values held in AppConstants
 * are reset before each test or restored after one.
 */
package co.cyrobex.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.util.AppConstants
import co.cyrobex.account.AccountsTests.newUser
import co.cyrobex.account.AccountsTests.signIn
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.common.CustomViewPager
import co.cyrobex.features.inviteFriends.InviteFriendsActivity
import co.cyrobex.features.onlineStore.CalcInfoActivity
import co.cyrobex.features.onlineStore.OnlineStoreActivity
import co.cyrobex.features.plan.PlanActivity
import co.cyrobex.features.plan.biling.BillingActivity
import com.android.billingclient.api.BillingClient
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Plans, the store subscription, invitations and the info pages. */
@RunWith(RobolectricTestRunner::class)
class PlansTest {
    /**
     * Runs before every test, so a refreshToken left in AppConstants by an earlier test never
     * reaches the next one.
     */
    @Before
    fun noPlanSeenYet() {
        AppConstants.refreshToken = null
    }

    private fun Activity.tap(id: Int) { findViewById<View>(id).performClick(); idle() }
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Each call removes the intent it returns from Robolectric's record of started activities.
     */
    private fun Activity.opened(): Intent? = shadowOf(this).nextStartedActivity

    /** The plans are listed, a deal is chosen, and its payment link opens in the browser. */
    @Test
    fun upgradeThroughTheWebPayment() {
        signIn(newUser())
        val screen = Robolectric.buildActivity(PlanActivity::class.java).setup().get()
        val pager = screen.findViewById<CustomViewPager>(R.id.kk_pager)
        // Three pages mean the plan list has arrived. The name ending in Free shows the user's
        // current plan is loaded before a deal is picked.
        waitUntil("the plans") { pager.adapter?.count == 3 }
        waitUntil("the current plan") { screen.text(R.id.plan_name_txv).endsWith("Free") }
        pager.currentItem = 1
        idle()
        screen.tap(R.id.upgrade_btn)
        var link: Intent? = null
        // The intent is kept in link when first seen, because opened() consumes it and a second
        // call would return the next start or null.
        waitUntil("the payment link") { screen.opened()?.also { link = it } != null }
        assertEquals(Intent.ACTION_VIEW, link!!.action)
        assertTrue(link!!.dataString!!.contains("/pay/"))
    }

    /** The plans below the current plan type are not offered. */
    @Test
    fun plansBelowTheCurrentOneAreHidden() {
        val email = newUser()
        signIn(email)
        // The user already holds pro1 before the screen opens, so the pager should keep only the
        // plans from that type on.
        AccountsTests.buyPlan("pro1")
        val controller = Robolectric.buildActivity(PlanActivity::class.java).setup()
        waitUntil("the current plan") { controller.get().text(R.id.plan_name_txv).endsWith("Pro") }
        controller.pause().resume()
        val pager = controller.get().findViewById<CustomViewPager>(R.id.kk_pager)
        waitUntil("the plans from pro on") { pager.adapter?.count == 1 }
    }

    /** The store answers unpaid and the plan stays; a purchase the store reports is registered. */
    @Test
    fun storeSubscription() {
        signIn(newUser())
        val screen = Robolectric.buildActivity(BillingActivity::class.java).setup().get()
        val pager = screen.findViewById<CustomViewPager>(R.id.kk_pager)
        waitUntil("the products") { pager.adapter?.count == 4 }
        waitUntil("the current plan") { screen.text(R.id.plan_name_txv).endsWith("Free") }
        assertTrue(screen.findViewById<View>(R.id.upgrade_btn).isShown)
        screen.tap(R.id.upgrade_btn)
        // The sleep leaves time for background work, and idle() then runs what it posted. The Free
        // check below therefore comes after the store's unpaid answer could have changed the plan.
        Thread.sleep(300)
        idle()
        assertTrue(screen.text(R.id.plan_name_txv).endsWith("Free"))

        // The billing client is made to report a plus1 purchase, which the screen must register
        // until the plan name ends in Plus.
        BillingClient.reportPurchaseForTest("plus1")
        waitUntil("the new plan") { screen.text(R.id.plan_name_txv).endsWith("Plus") }
    }

    /** An invitation is sent, listed, and removed after the confirmation. */
    @Test
    fun inviteAFriend() {
        val (screen, list) = inviteReza()
        assertEquals("", screen.text(R.id.invite_name_edt))

        // The delete button shows an AlertDialog whose positive button confirms the removal.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(0, list.adapter?.itemCount)
        // A fresh screen loads the list again, so an empty list here shows the removal reached the
        // backend and not only the adapter in memory.
        val again = Robolectric.buildActivity(InviteFriendsActivity::class.java).setup().get()
        Thread.sleep(300)
        waitUntil("the list loaded") { again.findViewById<RecyclerView>(R.id.invitations_rv).adapter?.itemCount == 0 }
    }

    /**
     * Sends one invitation for a new user, whose list starts empty, and returns the screen and the
     * list once the single row is shown.
     */
    private fun inviteReza(): Pair<InviteFriendsActivity, RecyclerView> {
        signIn(newUser())
        val screen = Robolectric.buildActivity(InviteFriendsActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.invitations_rv)
        screen.findViewById<TextView>(R.id.invite_name_edt).text = "Reza"
        screen.findViewById<TextView>(R.id.invite_email_edt).text = "reza@example.com"
        screen.tap(R.id.send_btn)
        waitUntil("the invitation listed") { list.adapter?.itemCount == 1 }
        return screen to list
    }

    /** A delete tapped twice before confirming removes the row once and does not crash. */
    @Test
    fun aDeleteConfirmedTwiceRemovesTheRowOnce() {
        val list = inviteReza().second

        val delete = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.delete)
        // Two clicks before any confirmation can leave two dialogs showing. Each is confirmed in
        // turn with an idle after it, and the list must still end at zero rows.
        delete.performClick()
        delete.performClick()
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter { it.isShowing }.forEach {
            it.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
        }
        assertEquals(0, list.adapter?.itemCount)
    }

    /** The phone field is offered in Persian only. */
    @Test
    fun thePhoneFieldIsForPersianOnly() {
        signIn(newUser())
        // A new activity is built on every call, so the visibility is read with the AppConstants
        // value current at that moment.
        val phone = { Robolectric.buildActivity(InviteFriendsActivity::class.java).setup().get()
            .findViewById<View>(R.id.invite_phone_number_edt).visibility }
        assertEquals(View.VISIBLE, phone())
        AppConstants.authTokenValue = "en"
        try {
            assertEquals(View.GONE, phone())
        } finally {
            // Restored in finally so that a failed assertion does not leave "en" for the tests
            // that follow.
            AppConstants.authTokenValue = "fa"
        }
    }

    /** An invitation needs an e-mail address or a phone number. */
    @Test
    fun anInvitationNeedsAnAddress() {
        signIn(newUser())
        val screen = Robolectric.buildActivity(InviteFriendsActivity::class.java).setup().get()
        screen.findViewById<TextView>(R.id.invite_name_edt).text = "Reza"
        screen.tap(R.id.send_btn)
        val email = screen.findViewById<TextInputLayout>(R.id.invite_email_layout)
        waitUntil("the field error") { email.error != null }
        assertEquals("Enter an e-mail address or a phone number.", email.error.toString())
        // takeIf turns a count of 0 into null. The check therefore passes for an empty list or no
        // adapter, and fails only when a row was added.
        assertNull(screen.findViewById<RecyclerView>(R.id.invitations_rv).adapter?.itemCount?.takeIf { it > 0 })
    }

    /** The info pages list their points and open their sites. */
    @Test
    fun theInfoPages() {
        val store = Robolectric.buildActivity(OnlineStoreActivity::class.java).setup().get()
        assertEquals(9, store.findViewById<RecyclerView>(R.id.store_rv).adapter!!.itemCount)
        store.tap(R.id.online_store_btn)
        assertEquals(store.getString(R.string.oms_url), store.opened()!!.dataString)

        val calc = Robolectric.buildActivity(CalcInfoActivity::class.java).setup().get()
        assertEquals(9, calc.findViewById<RecyclerView>(R.id.calc_rv).adapter!!.itemCount)
        calc.tap(R.id.go_to_the_caltenor_calc)
        calc.tap(R.id.go_to_the_forms)
        // The two taps left two intents in order. This first opened() reads the calculator link's
        // intent, and the next call reads the forms link's.
        assertEquals(Intent.ACTION_VIEW, calc.opened()!!.action)
        assertTrue(calc.opened()!!.dataString!!.startsWith("https://"))
    }
}
