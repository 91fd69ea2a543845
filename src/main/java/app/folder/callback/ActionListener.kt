/*
 * Callback contract for open, close and refresh events, none taking arguments.
 */
package app.folder.callback

interface ActionListener {

    fun onOpen()

    fun onClose()

    fun onRefresh()
}
