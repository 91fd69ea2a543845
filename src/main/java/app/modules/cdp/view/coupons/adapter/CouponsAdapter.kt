/*
 * Shows coupons as check rows, each with a title and a subtitle built from the code and the active
 * state. Taps and check changes go to two CouponViewModel live data, keyed by the row's current
 * adapter position. update replaces the list with a copy. selectItem removes one row.
 * setAllSelected sets the check box of every row on its next bind.
 */
package app.modules.cdp.view.coupons.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.R
import co.cyrobex.cdp.presentation.coupon.CouponViewModel
import co.cyrobex.cdpModel.coupon.Coupon

/**
 * Coupon rows: a tap posts {position: coupon}, a check {checked: {position: coupon}}.
 */
class CouponsAdapter(private val viewModel: CouponViewModel) : RecyclerView.Adapter<CouponsAdapter.CouponViewHolder>() {

    var items = ArrayList<Coupon>()
    /**
     * One flag covers all rows, since rows keep no checked state of their own. Each bind resets a
     * box to this flag, even a box the user ticked.
     */
    private var allSelected = false

    fun update(coupons: ArrayList<Coupon>) {
        items = ArrayList(coupons)
        notifyDataSetChanged()
    }

    /**
     * Takes the coupon at the position off the list (it was deleted).
     */
    fun selectItem(position: Int) {
        // A position outside the list is ignored, so a stale position does nothing.
        if (position in items.indices) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun isAllSelected() = allSelected

    fun setAllSelected(selected: Boolean) {
        allSelected = selected
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CouponViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_crm_check_row, parent, false))

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val coupon = items[position]
        val context = holder.itemView.context
        holder.title.text = coupon.title
        // A null coupon_code is dropped, leaving only the state text. Otherwise the code, for
        // example "A1", and the active text are joined by two spaces. Only is_active == true reads
        // as active; null or false reads as un_active.
        holder.subtitle.text = listOfNotNull(coupon.coupon_code,
            context.getString(if (coupon.is_active == true) R.string.active else R.string.un_active)).joinToString("  ")
        // The old listener is removed first so that setting isChecked on a recycled row posts no
        // change.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = allSelected
        holder.check.setOnCheckedChangeListener { _, isChecked ->
            viewModel.checkedCouponsLiveData().value = hashMapOf(isChecked to hashMapOf(holder.bindingAdapterPosition to coupon))
        }
        holder.itemView.setOnClickListener {
            viewModel.couponClickLiveData().value = hashMapOf(holder.bindingAdapterPosition to coupon)
        }
    }

    class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val check: CheckBox = itemView.findViewById(R.id.crm_item_check)
        val title: TextView = itemView.findViewById(R.id.crm_item_title)
        val subtitle: TextView = itemView.findViewById(R.id.crm_item_subtitle)
    }
}
