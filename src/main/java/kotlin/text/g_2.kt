package kotlin.text

/**
 * Both constructors call e_2(0), so the marker argument is not passed on.
 */
public open class g_2 : e_2 {
    public constructor() : super(0)

    public constructor(marker: Int) : super(0)

    public companion object {
        /**
         * Detects a common minimal indent of all the input lines, removes it from every line and also removes the first and the last lines
         * if they are blank (notice difference blank vs empty).
         *
         * Note that blank lines do not affect the detected indent level.
         *
         * In case if there are non-blank lines with no leading whitespace characters (no indent at all) then the
         * common indent is 0, and therefore this function doesn't change the indent.
         */
        @JvmStatic
        public fun String.b(): String = replaceIndent("")

        // A line made entirely of whitespace counts its full length, though blank lines are
        // filtered out before this is used.
        private val String.indentWidth: Int
            get() = indexOfFirst { !it.isWhitespace() }.let { if (it == -1) length else it }

        /**
         * Detects a common minimal indent of all the input lines, removes it from every line.
         * Note that blank lines do not affect the detected indent level.
         *
         * In case if there are non-blank lines with no leading whitespace characters (no indent at all)
         * then the common indent is 0.
         *
         * @param newIndent the new indent to be put on every line instead of the detected indent.
         */
        private fun String.replaceIndent(newIndent: String): String {
            val lines = lines()

            // Blank lines are excluded, and with no non-blank lines the indent is 0. Lines with 4
            // and 2 leading spaces give 2.
            val minCommonIndent = lines
                    .filter { !it.isBlank() }
                    .map { it.indentWidth }
                    .minOrNull() ?: 0

            val lastIndex = lines.lastIndex
            // This is only a capacity hint; with an empty newIndent it equals the input length.
            val resultSizeEstimate = length + newIndent.length * lines.size
            val indentAddFunction: (String) -> String? = IdentityLineFunction
            return lines
                    .mapIndexedNotNull { index, value ->
                        if ((index == 0 || index == lastIndex) && value.isBlank())
                            null
                        else
                            indentAddFunction(value.drop(minCommonIndent)) ?: value
                    }
                    .joinTo(StringBuilder(resultSizeEstimate), separator = "\n")
                    .toString()
        }

        /**
         * Trims the leading whitespace and the "|" margin prefix from every line that has it
         * and also removes the first and the last lines if they are blank (notice difference blank vs empty).
         * If the prefix is not present on a line - content from that line is left as is.
         */
        @JvmStatic
        public fun String.c(): String = replaceIndentByMargin("", "|")

        /**
         * If the margin prefix is present, text is cut at the margin prefix position.
         * If the prefix is not present on a line - content from that line is left as is.
         * The first and the last lines are removed if they are blank.
         *
         * @param newIndent the new indent to be put on every line instead of existing margins and indents.
         * @param marginPrefix non-blank string.
         */
        private fun String.replaceIndentByMargin(newIndent: String, marginPrefix: String): String {
            // A blank prefix is rejected before the text is split.
            if (marginPrefix.isBlank()) throw IllegalArgumentException("marginPrefix must be non-blank string.")

            val lines = lines()
            // With an empty newIndent and the one-character prefix "|", the per-line term is zero,
            // so the hint equals length.
            val resultSizeEstimate = length + (newIndent.length - marginPrefix.length + 1) * lines.size

            val indentAddFunction: (String) -> String? = IdentityLineFunction
            val lastIndex = lines.lastIndex

            return lines
                    .mapIndexedNotNull { index, value ->
                        if ((index == 0 || index == lastIndex) && value.isBlank())
                            null
                        else {
                            // The prefix must be the first non-whitespace text: "  |x" becomes
                            // "x", while "a|x" is kept whole.
                            val firstNonWhitespaceIndex = value.indexOfFirst { !it.isWhitespace() }
                            val reindented =
                                    if (firstNonWhitespaceIndex != -1 && value.startsWith(marginPrefix, firstNonWhitespaceIndex))
                                        value.substring(firstNonWhitespaceIndex + marginPrefix.length)
                                    else
                                        null
                            // A line without the prefix passes through unchanged, including its
                            // leading whitespace.
                            reindented?.let(indentAddFunction) ?: value
                        }
                    }
                    .joinTo(StringBuilder(resultSizeEstimate), separator = "\n")
                    .toString()
        }
    }
}
