package ui.layout

import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import ui.modifier.Modifier

/**
 * Applies an identifier to a layout scope's child. This id can be used when a parent
 * needs to identify a particular child during the measure pass. You can find the
 * [Measurable] in a list of [Measurable]s by using [Measurable.layoutId].
 */
fun Modifier.layoutId(layoutId: Any) =
    then(
        LayoutIdModifier(
            layoutId,
            if (isDebugInspectorInfoEnabled) {
                {
                    // Inspector entries are built only when debug inspector info is enabled;
                    // otherwise NoInspectorInfo is passed.
                    name = "layoutId"
                    value = layoutId
                }
            } else NoInspectorInfo
        )
    )

/**
 * Returns the [layoutId] if it has been defined for this layout scope's child. This allows
 * a parent to identify specific children by their id during a measure pass.
 */
fun Measurable.layoutId(): Any? {
    val parentData: Any? = this.parentData
    // Returns null when the child has no parent data or its parent data is not a LayoutIdData.
    return (parentData as? LayoutIdData)?.layoutId
}
