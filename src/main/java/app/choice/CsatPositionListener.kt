/*
 * Receives the 1-based index of the rating a user picks.
 */
package app.choice

fun interface CsatPositionListener {
    fun onPositionSelected(pos: Int)
}
