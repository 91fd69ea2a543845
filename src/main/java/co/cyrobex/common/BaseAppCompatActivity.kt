package co.cyrobex.common

import androidx.appcompat.app.AppCompatActivity
import app.util.JsonUtils
import org.koin.core.component.KoinComponent

open class BaseAppCompatActivity : AppCompatActivity(), KoinComponent {
    val activityHelper: JsonUtils get() = JsonUtils
}
