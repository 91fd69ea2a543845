package app.base.form.ui.field

/**
 * The icon sets of a CSAT rating field; the name is what the field stores as thumbnail_type.
 */
enum class ThumbnailType {
    star, monster, funny_face, flat_face, outlined, heart
}
