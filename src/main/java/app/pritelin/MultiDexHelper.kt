/*
 * Provides static helpers for null-aware equality and combining hash codes, plus a converter from
 * a PriteLin response to its domain model. The converter walks each section, then each
 * question-answer pair inside it. It copies names and order values into PriteLinQuestion,
 * PriteLinAnswer, PriteLinQa and PriteLinSection objects. Both list orders are kept as received.
 * The helpers keep no state between calls.
 */
package app.pritelin

import com.bravenor.data.remote.entity.response.pritelin.PriteLinResponse
import com.bravenor.domain.model.pritelin.PriteLinAnswer
import com.bravenor.domain.model.pritelin.PriteLinQa
import com.bravenor.domain.model.pritelin.PriteLinQuestion
import com.bravenor.domain.model.pritelin.PriteLinSection
import tradingmodel.PriteLin
import java.io.File

internal class MultiDexHelper(@JvmField val type: Int) {
    companion object {

        @JvmStatic
        internal fun equalsNullable(a: Any?, b: Any?): Boolean {
            // Two nulls count as equal, and a null never equals a non-null; otherwise the left
            // value's equals decides.
            return if (a == null) {
                b == null
            } else {
                a == b
            }
        }

        @JvmStatic
        internal fun combineHash(hash: Int, other: Int): Int {
            val HASH_CODE_PRIME = 37
            // Example: combineHash(1, 5) = 1 * 37 + 5 = 42; large values wrap around under Int
            // overflow.
            return hash * HASH_CODE_PRIME + other
        }

        @JvmStatic
        internal fun combineHashWith(hash: Int, other: Any?): Int {
            // A null value contributes 0, so combineHashWith(h, null) equals h * 37.
            val otherHash = other?.hashCode() ?: 0
            return combineHash(hash, otherHash)
        }

        @JvmStatic
        public fun toPriteLinModel(response: PriteLinResponse?): PriteLin? {
            response?.let {
                val sections = it.sections.map { sectionResponse ->
                    val qas = sectionResponse.answers.map { qaResponse ->
                        val questionResponse = qaResponse.question
                        val question = PriteLinQuestion(
                            name = questionResponse.name,
                            order = questionResponse.order
                        )
                        val answer = PriteLinAnswer(
                            name = qaResponse.answer.name
                        )
                        PriteLinQa(
                            question = question,
                            answer = answer
                        )
                    }
                    PriteLinSection(
                        id = sectionResponse.id,
                        name = sectionResponse.name,
                        order = sectionResponse.order,
                        answers = qas
                    )
                }
                // This returns from the whole function inside let, so the return null below is
                // reached only for a null response.
                return PriteLin(
                    id = it.id,
                    sections = sections
                )
            }
            return null
        }
    }
}
