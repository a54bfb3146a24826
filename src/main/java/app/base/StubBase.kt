/*
 * Open base class with an empty constructor and one taking an Int.
 */
package app.base

open class StubBase {
  constructor()
  constructor(number : Int)
}
