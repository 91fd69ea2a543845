package theme

import androidx.compose.ui.graphics.Color

/** The background behind the responses table. */
val ListBackground = Color(0xFFF8F8FD)
