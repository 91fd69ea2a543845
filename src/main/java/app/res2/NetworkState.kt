/*
 * The connectivity value NetworkLiveData posts: internet reachable or not.
 */
package app.res2

sealed class NetworkState {
    object Connected : NetworkState()
    object Disconnected : NetworkState()
}
