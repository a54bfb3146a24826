/*
 * Prefixes any string with a dash and a space: "Fee" becomes "- Fee".
 */
package lead

import kotlin.jvm.internal.Lambda

object BulletPrefixFormatter : Lambda<String>(1), (String) -> String {
    override fun invoke(text: String) = "- $text"
}
