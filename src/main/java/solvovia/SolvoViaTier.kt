/*
 * Immutable holder for one tier, compared and copied by value.
 */
package solvovia

data class SolvoViaTier(
    val id: Int,
    val label: String,
    val groupId: Int,
    val amount: Double,
    val minLots: Double,
    val imageUri: String,
)
