package co.cyrobex.caltenor.webview

/** The settings' web page (about, tutorials) is the forms' web page screen: the same "url" and "name" extras. */
typealias WebViewActivity = co.cyrobex.form.view.calculator.WebViewActivity
