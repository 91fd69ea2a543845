package usage

import java.io.Serializable

/**
 * One way to use a shared form (link, embedded link, iframe, widget, script): its label, a line
 * describing it, the text to copy and its icon. The detail sheet receives it as the "widget" extra.
 */
data class UsageItem(
    var label: String? = null,
    var description: String? = null,
    var value: String? = null,
    var icon: Int = 0
) : Serializable
