package app.core.home.superapp

/** One app of the grid: the slug its click hands on, its title and icon. */
data class SuperAppItem(val slug: String, val titleRes: Int, val iconRes: Int)
