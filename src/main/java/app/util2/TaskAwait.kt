package app.util2

import app.support.common.AppConstants
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.common.exception.NonFatalException
import com.bravenor.common.exception.RedirectUrlException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json

/**
 * Unknown keys in the input are skipped instead of failing decoding.
 */
val json = Json {
  ignoreUnknownKeys = true
}

/**
 * Supports suspend operation on .await() function - can be safely called outside Activity class
 */
suspend fun <T> Task<T>.await(): T {
  // Exactly one of the three listeners fires, so the continuation resumes once.
  return suspendCancellableCoroutine { cont ->
    addOnSuccessListener { result -> cont.resume(result) }
    addOnFailureListener { exception -> cont.resumeWithException(exception) }
    // Task cancellation cancels the coroutine, so the caller gets a CancellationException rather
    // than a result.
    addOnCanceledListener { cont.cancel() }
  }
}

fun logNonFatal(tag: String, e: Exception) {
  /**
   * API errors whose codes are listed as known are not reported
   */
  when (e) {
    is ApiErrorException -> {
      val error = e.error
      // Known API error codes are expected failures and are not sent to Crashlytics.
      if (AppConstants.ERROR_CODES.contains(error.code).not()) {
        FirebaseCrashlytics.getInstance().apply {
          setCustomKey("className", tag)
          setCustomKey("code", error.code)
          setCustomKey("message", error.message)
          recordException(NonFatalException("APIError: ${error.code}", e))
        }
      }
    }
    /**
     * Custom non-fatal exceptions are recorded as they are
     */
    is NonFatalException -> FirebaseCrashlytics.getInstance().apply {
      setCustomKey("className", tag)
      recordException(e)
    }
    is RedirectUrlException -> {
      // A redirect exception without a URL is not reported.
      e.url?.let { url ->
        FirebaseCrashlytics.getInstance().apply {
          setCustomKey("className", tag)
          setCustomKey("redirectUrl", url)
          recordException(e)
        }
      }
    }
    else -> {
      // Matches on the exception's text, not its type, so any exception whose string contains this
      // name is reported; other exceptions are dropped.
      if (e.toString().contains("JsonDecodingException")) {
        FirebaseCrashlytics.getInstance().apply {
          setCustomKey("className", tag)
          setCustomKey("message", e.message.toString())
          recordException(NonFatalException("JsonDecodingException: $tag", e))
        }
      }
    }
  }
}

/**
 * Records every exception, with no filtering or custom keys.
 */
fun logException(e: Exception) {
  FirebaseCrashlytics.getInstance().recordException(e)
}

/**
 * Receiver form of [logNonFatal], for callers that hold the exception.
 */
fun Exception.logNonFatal(tag: String) = logNonFatal(tag, this)

/**
 * The functions of this file under one name, for callers that name them through it.
 */
object TaskAwait {
  fun logNonFatal(tag: String, e: Exception) = app.util2.logNonFatal(tag, e)

  fun logException(e: Exception) = app.util2.logException(e)

  suspend fun <T> await(task: Task<T>): T = task.await()
}
