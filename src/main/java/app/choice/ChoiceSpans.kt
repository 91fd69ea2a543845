package app.choice

/**
 * How many cards a row of choice cards (the NPS scores) holds.
 */
object ChoiceSpans {
    fun spanCount(): Int = 6
}
