/*
 * Finds the first language with the given id, throwing NoSuchElementException if none matches.
 */
package app.register

import com.bravenor.domain.model.register.Language

internal fun List<Language>.findLanguageById(id: String): Language {
  return first { it.id == id }
}
