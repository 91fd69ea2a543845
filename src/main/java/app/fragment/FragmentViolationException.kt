package app.fragment

import androidx.fragment.app.Fragment

/**
 * Base exception for fragment policy violations.
 */
abstract class FragmentViolationException(fragment: Fragment, violationMessage: String?) :
    RuntimeException(violationMessage) {
    /**
     * The fragment that caused this violation, kept for handlers that catch the exception.
     */
    val fragment: Fragment = fragment
}
