/*
 * Registers a Koin singleton DataSourceHolder, qualified "CampaignRepo", which wraps whatever is
 * bound as "CampaignDatasource".
 */
package campaign

import app.datasource.DataSourceHolder
import org.koin.core.qualifier.named
import org.koin.dsl.module

val campaignModule = module {
    single<DataSourceHolder>(named("CampaignRepo")) {
        DataSourceHolder(get(named("CampaignDatasource")))
    }
}
