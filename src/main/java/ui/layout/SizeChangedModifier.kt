/*
 * Forwards a size to its callback only when it differs from the previously reported size. Two
 * instances compare equal whenever their callbacks are equal.
 */
package ui.layout

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import ui.unit.IntSize

/**
 * Modifier that reports its size to [onSizeChangedCallback] whenever the size changes.
 */
class SizeChangedModifier(
    private val onSizeChangedCallback: (IntSize) -> Unit,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), SizeChangeListener {
    /**
     * Int.MIN_VALUE works as a sentinel, so the first report, even 0×0, always triggers the
     * callback.
     */
    private var lastSize: IntSize = IntSize(Int.MIN_VALUE, Int.MIN_VALUE)

    override fun onSizeChanged(size: IntSize) {
        // lastSize is updated only after the callback returns. If the callback throws, the same
        // size fires again next time.
        if (lastSize != size) {
            onSizeChangedCallback(size)
            lastSize = size
        }
    }

    /**
     * Equality ignores lastSize and the inspector info.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SizeChangedModifier) return false

        if (onSizeChangedCallback != other.onSizeChangedCallback) return false

        return true
    }

    /**
     * Hashes only the callback, to match equals.
     */
    override fun hashCode(): Int =
        onSizeChangedCallback.hashCode()
}
