/*
 * Implements u_2 and q.a_2. apply checks a list for a true element, and b builds a new t_2 from a
 * U_2 input by moving one anchor of the previous t_2 (input.d) against the current state
 * (input.e), then adjusts a collapsed result. combineHash mixes a BigDecimal hash with an int.
 */
package app.campaign

import java.math.BigDecimal
import l0.B0_2
import p0.U_2
import p0.n_2
import p0.s_2
import p0.t_2
import p0.u_2
import p0.x_2

class TextSelectionResolver() : u_2, q.a_2 {

    /**
     * Throws if input is null or not a List. Otherwise it returns true when any element equals
     * true, so an empty list gives false.
     */
    override fun apply(input: Any?): Any? {
        return (input as List<*>).contains(true)
    }

    override fun b(input: U_2): t_2 {
        var selection = input.d
        // With no previous t_2, the result comes straight from x_2.a and none of the anchor logic
        // below runs.
        if (selection == null) {
            selection = x_2.a(input, u_2.a_2.b.a)
        } else {
            val currentState = input.e
            val forStart = input.a
            var previousAnchor = selection.b
            var startAnchor = selection.a
            val newOffset: t_2.a_2
            val endAnchor: t_2.a_2
            // When input.a is set, the start anchor is passed through x_2.b and replaced, and the
            // old end is kept. Otherwise the end anchor is replaced. Either way, previousAnchor
            // holds the moved anchor's old value.
            if (forStart) {
                newOffset = x_2.b(input, currentState, startAnchor)
                endAnchor = previousAnchor
                previousAnchor = startAnchor
                startAnchor = newOffset
            } else {
                newOffset = x_2.b(input, currentState, previousAnchor)
                endAnchor = newOffset
            }

            // Equal anchors mean nothing moved, so the previous t_2 is returned as is.
            if (newOffset != previousAnchor) {
                // Because && binds tighter than ||, this reads as CROSSED, or COLLAPSED with the
                // start offset above the end offset. For example, start.b 7 and end.b 3 under
                // COLLAPSED gives true.
                val crossed = input.b() == n_2.CROSSED ||
                        input.b() == n_2.COLLAPSED && startAnchor.b > endAnchor.b

                selection = t_2(startAnchor, endAnchor, crossed)

                val selectionStart = selection.a
                val selectionEnd = selection.b
                // Anchors with equal c fields are collapsed when their b fields match. With
                // different c fields, the result is true only if the anchor picked by the crossed
                // flag has b of 0 and the other has b equal to the current text's length.
                val collapsed = if (selectionStart.c == selectionEnd.c) {
                    selectionStart.b == selectionEnd.b
                } else if ((if (selection.c) selectionStart else selectionEnd).b == 0 &&
                    currentState.f.a.a.d.length == (if (selection.c) selectionEnd else selectionStart).b
                ) {
                    var allTextsEmpty = true
                    // The layout holds a single text, so this check on middle texts is never run.
                    val checkMiddleText = { middle: s_2 ->
                        if (middle.f.a.a.d.isNotEmpty()) allTextsEmpty = false
                    }
                    allTextsEmpty
                } else {
                    false
                }

                // A collapsed selection is widened up to the next or previous boundary.
                if (collapsed) {
                    val text = currentState.f.a.a.d
                    val previous = input.d

                    // Widening needs a previous t_2 and non-empty text. The cursor currentState.c
                    // then picks one of three cases: at 0, at the text's length, or in between.
                    if (previous != null && text.isNotEmpty()) {
                        val length = text.length
                        val start = input.a
                        val cursor = currentState.c
                        if (cursor == 0) {
                            val end = B0_2.a(0, text)
                            // The rebuilt anchor goes in the slot of the side being moved, with
                            // null in the other slot. The last argument is 2 when the first slot
                            // is filled and 1 when the second is.
                            selection = if (start) {
                                t_2.a(selection, x_2.d(selection.a, currentState, end), null, true, 2)
                            } else {
                                t_2.a(selection, null, x_2.d(selection.b, currentState, end), false, 1)
                            }
                        } else if (cursor == length) {
                            val boundary = B0_2.b(length, text)
                            selection = if (start) {
                                t_2.a(selection, x_2.d(selection.a, currentState, boundary), null, false, 2)
                            } else {
                                t_2.a(selection, null, x_2.d(selection.b, currentState, boundary), true, 1)
                            }
                        } else {
                            val previousCrossed = previous.c

                            // Moving the start over an uncrossed previous t_2, or the end over a
                            // crossed one, uses B0_2.b, and the other two cases use B0_2.a. The
                            // previous crossed flag is carried into the result.
                            val offset = if (start xor previousCrossed) {
                                B0_2.b(cursor, text)
                            } else {
                                B0_2.a(cursor, text)
                            }
                            selection = if (start) {
                                t_2.a(selection, x_2.d(selection.a, currentState, offset), null, previousCrossed, 2)
                            } else {
                                t_2.a(selection, null, x_2.d(selection.b, currentState, offset), previousCrossed, 1)
                            }
                        }
                    }
                }
            }
        }
        return selection
    }

    companion object {
        /**
         * Adds hash to the BigDecimal's hashCode and multiplies by multiplier with Int wraparound.
         * For example, hashCode 5, hash 3 and multiplier 31 give 248. Since BigDecimal.hashCode
         * depends on scale, 1.0 and 1.00 give different results.
         */
        @JvmStatic
        fun combineHash(decimal: BigDecimal, hash: Int, multiplier: Int): Int {
            return (decimal.hashCode() + hash) * multiplier
        }
    }
}
