/*
 * Keeps composable lambdas as fields of one object, so each lambda is created once and the same
 * instance is passed to every slot that uses it.
 */
package app.responses

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.resources5.DrawableIds
import app.resources5.StringResources

// Composable lambdas shared by the response list screen.
internal object ComposableSingletons {
    /**
     * The host state comes from the caller; this lambda only places it with mediumSpacing padding.
     */
    val lambda1: @Composable (SnackbarHostState) -> Unit = { it ->
        SnackbarHost(it, Modifier.padding(mediumSpacing))
    }
    val lambda2: @Composable () -> Unit = {
        showFullScreenLoading()
    }
    /**
     * Declared on RowScope to fit row-based slots; the text comes from the current Context via
     * getString.
     */
    val lambda3: @Composable RowScope.() -> Unit = {
        Text(text = LocalContext.current.getString(StringResources.empty_submit_list), textAlign = TextAlign.Center)
    }
    val lambda4: @Composable () -> Unit = {
        Icon(painterResource(DrawableIds.ic_close), "contentDescription", tint = Color.Gray)
    }
}
