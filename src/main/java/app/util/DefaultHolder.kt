/*
 * Declares a singleton object that holds no state and no members.
 */
package app.util

object DefaultHolder
