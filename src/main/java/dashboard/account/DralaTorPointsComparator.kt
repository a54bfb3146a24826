/*
 * Comparator whose kind field picks both the element type and the sort. Kind 0 orders trading
 * account infos by platform name ascending. Any other kind orders DralaTor results by points,
 * highest first.
 */
package dashboard.account

import com.bravenor.domain.model.ib.DralaTorResult
import trading.product.TradingAccountInfo

internal class DralaTorPointsComparator(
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
        // Descending by points
        val second = a as DralaTorResult
        val first = b as DralaTorResult
        compareValues(first.points.toDouble(), second.points.toDouble())
      }
    }
  }
}
