package app.datasource

import data.CampaignDatasource

/**
 * Keeps the datasource private and exposes no members of its own.
 */
class DataSourceHolder(private val datasource: CampaignDatasource)
