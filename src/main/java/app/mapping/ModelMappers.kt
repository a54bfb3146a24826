/*
 * Extension functions that copy id and name from API FieldIdName entities into domain models, each
 * function producing one target type, with list mappers keeping the order and size of their input.
 */
package app.mapping

import app.register.TinUnAvailableReason
import com.bravenor.data.remote.entity.FieldIdName
import com.bravenor.domain.model.Nationality
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.domain.model.register.Language

fun FieldIdName<Long>.toDocumentType(): DocumentType {
    return DocumentType(id = id, name = name)
}

fun List<FieldIdName<String>>.toLanguages(): List<Language> {
    return map { Language(id = it.id, name = it.name) }
}

fun List<FieldIdName<String>>.toNationalities(): List<Nationality> {
    return map { Nationality(id = it.id, name = it.name) }
}

/**
 * Produces TinUnAvailableReason items and is the only mapper here that works on Int ids.
 */
fun List<FieldIdName<Int>>.toIdNameItems(): List<TinUnAvailableReason> {
    return map { TinUnAvailableReason(id = it.id, name = it.name) }
}
