/*
 * Wraps another exception in an IOException, narrowing cause to a non-null Exception.
 */
package com.bravenor.data.remote

import java.io.IOException

class NoConnectionException(override val cause: Exception) : IOException(cause)
