package extensions

import app.util.JsonUtils
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton

/** The tag colours to pick from: hex digits without the leading '#'. */
fun colorList(): ArrayList<String> =
    arrayListOf("3394CC", "61BD4F", "FFB248", "3BC0D5", "51E898", "FF78CB", "0065DC", "727272", "D934A8", "EF7B6B", "C377E0", "F2D600")

/** The button turns into its progress circle while a request runs, and back. */
fun CircularProgressButton.showLoading() = JsonUtils.startLoading(this)

fun CircularProgressButton.hideLoading() = JsonUtils.stopLoading(this)

fun startButtonLoading(btn: CircularProgressButton) = btn.showLoading()

fun stopButtonLoading(btn: CircularProgressButton) = btn.hideLoading()
