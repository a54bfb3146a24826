/*
 * Comparator whose kind field picks the element type. Kind 0 orders trading account infos by
 * platform name. Any other kind orders DralaTor results by ranking, lowest first.
 */
package dashboard.account

import com.bravenor.domain.model.ib.DralaTorResult
import trading.product.TradingAccountInfo

internal class DralaTorRankingComparator(
  private val kind: Int
) : Comparator<Any> {
  override fun compare(a: Any, b: Any): Int {
    return when (kind) {
      0 -> {
        val first = a as TradingAccountInfo
        val second = b as TradingAccountInfo
        compareValues(first.platform.name, second.platform.name)
      }
      else -> {
        val first = a as DralaTorResult
        val second = b as DralaTorResult
        // Rankings are compared as Doubles, so ranking 1 sorts before 2.
        compareValues(first.ranking.toDouble(), second.ranking.toDouble())
      }
    }
  }
}
