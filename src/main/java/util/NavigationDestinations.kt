package util

import androidx.annotation.IdRes
import androidx.navigation.NavController

/**
 * Whether the screen shown now is [destinationId].
 */
fun NavController.isCurrentDestination(@IdRes destinationId: Int): Boolean = currentDestination?.id == destinationId
