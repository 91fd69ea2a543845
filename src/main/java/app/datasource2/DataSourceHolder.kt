package app.datasource2

import app.datasource.CustomerDatasource

/**
 * Holds one CustomerDatasource; the reference is fixed once constructed.
 */
class DataSourceHolder(val datasource: CustomerDatasource)
