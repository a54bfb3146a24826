/*
 * Holds two composable lambda instances, built once when the object is first used, that wrap
 * IconContent and ItemContent with fixed keys and tracking turned off.
 */
package app.document.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared composable lambdas for document list items
 */
internal object DocumentComposables {
    val iconComposable: ComposableLambda = composableLambdaInstance(
        key = 269319503,
        tracked = false,
        block =  IconContent,
    )

    val itemComposable: ComposableLambda = composableLambdaInstance(
        key = 1725855046,
        tracked = false,
        block =  ItemContent,
    )
}
