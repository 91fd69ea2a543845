/*
 * Describes a source with a known item count that can be read as a sequence.
 */
package paging

import kotlin.sequences.Sequence

interface PagedSource<T> {
    val count: Int
    fun asSequence(): Sequence<T>
}
