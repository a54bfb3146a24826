/*
 * Exception that requires a message and takes an optional cause.
 */
package com.bravenor.common.exception

class NonFatalException(override val message: String, override val cause: Throwable?) : Exception(message, cause)
