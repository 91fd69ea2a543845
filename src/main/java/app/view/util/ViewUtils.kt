/*
 * Holds two view helpers. One attaches a lifecycle observer to the lifecycle owner found behind a
 * context. The other reduces a background drawable to a GradientDrawable. Both recurse through
 * wrapper types until they reach a usable one.
 */
package app.view.util

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.view.ContextThemeWrapper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import theme.ThemedContextWrapper

// Walks down wrapped contexts until one of them owns a lifecycle.
fun Context.observeLifecycle(observer: LifecycleObserver) {
	// Any other context type drops the observer silently.
	when (this) {
		is LifecycleOwner -> {
			(this as LifecycleOwner).lifecycle.addObserver(observer)
		}
		is ContextThemeWrapper -> {
			baseContext.observeLifecycle(observer)
		}
		is ThemedContextWrapper -> {
			baseContext.observeLifecycle(observer)
		}
		else -> {
			// No lifecycle owner to attach the observer to.
		}
	}
}

fun toGradientDrawable(drawable: Drawable): GradientDrawable {
	if (drawable is GradientDrawable)
		return drawable
	else if (drawable is ColorDrawable) {
		// A color becomes a fresh GradientDrawable, so changes to the result don't affect the
		// original drawable.
		return GradientDrawable().apply {
			setColor(drawable.color)
		}
	} else if (drawable is InsetDrawable)
		drawable.drawable?.let {
			// A ripple inside the inset is unwrapped to its first layer before recursing.
			return toGradientDrawable(if (it is RippleDrawable) it.getDrawable(0) else it)
		} ?: throw RuntimeException("Error reading background... Use a shape or a color in xml!")
	else if (drawable is StateListDrawable) {
		// Only the currently shown state is checked, and the other states are ignored.
		val selected = drawable.current
		if (selected is GradientDrawable)
			return selected
		throw RuntimeException("Error reading background... Use a shape or a color in xml!")
	} else if (drawable is LayerDrawable) {
		// Only the bottom layer, at index 0, is used.
		return toGradientDrawable(drawable.getDrawable(0))
	} else
		throw RuntimeException("Error reading background... Use a shape or a color in xml!")
}
