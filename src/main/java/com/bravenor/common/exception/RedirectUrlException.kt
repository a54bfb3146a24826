/*
 * Exception that carries a url, which may be null, and no message.
 */
package com.bravenor.common.exception

class RedirectUrlException(val url: String?) : Exception()
