/*
 * Registers a singleton named CustomerRepo that wraps the CustomerDatasource-qualified data source
 * in a DataSourceHolder.
 */
package app.di12

import app.datasource.CustomerDatasource
import app.datasource2.DataSourceHolder
import org.koin.core.qualifier.named
import org.koin.dsl.module

val repositoryModule = module {
	single(named("CustomerRepo")) {
		DataSourceHolder(get<CustomerDatasource>(named("CustomerDatasource")))
	}
}
