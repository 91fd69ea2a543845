/*
 * Builds the Material typography for the app: a font family chosen from a string setting, plus
 * thirteen text styles passed by position to Typography. Both values are computed once, when the
 * AppTypography object is first initialized, and ComposeTestTheme reads typography when it sets up
 * MaterialTheme.
 */
package app.theme2

import app.res2.FontResources
import app.util.AppConstants
import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AppTypography {
    /**
     * When AppConstants.instance.authTokenValue equals "fa", the default, W500 and W300 entries
     * all use iran_yekan_regular. Any other value uses ff_mark_pro_regular for the default and
     * W500 entries and ff_mark_pro_book for W300. The value is read only once, at object init, so
     * a later change to it does not switch fonts.
     */
    val appFontFamily = FontFamily(
        when (AppConstants.instance.authTokenValue) {
            "fa" -> listOf(
                Font(FontResources.iran_yekan_regular),
                Font(FontResources.iran_yekan_regular, FontWeight.W500),
                Font(FontResources.iran_yekan_regular, FontWeight.W300)
            )

            else -> listOf(
                Font(FontResources.ff_mark_pro_regular),
                Font(FontResources.ff_mark_pro_regular, FontWeight.W500),
                Font(FontResources.ff_mark_pro_book, FontWeight.W300)
            )
        }
    )

    /**
     * Arguments map by position to defaultFontFamily, h1, h2, h3, h4, h5, h6, subtitle1,
     * subtitle2, body1, body2, button, caption and overline. Inserting or reordering a style
     * therefore shifts every later slot; for example, the 30.sp entry is h4.
     */
    val typography = Typography(
        appFontFamily,
        TextStyle(
            fontWeight = FontWeight.Light,
            fontSize = 96.sp,
            letterSpacing = (-1.5).sp
        ),
        TextStyle(
            fontWeight = FontWeight.Light,
            fontSize = 60.sp,
            letterSpacing = (-0.5).sp
        ),
        TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 48.sp,
            letterSpacing = 0.sp
        ),
        TextStyle(
            fontWeight = FontWeight.Medium,
            fontSize = 30.sp,
            letterSpacing = 0.sp
        ),
        TextStyle(
            fontWeight = FontWeight.Medium,
            fontSize = 24.sp,
            letterSpacing = 0.sp
        ),
        TextStyle(
            fontWeight = FontWeight.Medium,
            fontSize = 20.sp,
            letterSpacing = 0.sp
        ),
        TextStyle(
            fontWeight = FontWeight.Medium,
            fontSize = 16.sp,
            letterSpacing = 0.15.sp
        ),
        TextStyle(
            fontWeight = FontWeight.W400,
            fontSize = 14.sp,
            letterSpacing = 0.1.sp
        ),
        TextStyle(
            fontWeight = FontWeight.W400,
            fontSize = 16.sp,
            letterSpacing = 0.5.sp
        ),
        TextStyle(
            fontWeight = FontWeight.W400,
            fontSize = 14.sp,
            letterSpacing = 0.25.sp
        ),
        TextStyle(
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            letterSpacing = 0.25.sp
        ),
        TextStyle(
            fontWeight = FontWeight.W400,
            fontSize = 12.sp,
            letterSpacing = 0.4.sp
        ),
        TextStyle(
            fontWeight = FontWeight.Medium,
            fontSize = 12.sp,
            letterSpacing = 1.sp
        )
    )
}
