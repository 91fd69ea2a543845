/*
 * Declares one callback reporting a new size, which may be null.
 */
package app.form.callback

interface SizeCallback {
    fun onSizeChanged(size:Int?)
}
