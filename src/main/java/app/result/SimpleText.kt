/*
 * Concrete Status2.Text carrying a message, since Text itself is abstract.
 */
package app.result

class SimpleText(msg: String) : Status2.Text(msg)
