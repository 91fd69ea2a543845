/*
 * Callback that PlanPagerAdapter gives to each PlanFragment, which reports a chosen plan by its
 * slug.
 */
package app.plan.ui

interface PlanListener {

    fun onPlanSelected(slug: String)
}
