package app.paging.keys

/**
 * Identified by id; either page key may be null.
 */
data class FormsKeys(
    val id: String,
    val prevkey: Int?,
    val nextKey: Int?
)
