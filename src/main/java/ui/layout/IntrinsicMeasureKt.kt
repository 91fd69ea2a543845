package ui.layout

/**
 * Returns the minimum intrinsic width of [measurable] for the given [height],
 * as computed by [IntrinsicMeasurePolicy].
 */
fun MeasurePolicy.minIntrinsicWidth(
    measureScope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    height: Int
): Int = IntrinsicMeasurePolicy.minIntrinsicWidth(this, measureScope, measurable, height)

/**
 * Returns the maximum intrinsic width of [measurable] for the given [height],
 * as computed by [IntrinsicMeasurePolicy].
 */
fun MeasurePolicy.maxIntrinsicWidth(
    measureScope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    height: Int
): Int = IntrinsicMeasurePolicy.maxIntrinsicWidth(this, measureScope, measurable, height)

/**
 * Returns the minimum intrinsic height of [measurable] for the given [width],
 * as computed by [IntrinsicMeasurePolicy].
 */
fun MeasurePolicy.minIntrinsicHeight(
    measureScope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    width: Int
): Int = IntrinsicMeasurePolicy.minIntrinsicHeight(this, measureScope, measurable, width)

/**
 * Returns the maximum intrinsic height of [measurable] for the given [width],
 * as computed by [IntrinsicMeasurePolicy].
 */
fun MeasurePolicy.maxIntrinsicHeight(
    measureScope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    width: Int
): Int = IntrinsicMeasurePolicy.maxIntrinsicHeight(this, measureScope, measurable, width)
