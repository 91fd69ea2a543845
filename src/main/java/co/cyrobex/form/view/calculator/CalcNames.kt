package co.cyrobex.form.view.calculator

import android.app.Activity
import android.view.View
import androidx.lifecycle.LiveData
import app.access.binding.CalcBottomSheetBinding
import app.access.binding.CalcSettingBottomSheetBinding
import app.form.viewmodel.FormViewModel
import app.res2.EditorListener
import app.result.Status2
import app.ui.visibility.show
import co.cyrobex.common.EditorFragment
import co.cyrobex.formModel.form.Fields
import form.adapter.FieldsAdapter

// The names the calculator screens use for members that stand elsewhere under other names.

internal val CalcBottomSheetBinding.calcListBtn get() = calcListButton
internal val CalcBottomSheetBinding.fieldAnswerSheetLay get() = fieldAnswerSheetLayout
internal val CalcBottomSheetBinding.fieldCalcLay get() = fieldCalcLayout
internal val CalcBottomSheetBinding.answerSheetTxt get() = answerSheetText
internal val CalcBottomSheetBinding.calcrec get() = calcRecycler
internal val CalcSettingBottomSheetBinding.fieldCalcLay get() = fieldCalcLayout

// The failures of the form requests.
internal val FormViewModel.statusLive: LiveData<Status2> get() = failureLiveData

internal val FieldsAdapter.items: ArrayList<Fields> get() = collection

internal fun FieldsAdapter.setItems(list: ArrayList<Fields>) {
    collection = list
    notifyDataSetChanged()
}

internal fun EditorFragment.setEditorListener(listener: EditorListener) {
    editorListener = listener
}

// A status has come: the page's content shows (the loading cover is hidden by the caller).
internal fun Activity.updateStatusView(view: View) = show(view)
