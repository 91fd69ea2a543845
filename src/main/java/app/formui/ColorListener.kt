/*
 * Callback for a colour choice, delivered as a colour code string.
 */
package app.formui

interface ColorListener {
    fun onColorSelected(colorCode: String)
}
