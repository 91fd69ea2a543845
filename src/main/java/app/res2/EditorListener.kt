package app.res2

import jp.wasabeef.richeditor.RichEditor

/**
 * Told by the rich-text editor when its text is done and when it asks for an image.
 */
interface EditorListener {
    fun onDone(html: String?, item: String)

    fun onCustomAction(editor: RichEditor)
}
