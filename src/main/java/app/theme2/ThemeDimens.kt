/*
 * Defines the Material shapes given to MaterialTheme: small and medium components get 4.dp rounded
 * corners, and large ones get square corners.
 */
package app.theme2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

object ThemeDimens {
    val dimens = Shapes(
        RoundedCornerShape(4.dp),
        RoundedCornerShape(4.dp),
        RoundedCornerShape(0.dp)
    )
}
