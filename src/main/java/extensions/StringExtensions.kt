package extensions

/** True when the string is neither null nor blank. */
fun String?.isNotBlankNorNull() = !isNullOrBlank()
