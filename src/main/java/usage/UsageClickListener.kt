package usage

/**
 * Told which way of using the form was tapped.
 */
interface UsageClickListener {
    fun onClick(widget: UsageItem)
}
