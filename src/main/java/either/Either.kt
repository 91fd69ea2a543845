/*
 * Holds one of two cases, Left or Right, and fold runs only the handler matching the case held,
 * returning its result as Any.
 */
package either

sealed class Either<out L, out R> {
    data class Left<out L>(val a: L) : Either<L, Nothing>()
    data class Right<out R>(val b: R) : Either<Nothing, R>()

    inline fun fold(ifLeft: (L) -> Any, ifRight: (R) -> Any): Any{
        return when(this) {
            is Left -> ifLeft(a)
            is Right -> ifRight(b)
        }
    }

    inline fun either(fnL: (L) -> Any, fnR: (R) -> Any): Any = fold(fnL, fnR)
}
