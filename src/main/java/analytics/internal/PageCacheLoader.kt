/*
 * Builds PageInfo entries for a SizedCache keyed by page title, drawing on a shared PageCache.
 * create readies that cache and applies the stored configuration for the title when the
 * configuration has items. It then returns whatever PageInfo the cache's info map holds under the
 * same title, or null.
 */
package analytics.internal

import android.text.TextUtils
import collection.SizedCache
import com.google.android.gms.internal.measurement.PageInfo
import common.Checks
import java.util.LinkedHashMap

class PageCacheLoader(val cache: PageCache) : SizedCache<String, PageInfo>(20) {

    override fun create(key: String): PageInfo? {
        val pageTitle = key
        Checks.checkNotEmpty(pageTitle)
        cache.ensureReady()
        Checks.checkNotEmpty(pageTitle)

        var `object`: PageInfo? = null
        if (!TextUtils.isEmpty(pageTitle)) {
            val config = cache.pages[pageTitle]

            // Only configurations that have entries produce page info
            if (config != null && config.itemCount() != 0) {
                if (cache.pages.containsKey(pageTitle) && cache.pages[pageTitle] != null) {
                    cache.applyConfig(pageTitle, cache.pages[pageTitle]!!)
                } else {
                    cache.loadConfig(pageTitle)
                }

                // Take a copy of the info cache's entries while holding its lock
                val pageHashMap = LinkedHashMap<Any?, Any?>()

                // The lock guards the backing map while it is copied, so the lookup below reads a
                // snapshot and not the live map.
                synchronized(cache.infoCache.lock) {
                    for ((key1, value) in cache.infoCache.map.backing.entries) {
                        pageHashMap[key1] = value
                    }
                }

                // An entry that is not a PageInfo makes this cast throw ClassCastException; an
                // absent title gives null.
                `object` = pageHashMap[pageTitle] as PageInfo?
            }
        }

        return `object`
    }
}
