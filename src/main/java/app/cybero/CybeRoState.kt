/*
 * Holds the screen state that the reducers copy and replace; a fresh instance starts in progress,
 * with no clients, no selected program and no link.
 */
package app.cybero

import com.bravenor.domain.model.ib.IbClient
import com.bravenor.domain.model.ib.UserIbProgram

data class CybeRoState(
    val isInProgress: Boolean = true,
    val items: List<IbClient> = emptyList(),
    val nrOfFilterItems: Int = 0,
    val isNoClients: Boolean = false,
    val isIbProgramSelectionEnabled: Boolean = false,
    val isLinkVisible: Boolean = false,
    val selectedIbProgram: UserIbProgram? = null,
    val referralUrl: String? = null
)
