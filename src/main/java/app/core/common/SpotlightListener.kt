package app.core.common

import com.takusemba.spotlight.OnSpotlightListener

/** A spotlight's listener in the older screens' terms: told when the spotlight is dismissed (ended) or its target tapped. */
interface SpotlightListener : OnSpotlightListener {
    fun onDismissed()

    fun onTargetClicked()

    override fun onStarted() = Unit

    override fun onEnded() = onDismissed()
}
