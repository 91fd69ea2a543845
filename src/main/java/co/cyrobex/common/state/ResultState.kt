package co.cyrobex.common.state

/**
 * The state of a screen's last request, as its view model posts it.
 */
sealed class ResultState {
    object IdleState : ResultState()
    object LoadingState : ResultState()
    object NoInternetState : ResultState()
    object SuccessState : ResultState()
    object EmptyState : ResultState()
    object ErrorState : ResultState()
    object ServerErrorState : ResultState()

    /**
     * message holds the server's error text (often the errors JSON) or null.
     */
    data class FailureState(val message: String?) : ResultState()
}
