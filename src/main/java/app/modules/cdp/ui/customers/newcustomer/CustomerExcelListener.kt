package app.modules.cdp.ui.customers.newcustomer

/**
 * The two actions of the spreadsheet import screen (ActivityCustomerExcelBinding hands them on).
 */
interface CustomerExcelListener {
    fun onOpenFilePicker()

    fun onDownloadTemplate()
}
