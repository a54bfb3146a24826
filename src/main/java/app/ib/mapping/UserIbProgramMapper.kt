/*
 * Maps UserIbProgramResponse items to UserIbProgram, reducing the raw scheme id to one of two
 * IbScheme values.
 */
package app.ib.mapping

import com.bravenor.data.remote.entity.response.ib.UserIbProgramResponse
import com.bravenor.domain.model.ib.IbScheme
import com.bravenor.domain.model.ib.UserIbProgram

fun List<UserIbProgramResponse>.toUserIbPrograms() = map {
    UserIbProgram(
        mainIbScheme = it.mainIbScheme.id.toInt().let { id ->
            if (id == IbScheme.MULTI_TIER.id) IbScheme.MULTI_TIER else IbScheme.DEFAULT
        },
        code = it.code,
        isDefaultCommissionPlan = it.isDefaultCommissionPlan
    )
}
