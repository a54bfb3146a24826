/*
 * Pairs an optional error message with its `ErrorType`.
 */
package transfer

class TransferError(
    val message: String?,
    val type: ErrorType,
)
