/*
 * Adapts a java.util.regex Matcher and its input to Kotlin's MatchResult. Value, range and groups
 * read the matcher a live, while groupValues is built on first use and cached in d. next() leaves
 * a untouched and runs a fresh matcher of the same pattern over b, so each result keeps its own
 * match.
 */
package kotlin.text

import java.util.regex.Matcher

public class c_2(matcher: Matcher, input: CharSequence) : MatchResult {

    @JvmField
    public val a: Matcher = matcher

    @JvmField
    public val b: CharSequence = input

    override val value: String
        get() = a.group()

    /**
     * end() is exclusive, hence the -1: an empty match at 3 gives the empty range 3..2.
     */
    override val range: IntRange
        get() = a.start()..(a.end() - 1)

    override val groups: MatchGroupCollection = object : AbstractCollection<MatchGroup?>(), MatchGroupCollection {

        override fun get(index: Int): MatchGroup? {
            val result = IntRange(a.start(index), a.end(index) - 1)
            // A group that did not take part in the match has a negative start.
            if (result.first < 0) return null

            return MatchGroup(
                    a.group(index),
                    result
            )
        }

        // Counts group 0, the whole match, plus each capturing group.
        override val size: Int
            get() = a.groupCount() + 1

        override fun iterator(): Iterator<MatchGroup?> = (0..size - 1).asSequence().map { this.get(it) }.iterator()

        override fun contains(element: MatchGroup?) = super.contains(element)

        override fun isEmpty() = false
    }

    override val groupValues: List<String>
        get() {
            if (d == null) {
                d = object : AbstractList<String>() {
                    override val size: Int
                        get() = a.groupCount() + 1

                    override fun get(index: Int): String = a.group(index) ?: ""

                    override fun contains(element: String) = super.contains(element)

                    override fun indexOf(element: String) = super.indexOf(element)

                    override fun lastIndexOf(element: String) = super.lastIndexOf(element)
                }
            }
            return d!!
        }

    // explicitly cached
    @JvmField
    public var d: List<String>? = null

    override fun next(): MatchResult? {
        // After a zero-width match the search starts one past end, so the same empty match is not
        // found again. For example, an empty match at 5 in a length-5 input gives 6, and the
        // result is null.
        val nextIndex = a.end() + if (a.end() == a.start()) 1 else 0
        return if (nextIndex <= b.length) {
            val nextMatcher = a.pattern().matcher(b)
            if (nextMatcher.find(nextIndex)) c_2(nextMatcher, b) else null
        } else
            null
    }
}
