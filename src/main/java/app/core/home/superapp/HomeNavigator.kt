package app.core.home.superapp

/** Opens the app of a grid item. */
interface HomeNavigator {
    fun onItemClicked(slug: String)
}
