/*
 * Mutable Int holder starting at zero, shareable by reference.
 */
package session

class CounterHolder {
    var value = 0
}
