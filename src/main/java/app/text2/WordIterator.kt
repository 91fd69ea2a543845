package app.text2

import java.text.BreakIterator
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import y1.e_2

/**
 * Provides access to the underlying text as a sequence of words.
 */
internal class WordIterator(
  charSequence: CharSequence,
  start: Int,
  end: Int,
  locale: Locale?
) {

  /**
   * The text this iterator iterates over.
   */
  val text = charSequence

  /**
   * Both bounds may equal the text length. Nothing here checks that start is not after end.
   */
  init {
    require(start in 0..charSequence.length) { "input start index is outside the CharSequence" }
    require(end in 0..charSequence.length) { "input end index is outside the CharSequence" }
  }

  private val breakIterator: BreakIterator = BreakIterator.getWordInstance(locale)

  /**
   * The start offset of the window within the text.
   */
  private val windowStart: Int = max(0, start - WINDOW_WIDTH)

  /**
   * The end offset of the window within the text.
   */
  private val windowEnd: Int = min(charSequence.length, end + WINDOW_WIDTH)

  init {
    // The break iterator sees the range between windowStart and windowEnd.
    breakIterator.text = e_2(charSequence, windowStart, windowEnd)
  }

  companion object {
    /**
     * For example, start 10 gives windowStart 0 because 10 - 50 is clamped to zero. windowEnd is
     * clamped to the text length the same way.
     */
    private const val WINDOW_WIDTH: Int = 50
  }
}
