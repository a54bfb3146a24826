/*
 * Builds navigation directions for the position action, carrying one integer position that
 * defaults to -1 and is written into a Bundle under the key position.
 */
package com.bravenor.ui.settings.ib.thankyou

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bravenor.R

class MyAccountDirections private constructor() {
  public data class MyAccount(
    public val position: Int = -1,
  ) : NavDirections {
    public override val actionId: Int = R.id.position_action

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("position", this.position)
        return result
      }
  }

  public companion object {
  }
}
