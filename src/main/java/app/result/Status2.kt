package app.result

/**
 * Only Text subclasses carry a message; every object state has empty text.
 */
sealed class Status2(val text: String) {
    // Callers written against the Java view of these objects read them as X.instance.
    val instance: Status2 get() = this
    object Initial : Status2("")
    object Loading : Status2("")
    object Empty2 : Status2("")
    object Hidden : Status2("")
    object Dismissed : Status2("")
    abstract class Text(msg: String) : Status2(msg)
}
