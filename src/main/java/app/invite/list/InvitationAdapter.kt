/*
 * Shows Invitation records in a RecyclerView, with each row displaying the invitee's name and
 * either an email or a phone number. The adapter owns the backing list: setInvitations replaces it
 * wholesale, and removeItem drops one row at the holder's current position. Delete taps go to the
 * listener together with the holder, so the listener can pass that holder back to removeItem.
 */
package app.invite.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.plans.databinding.InvitationItemBinding
import co.cyrobex.mainModel.inviteFriends.Invitation

class InvitationAdapter(private val listener: InviteClickListener) :
    RecyclerView.Adapter<InvitationAdapter.InvitationViewHolder>() {
    var collection: ArrayList<Invitation> = arrayListOf();

    override fun onBindViewHolder(holder: InvitationViewHolder, position: Int) {
        val item = collection[position];

        holder.bind(item, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): InvitationViewHolder {
        val view =
            InvitationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return InvitationViewHolder(view);
    }

    fun removeItem(holder: InvitationViewHolder) {
        var position = holder.absoluteAdapterPosition
        // A holder that is no longer bound to a row reports NO_POSITION, and removeAt would throw
        // for it.
        if (position == RecyclerView.NO_POSITION) return

        collection.removeAt(position);
        notifyItemRemoved(position);

        // This rebinds every row from the removed position onward, and itemCount is already the
        // reduced size.
        notifyItemRangeChanged(position, itemCount);
    }

    override fun getItemCount(): Int {
        return collection.size;
    }

    class InvitationViewHolder(private val binding: InvitationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Invitation, listener: InviteClickListener) {
            binding.deleteButton.setOnClickListener {
                listener.onItemClick(item, this);
            }
            binding.titleText.text = item.invitee_name;
            // The email is preferred when non-null, otherwise the phone number is used, which may
            // itself be null.
            binding.emailPhoneText.text =
                if (item.invitee_email !== null) item.invitee_email else item.invitee_phone_number;
        }

    }

    fun setInvitations(list: ArrayList<Invitation>) {
        // The caller's list is kept by reference, so removeItem also shortens that list.
        collection = list;
        notifyDataSetChanged();
    }


}
