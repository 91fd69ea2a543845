/*
 * Single-method callback that receives the selected type as a String.
 */
package app.folder.callback

interface TypeListener {

    fun onTypeSelected(type: String)
}
