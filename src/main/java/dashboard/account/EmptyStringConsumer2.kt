package dashboard.account

/**
 * String callback that accepts any value and has no effect.
 */
internal object EmptyStringConsumer2 : Function1<String, Unit> {
  override fun invoke(value: String) = Unit
}
