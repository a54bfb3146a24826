/*
 * Converts regulator response entities into app models, working from the per-country options
 * response down through each regulator to each of its options, and mostly copies fields across
 * unchanged.
 */
package regulator

import app.regulator.RegulatorModel
import app.regulator.RegulatorOptionModel
import app.regulator.RegulatorsOptionsModel
import com.bravenor.data.remote.entity.response.regulator.RegulatorOptionResponse
import com.bravenor.data.remote.entity.response.regulator.RegulatorResponse
import com.bravenor.data.remote.entity.response.regulator.RegulatorsOptionsResponse

/**
 * The nested country object is split into separate id and name fields on the model.
 */
fun RegulatorsOptionsResponse.toRegulatorOptions(): RegulatorsOptionsModel =
    RegulatorsOptionsModel(
        countryId = country.id,
        countryName = country.name,
        regulators = regulators.map {
            it.toRegulatorOption()
        },
    )

fun RegulatorResponse.toRegulatorOption(): RegulatorModel =
    RegulatorModel(
        companyId = companyId,
        title = title,
        name = name,
        options = options.map {
            it.toRegulatorOptionDomainModel()
        },
        optionsPopup = optionsPopup,
        link = link,
        hasPopup = hasPopup,
        popupText = popupText,
        warnings = warnings,
        hasRedirection = hasRedirection,
        isPreselected = isPreselected,
    )

/**
 * Only the id of the option type is kept, and a null type gives a null type in the model.
 */
fun RegulatorOptionResponse.toRegulatorOptionDomainModel(): RegulatorOptionModel =
    RegulatorOptionModel(
        optionText = optionText,
        type = type?.id,
        header = header,
        isIconVisible = isIconVisible,
        isHeaderStringVisible = isHeaderStringVisible,
    )
