// Stand-in for Skeleton (com.ethanhua:skeleton, no longer served): while loading, a RecyclerView shows
// placeholder rows of a given layout tinted with a colour, then gets its own adapter back.
package com.ethanhua.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

object Skeleton {
    @JvmStatic
    fun bind(recyclerView: RecyclerView) = RecyclerViewSkeletonScreen.Builder(recyclerView)
}

class RecyclerViewSkeletonScreen private constructor(
    private val recyclerView: RecyclerView,
    private val actualAdapter: RecyclerView.Adapter<*>?,
    private val placeholders: RecyclerView.Adapter<*>
) {
    fun show() { recyclerView.adapter = placeholders }

    fun hide() { recyclerView.adapter = actualAdapter }

    class Builder(private val recyclerView: RecyclerView) {
        private var adapter: RecyclerView.Adapter<*>? = null
        private var layout = 0
        private var count = 10
        private var color = 0

        fun adapter(adapter: RecyclerView.Adapter<*>) = apply { this.adapter = adapter }
        fun load(@LayoutRes layout: Int) = apply { this.layout = layout }
        fun count(count: Int) = apply { this.count = count }
        fun color(@ColorRes color: Int) = apply { this.color = color }

        fun show(): RecyclerViewSkeletonScreen =
            RecyclerViewSkeletonScreen(recyclerView, adapter, Placeholders(layout, count, color)).also { it.show() }
    }

    private class Placeholders(private val layout: Int, private val count: Int, private val color: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            // Here the colour only tints each placeholder row's background; in the Skeleton
            // library it is the colour of a shimmer that sweeps over the rows, and this stub draws
            // no shimmer.
            if (color != 0) view.background?.setTint(ContextCompat.getColor(parent.context, color))
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

        override fun getItemCount() = count
    }
}
