/*
 * Builds an Android LocaleList from the locales of LocaleSpanItems, in item order, either wrapped
 * in a LocaleSpan or applied to a text target.
 */
package text.spans

import collections.CollectionUtils
import android.os.LocaleList
import android.text.style.LocaleSpan
import java.util.Locale
import localization.LocaleSpanItems
import rendering.TextLocaleTarget

object LocaleSpanUtils {

    fun toLocaleSpan(items: LocaleSpanItems): Any {
        // Each item contributes its locale, so the list has as many entries as there are items.
        val localeList: LocaleList = LocaleList(*items.mapTo(ArrayList<Locale>(CollectionUtils.sizeOrDefault(items, 10))) { it.locale }.toTypedArray<Locale>())
        return LocaleSpan(localeList)
    }

    fun setTextLocales(target: TextLocaleTarget, items: LocaleSpanItems) {
        val localeList: LocaleList = LocaleList(*items.mapTo(ArrayList<Locale>(CollectionUtils.sizeOrDefault(items, 10))) { it.locale }.toTypedArray<Locale>())
        target.setTextLocales(localeList)
    }
}
