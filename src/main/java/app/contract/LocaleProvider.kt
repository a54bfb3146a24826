/*
 * A single-method contract that returns a language string; because it is a fun interface, a lambda
 * can implement it.
 */
package app.contract

fun interface LocaleProvider {
    fun getLanguage(): String
}
