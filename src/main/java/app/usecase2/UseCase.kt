package app.usecase2

/**
 * Results carry either an output or the exception plus whether the work was cancelled.
 */
public interface UseCase<in Params, R> {
  public abstract suspend fun invoke2(`param`: Params): Unit

  public sealed class Result<R> {
    public data class Success<R>(
      public val output: R,
    ) : Result<R>()

    public data class Error<R>(
      public val e: Exception,
      public val isCancelled: Boolean,
    ) : Result<R>()
  }

  public fun simpleNameOf(): String = javaClass.simpleName
}
