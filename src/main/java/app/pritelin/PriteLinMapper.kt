package app.pritelin

import com.bravenor.data.remote.entity.response.pritelin.PriteLinResponse
import com.bravenor.domain.model.pritelin.PriteLinAnswer
import com.bravenor.domain.model.pritelin.PriteLinQa
import com.bravenor.domain.model.pritelin.PriteLinQuestion
import com.bravenor.domain.model.pritelin.PriteLinSection
import tradingmodel.PriteLin

/**
 * Maps the saved test answers to the model; a missing body gives null.
 */
fun PriteLinResponse?.toModel(): PriteLin? = this?.let { response ->
    PriteLin(
        id = response.id,
        sections = response.sections.map { section ->
            PriteLinSection(
                id = section.id,
                name = section.name,
                order = section.order,
                answers = section.answers.map { qa ->
                    PriteLinQa(
                        question = PriteLinQuestion(name = qa.question.name, order = qa.question.order),
                        answer = PriteLinAnswer(name = qa.answer.name),
                    )
                },
            )
        },
    )
}
