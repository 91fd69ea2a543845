package app.form.listener

/** What a rendered answer of a response hands to its screen when tapped. */
interface FormEventListener {
    /** A value to copy. */
    fun onSubmit(submit: String)

    /** A file (or signature) address to download. */
    fun onRendered(_renderedData: String)

    /** A location's map address to open. */
    fun onAddressSelected(address: String)
}
