/*
 * Shows business members in a RecyclerView, each row with the profile avatar and a name built from
 * the profile; onBindViewHolder hands the member at that position to its holder's bind.
 */
package app.business.ui

import app.util.loadImage
import app.util.JsonUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.model.business.members.BusinessMember
import viewbinding.MemberItemBinding

class MemberAdapter : RecyclerView.Adapter<MemberAdapter.MemberViewHolder>() {

    /**
     * Replacing or changing members sends no change notification by itself.
     */
    var members = ArrayList<BusinessMember>()

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val memberViewItem = members[position]
        holder.bind(memberViewItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val binding = MemberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MemberViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return members.size
    }

    class MemberViewHolder(val binding: MemberItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(_item: BusinessMember) {
            JsonUtils.loadImage(_item.profile?.avatar, binding.mainItemImage)

            // First and last names are joined with nothing between them, a missing part counting
            // as empty: "Ann" and null give "Ann".
            binding.nameText.text = (_item.profile?.first_name ?: "") + (_item.profile?.last_name ?: "")
        }
    }
}
