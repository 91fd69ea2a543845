package app.core.main.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.core.main.setting.SettingViewModel
import co.cyrobex.caltenor.R

/** The views of setting; the fragment looks its rows up and sets their listeners. */
class SettingBinding private constructor(val root: View) {
    var viewModel: SettingViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SettingBinding(inflater.inflate(R.layout.setting, parent, attachToParent))
    }
}
