package app.core.form.view.form.flashcard

/** What the cards ask of the flash-card screen: show the question stack or go on to the next section page. */
interface FlashCardListener {
    fun onOpenQuestions(status: Boolean)
    fun onOpenSection(status: Boolean)
}
