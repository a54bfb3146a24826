/*
 * Orders LanguageOption values by localized name. A null context makes every pair compare equal,
 * so a stable sort keeps the input order.
 */
package app.model

import android.content.Context

class CountryNameComparator(
    private val context: Context?
) : Comparator<LanguageOption> {

    override fun compare(o1: LanguageOption, o2: LanguageOption): Int {
        return compareValues(
            context?.getString(o1.nameRes),
            context?.getString(o2.nameRes)
        )
    }
}
