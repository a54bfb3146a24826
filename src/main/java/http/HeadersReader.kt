/*
 * Reads lines from the source until an empty one and splits each at a colon into a name and a
 * value. One length budget, shrunk by each line, spans every call on this reader.
 */
package http

import Kd.h_2
import td.t_2
import java.io.EOFException

class HeadersReader(private val source: h_2) {
    private var headerLimit = 1024 * 256L

    /** Reads header lines until an empty line. */
    @Throws(EOFException::class)
    fun readHeaders(): t_2 {
        val result = t_2.a_2()
        while (true) {
            val line = source.R(headerLimit)
            headerLimit -= line.length
            if (line.isEmpty()) return result.c()
            // The search starts at index 1, so ":a:b" splits into ":a" and "b"; only a line whose
            // sole colon is its first character reaches the next branch.
            val index = line.indexOf(':', 1)
            when {
                index != -1 -> result.b(line.substring(0, index), line.substring(index + 1))
                line[0] == ':' -> result.b("", line.substring(1)) // Empty header name.
                else -> result.b("", line) // No header name.
            }
        }
    }
}
