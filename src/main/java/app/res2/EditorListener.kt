package app.res2

import jp.wasabeef.richeditor.RichEditor

/**
 * The rich-text editor's host: it gets the edited HTML with the tag it opened the editor with, and
 * the editor itself when the user asks to insert an image.
 */
interface EditorListener {
    fun onEditorContent(html: String?, tag: String)
    fun onEditorReady(editor: RichEditor)
}
