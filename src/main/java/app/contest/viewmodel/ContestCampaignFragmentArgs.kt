/*
 * Holds the two required navigation arguments for the contest campaign screen and rebuilds them
 * from a Bundle.
 */
package app.contest.viewmodel

import androidx.navigation.NavArgs
import android.os.Bundle

data class ContestCampaignFragmentArgs(
  public val tradingAccountName: String,
  public val campaignId: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ContestCampaignFragmentArgs {
      // The bundle's class loader is set to this class's loader before any values are read.
      bundle.setClassLoader(ContestCampaignFragmentArgs::class.java.classLoader)
      // Each key must be present and must hold a non-null string. If the key is missing or its
      // value is null, an IllegalArgumentException is thrown, so a returned instance never holds
      // null.
      val __tradingAccountName : String?
      if (bundle.containsKey("tradingAccountName")) {
        __tradingAccountName = bundle.getString("tradingAccountName")
        if (__tradingAccountName == null) {
          throw IllegalArgumentException("Argument \"tradingAccountName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tradingAccountName\" is missing and does not have an android:defaultValue")
      }
      val __campaignId : String?
      if (bundle.containsKey("campaignId")) {
        __campaignId = bundle.getString("campaignId")
        if (__campaignId == null) {
          throw IllegalArgumentException("Argument \"campaignId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"campaignId\" is missing and does not have an android:defaultValue")
      }
      // Reaching this line means both locals were checked as non-null, so they can be passed as
      // String.
      return ContestCampaignFragmentArgs(__tradingAccountName, __campaignId)
    }
  }
}
