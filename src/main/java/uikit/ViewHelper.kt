package uikit

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.invite.list.InvitationAdapter
import app.resources4.ViewBinders
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import co.cyrobex.mainModel.inviteFriends.Invitation
import com.google.android.material.textfield.TextInputLayout

/** View helpers of the invitation screen. */
object ViewHelper {
    fun TextInputLayout.bindInput(error: LiveData<String>, owner: LifecycleOwner) =
        ViewBinders.bindInputLayout(this, error, owner)

    fun CircularProgressButton.setButtonLoading(loading: Boolean) = ViewBinders.setButtonLoading(this, loading)

    /** Hands the list to the invitations adapter of this list. */
    fun RecyclerView.setRecyclerItems(items: List<Invitation>) {
        (adapter as? InvitationAdapter)?.setInvitations(ArrayList(items))
    }
}
