/*
 * Returns how many steps registration part one has.
 */
package registration2

import android.content.SharedPreferences
import app.document.usecase.RalnoNorSelector
import com.bravenor.common.LegalEntity

class GetRegistrationStepsUseCase(
    private val filterRalnoNorUseCase: RalnoNorSelector,
    private val sharedPreferences: SharedPreferences,
) {
    fun getRegistrationSteps(legalEntity: LegalEntity?, countryCode: String?): Int {
        // A stored nonzero count wins. Otherwise the count is 6 if RalnoNorSelector builds any
        // document items for the entity id and country, else 5. A null entity falls back to id 0
        // and a null country to an empty string.
        return if (sharedPreferences.getInt("registrationPart1Steps", 0) != 0) {
            sharedPreferences.getInt("registrationPart1Steps", 0)
        } else {
            val documentItems = filterRalnoNorUseCase.buildItems(
                companyId = legalEntity?.id ?: 0,
                countryId = countryCode ?: "",
            )
            if (documentItems.items.isEmpty()) 5 else 6
        }
    }
}
