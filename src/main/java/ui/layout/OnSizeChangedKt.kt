package ui.layout

import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import ui.modifier.Modifier
import ui.unit.IntSize

/**
 * A modifier that calls [onSizeChanged] with the component's size
 * whenever that size changes.
 */
fun Modifier.onSizeChanged(onSizeChanged: (size: IntSize) -> Unit) =
    this.then(
        SizeChangedModifier(
            onSizeChanged,
            if (isDebugInspectorInfoEnabled) {
                {
                    // The callback itself is recorded as the inspector property, so tooling shows
                    // the lambda rather than a size.
                    name = "onSizeChanged"
                    properties["onSizeChanged"] = onSizeChanged
                }
            } else NoInspectorInfo
        )
    )
