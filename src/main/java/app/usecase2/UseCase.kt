/*
 * Defines a suspend use case from Params to a sealed Success or Error result. Error carries the
 * exception and a cancellation flag defaulting to false.
 */
package app.usecase2

public interface UseCase<in Params, R> {
  public abstract suspend operator fun invoke(params: Params): Result<R>

  public sealed class Result<R> {
    public data class Success<R>(
      public val output: R,
    ) : Result<R>()

    public data class Error<R>(
      public val exception: Exception,
      public val isCancelled: Boolean = false,
    ) : Result<R>()
  }

  /**
   * javaClass is the runtime class, so each implementation reports its own name.
   */
  public fun simpleNameOf(): String = javaClass.simpleName

  /**
   * The log tag of a use case, for callers outside it.
   */
  public object UseCaseUtils {
    public fun simpleNameOf(useCase: Any): String = useCase.javaClass.simpleName
  }
}
