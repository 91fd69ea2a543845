package ui.units

import ui.res.IdRes

// used to negate a int, and convert to float
fun Int.negateIntToFloat() = -1 * this.toFloat()

// used to negate a float
fun Float.negateFloatValue() = -1.0f * this

/**
 * For example, 3 becomes -3.0f.
 */
fun negatedFloatOfInt(value: Int): Float = value.negateIntToFloat()
fun negatedFloat(value: Float) = value.negateFloatValue()

/**
 * Returns the [IdRes] value that matches [value].
 */
fun constantOf(value: Int): Int = constantForType(value)

/**
 * Every type other than zero, negatives included, maps to IdRes.otherTypeId.
 */
fun constantForType(type: Int): Int = if (type == 0) IdRes.zeroTypeId else IdRes.otherTypeId
