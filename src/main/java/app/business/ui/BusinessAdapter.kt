/*
 * Lists businesses in a RecyclerView, showing each one's logo or, without one, a slug-derived
 * color with the title's initial, plus an indicator on the selected row. Selection lives in one
 * LiveData of slugs: every bind publishes AppConstants.deviceId into it, a tap publishes the
 * tapped slug and then notifies the BusinessClickListener, and each holder's observer shows its
 * indicator only while the published slug equals its own. submitWorkspaces replaces the list and
 * may seed AppConstants.deviceId first, so that seed is what later binds publish.
 */
package app.business.ui

import app.util.loadImage
import app.util.JsonUtils
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.res2.ColorHasher
import app.util.AppConstants
import co.cyrobex.model.business.Business
import viewbinding.BusinessItemBinding

class BusinessAdapter(val businessListener: BusinessClickListener) :
        RecyclerView.Adapter<BusinessAdapter.BusinessViewHolder>() {

    var businesses = ArrayList<Business>()
    /**
     * Writes go to selectedSlug, while observers attach through selectedSlugs, a read-only view of
     * the same object.
     */
    private val selectedSlug = MutableLiveData<String>()
    private val selectedSlugs: LiveData<String> = selectedSlug

    override fun onBindViewHolder(holder: BusinessViewHolder, position: Int) {
        val businessItem = businesses[position]
        holder.bind(businessItem,businessListener)

        // Each bind resets the selection to AppConstants.deviceId, so after any rebind the marked
        // row is the one whose slug matches that value.
        selectedSlug.value = AppConstants.deviceId

        holder.itemView.setOnClickListener {
            // A null slug is published as an empty string, which no row's indicator matches unless
            // that row's slug is itself empty.
            selectedSlug.value = businessItem.slug ?: ""
            businessListener.onBusinessSelected(businessItem, position)
        }

        // The cast throws if the item's context is not a LifecycleOwner. The holder's earlier
        // observer is removed first, so each holder keeps one.
        holder.slugObserver?.let { selectedSlugs.removeObserver(it) }
        val observer = Observer<String> { slug ->
            slug?.apply {
                val selected = businessItem.slug == this
                val indicator = holder.binding.v
                indicator.visibility = if (selected) View.VISIBLE else View.GONE
            }
        }
        holder.slugObserver = observer
        selectedSlugs.observe(holder.itemView.context as LifecycleOwner, observer)

    }

    /**
     * Shows the workspaces. The stored active business (activeSlug) becomes the session's
     * workspace when none is chosen yet, so it is the one marked and sent after a restart.
     */
    fun submitWorkspaces(workspaces: List<Business>, activeSlug: String?) {
        if (AppConstants.deviceId.isEmpty()) AppConstants.deviceId = activeSlug ?: ""
        businesses = ArrayList(workspaces)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return businesses.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusinessViewHolder {
        val binding = BusinessItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BusinessViewHolder(binding)
    }

    class BusinessViewHolder(val binding: BusinessItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var slugObserver: Observer<String>? = null
        fun bind(_item: Business, listener: BusinessClickListener) {
            _item.logo.let { image ->
                if (!image.isNullOrEmpty()) {
                    // With a non-empty logo the image is loaded and the initial is cleared,
                    // because a recycled holder may still show one.
                    JsonUtils.loadImage(image, binding.mainItemImage)
                    binding.initialText.text = ""
                } else {
                    // without a logo, show a color derived from the slug and the title's initial
                    val hash: androidx.compose.ui.graphics.Color = ColorHasher.hashColor(_item.slug.orEmpty())
                    // The float form of Color.argb used here exists only from API 26 (O), so older
                    // devices get no color drawable.
                    binding.mainItemImage.let { imageView ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val colorDrawable = ColorDrawable(Color.argb(hash.alpha, hash.red, hash.green, hash.blue))
                            imageView.setImageDrawable(colorDrawable)
                        }
                    }
                    // Example: title "acme" shows "A"; a null or empty title shows nothing.
                    binding.initialText.text = _item.title?.let {
                        it.firstOrNull()?.uppercaseChar()?.toString()
                    } ?: ""

                }
            }
            binding.titleText.text = _item.title ?: ""
        }
    }
}
