/*
 * Wraps a RowDatasource as a BaseRepository that also serves as FormSource.
 */
package app.preferences

import data.RowDatasource
import api.form.BaseRepository

class SourceWrapper(val source: RowDatasource) : BaseRepository(), FormSource
