/*
 * A mutable pair of a text string and a sign string, protected by @Keep from shrinker renaming.
 */
package co.cyrobex.formModel

import androidx.annotation.Keep

@Keep
data class KeyValueModel (
    var text: String,
    var sign: String
)
