/*
 * Base of an open class chain whose constructors do nothing. The companion's a appends an element
 * to a StringBuilder, using transform when one is given.
 */
package kotlin.text

public open class e_2 {
    public constructor()

    public constructor(marker: Int)

    public companion object {
        @JvmStatic
        public fun StringBuilder.a(element: Any?, transform: ((Any?) -> CharSequence)?) {
            when {
                transform != null -> append(transform(element))
                element is CharSequence? -> append(element)
                element is Char -> append(element)
                else -> append(element.toString())
            }
        }
    }
}
