package app.core.main.reports

import app.modules.cdp.ui.charts.ChartsViewModel

/** The reports tab's business stats: ChartsViewModel over the actions service (GET v1/stats/business/). */
typealias HomeViewModel = ChartsViewModel
