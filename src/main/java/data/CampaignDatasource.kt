package data

import co.cyrobex.cdpRemote.campaign.CampaignApiService

/**
 * Holds the CRM campaigns service, registered as "CampaignDatasource".
 */
class CampaignDatasource(val service: CampaignApiService)
