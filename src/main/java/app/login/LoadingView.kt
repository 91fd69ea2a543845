/*
 * Contract a screen implements to toggle its loading indicator and empty state.
 */
package app.login

interface LoadingView {

    fun showLoading()
    fun hideLoading()
    fun setLoadingVisible(visible: Boolean)
    fun showEmpty()
}
