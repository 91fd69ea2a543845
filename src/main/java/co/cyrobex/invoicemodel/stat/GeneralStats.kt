/*
 * Groups six nullable TotalStat summary figures, each defaulting to null when not supplied.
 */
package co.cyrobex.invoicemodel.stat

data class GeneralStats(var total_completed_invoices:TotalStat? = null, var total_invoices_created_today:TotalStat? = null, var total_invoices_created_this_month:TotalStat? = null, var total_succesful_payments_this_month:TotalStat? = null, var todays_income:TotalStat? = null, var account_balance:TotalStat? = null)
