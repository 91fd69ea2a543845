/*
 * Declares a Koin module with one AppNavigator shared across the container, and a view model
 * definition for each screen that asks. Every dependency is fetched by a name qualifier. Each
 * named repository, datasource or service must therefore be declared under the same string
 * elsewhere, or resolution fails when the view model is first requested.
 */
package co.cyrobex.cdp.di

import app.core.settings.NotificationSettingsViewModel
import app.core.ui.feature.company.ImportContactsViewModel
import app.di6.providePreferences
import app.form.viewmodel.BusinessViewModel
import app.modules.cdp.ui.charts.ChartsViewModel
import app.modules.cdp.ui.customers.newcustomer.NewCustomerViewModel
import app.modules.cdp.ui.excel.CustomerExcelViewModel
import cdp.modules.app.ui.customer.viewmodel.CustomerDetailViewModel
import co.cyrobex.cdp.presentation.coupon.CouponViewModel
import co.cyrobex.cdp.view.customers.viewmodel.CustomerListViewModel
import co.cyrobex.cdp.view.customers.viewmodel.FieldViewModel
import co.cyrobex.cdp.view.main.MainViewModel
import co.cyrobex.cdp.viewmodel.campaign.CampaignViewModel
import co.cyrobex.cdp.viewmodel.company.CompanyViewModel
import co.cyrobex.core.navigation.AppNavigator
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The view models of the CRM screens, on the CRM repositories (CustomerRepo, CompanyRepo,
 * CouponRepo, CampaignRepo), the actions datasource and the caltenor service; and the navigator of
 * the CRM's sheets.
 */
val cdpViewModelModule = module {
    single { AppNavigator() }
    // The CustomerRepo qualifier serves this view model and five more below, so changing its
    // definition affects all six.
    viewModel { CustomerListViewModel(get(named("CustomerRepo"))) }
    viewModel { FieldViewModel(get(named("CustomerRepo"))) }
    viewModel { CustomerDetailViewModel(get(named("CustomerRepo")), get(named("ActionsDatasource"))) }
    viewModel { NewCustomerViewModel(get(named("CustomerRepo")), get(named("caltenorService"))) }
    viewModel { CustomerExcelViewModel(get(named("CustomerRepo")), get(named("caltenorService"))) }
    viewModel { ImportContactsViewModel(get(named("CustomerRepo")), get(named("caltenorService"))) }
    viewModel { ChartsViewModel(get(named("ActionsDatasource"))) }
    viewModel { CompanyViewModel(get(named("CompanyRepo"))) }
    viewModel { MainViewModel(get(named("CompanyRepo"))) }
    viewModel { CouponViewModel(get(named("CouponRepo"))) }
    viewModel { CampaignViewModel(get(named("CampaignRepo"))) }
    // This is the one view model built from the application context rather than from a named
    // dependency; it reads preferences through providePreferences.
    viewModel { NotificationSettingsViewModel(providePreferences(androidApplication())) }
    viewModel { BusinessViewModel(get(named("UserRepositoryImpl"))) }
}
