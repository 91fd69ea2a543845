package app.textselection

import androidx.compose.ui.geometry.Rect

/**
 * This file contains all the callbacks that are received when user performs actions on text field.
 */

class TextActionModeCallbacks(
    val onActionModeDestroy: (() -> Unit)? = null,
    var rect :Rect  = Rect.Zero,
    var onCopyRequested:(()-> Unit)? =null,
    var onPasteRequested:(()-> Unit)? =null,
    var onCutRequested:(()-> Unit)? =null,
    var onSelectAllRequested:(()-> Unit)? =null

)
