/*
 * Two lowercase constants, so each constant's name reads as full_page or cover.
 */
package app.options

enum class BackTypeName {
    full_page,
    cover
}
