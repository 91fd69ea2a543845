package co.cyrobex.common.base

import androidx.fragment.app.Fragment
import app.base.BaseViewModel
import app.util.JsonUtils
import org.koin.core.component.KoinComponent

abstract class BaseFragment : Fragment(), KoinComponent {
    abstract fun getBaseViewModel(): BaseViewModel?
    val activityHelper: JsonUtils get() = JsonUtils
}
