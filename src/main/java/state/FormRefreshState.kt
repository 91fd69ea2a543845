package state

/**
 * Remembers that a form was changed in the editor, so the screens that list forms know to reload.
 */
class FormRefreshState private constructor() {
    var changed = false
        private set

    fun setChanged(changed: Boolean) {
        this.changed = changed
    }

    companion object {
        val instance = FormRefreshState()
    }
}
