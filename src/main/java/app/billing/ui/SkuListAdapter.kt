/*
 * RecyclerView adapter that shows one row per entry in the mutable skus list, filling in the
 * price, title and description. Row taps are forwarded to the SkuClickListener. The count and each
 * bind read skus directly, and nothing here notifies the adapter when the list changes, so callers
 * must replace or edit skus and then notify the adapter themselves.
 */
package app.billing.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.plans.databinding.BannerItemBinding
import app.resources4.LayoutRes
import co.cyrobex.common.Logger
import com.android.billingclient.api.ProductDetails
class SkuListAdapter(private val listener: SkuClickListener) :
    RecyclerView.Adapter<SkuListAdapter.SkuViewHolder>() {

    var skus = arrayListOf<ProductDetails>()
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuViewHolder {
        val binding =
            LayoutInflater.from(parent.context).inflate(LayoutRes.layout_skus_item, parent, false)
        // context is assigned only when the first view holder is created, so reading this lateinit
        // property earlier throws.
        context = parent.context
        return SkuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
        val item = skus[holder.adapterPosition]
        holder.bind13(item, holder.adapterPosition, listener)
        // The lambda captures the item bound now, so a tap reports that item even if skus changes
        // before the row is rebound.
        holder.itemView.setOnClickListener {
            listener.onSkuClicked(item)
        }
    }

    override fun getItemCount(): Int {
        return skus.size
    }

    class SkuViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = BannerItemBinding.bind(view)

        fun bind13(item: ProductDetails, position: Int, listener: SkuClickListener) {
            Logger.log("bindItems ${item}");
            // When there is no one-time offer the price text is set to null.
            binding.priceText.text = item.oneTimePurchaseOfferDetails?.formattedPrice
            binding.titleText.text = item.title
            binding.descText.text = item.description
        }
    }

}
