/*
 * Picks how the arc is computed: from progress or from the running animators.
 */
package app.ui.progress

enum class ProgressType {
    DETERMINATE,
    INDETERMINATE
}
