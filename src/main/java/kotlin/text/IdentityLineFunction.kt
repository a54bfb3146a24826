/*
 * Identity line transform that returns each line unchanged, used by g_2's re-indenting helpers.
 */
package kotlin.text

import kotlin.jvm.internal.Lambda

internal object IdentityLineFunction : Lambda<String>(1), Function1<String, String> {
    override fun invoke(line: String): String = line
}
