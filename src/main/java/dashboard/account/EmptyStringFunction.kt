package dashboard.account

/**
 * Placeholder string callback; it returns Unit without using its argument.
 */
internal object EmptyStringFunction : Function1<String, Unit> {
  override fun invoke(value: String) = Unit
}
