package rows

import co.cyrobex.formRemote.row.FormRowsService

/**
 * Holds the rows (submissions) service of the form backend, registered as "RowDatasource".
 */
class RowDatasource(val service: FormRowsService)
