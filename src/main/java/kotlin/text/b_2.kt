package kotlin.text

/**
 * Lazily yields the ranges between successive matches from d, starting at b. When c > 0, at most c
 * ranges come out, and the last one covers the rest of the input.
 */
public class b_2(
    input: CharSequence,
    startIndex: Int,
    limit: Int,
    getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    @JvmField
    public val a: CharSequence = input

    @JvmField
    public val b: Int = startIndex

    @JvmField
    public val c: Int = limit

    @JvmField
    public val d: (CharSequence, Int) -> Pair<Int, Int>? = getNextMatch

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {

        var d: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var s: IntRange? = null
        var t: Int = 0
        // The start is clamped into 0..length, so a negative or oversized start never throws.
        var e: Int = this@b_2.b.coerceIn(0, a.length)
        var i = e

        fun b() {
            if (i < 0) {
                d = 0
                s = null
            } else {
                // This also emits the tail once i passes the end, e.g. after a zero-width match at
                // the final position moved i to length + 1.
                if (c > 0 && ++t >= c || i > a.length) {
                    s = e..a.lastIndex
                    // Clear search index to avoid infinite loop.
                    i = -1
                } else {
                    val match = this@b_2.d(a, i)
                    if (match == null) {
                        s = e..a.lastIndex
                        // Clear search index to avoid infinite loop.
                        i = -1
                    } else {
                        val (index, length) = match
                        // The match itself is excluded. For "a,b" split at the comma, this yields
                        // 0..0 and then 2..2.
                        s = e until index
                        // Next search start is after the match.
                        i = index + length
                        // Start of a next range will be after the last match end.
                        e = index + length
                        // Avoid infinite loops in zero-width case.
                        if (length == 0) i++
                    }
                }
                d = 1
            }
        }

        override fun next(): IntRange {
            if (d == -1)
                b()
            // After the tail range i is -1, so the next b() sets d to 0 and next() throws here.
            if (d == 0)
                throw NoSuchElementException()
            val result = s
            s = null
            d = -1
            return result as IntRange // will not be null when state is 1.
        }

        override fun hasNext(): Boolean {
            if (d == -1)
                b()
            return d == 1
        }
    }
}
