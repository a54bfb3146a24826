/*
 * Fetches feature toggles from the unauthorized API, converts each response to a FeatureFlag and
 * stores the whole list in the shared container.
 */
package featureflags

import app.account.state.SymbolListHolder
import app.model.FeatureFlag
import app.model.toFeatureFlag
import app.remote.MapiApi
import app.util2.TaskAwait
import com.bravenor.data.remote.entity.response.FeatureFlagResponse

class GetFeatureFlagsUseCase(
    val unauthorizedApiService: MapiApi,
    val featureFlagsContainer: SymbolListHolder
) {

    suspend operator fun invoke() {
        try {
            val apiResponse = unauthorizedApiService.getFeatureToggles()
            // A failed HTTP status or a null body returns early and leaves the container's
            // previous items unchanged.
            if (!apiResponse.isSuccessful) {
                return
            }
            val featureFlagResponses: List<FeatureFlagResponse> = apiResponse.body() ?: return
            val flags: ArrayList<FeatureFlag> = ArrayList(
                featureFlagResponses.size
            )
            val iterator = featureFlagResponses.iterator()
            while (iterator.hasNext()) {
                val response: FeatureFlagResponse = iterator.next()
                flags.add(response.toFeatureFlag())
            }
            // The container is replaced only after every response has converted, so a conversion
            // that throws leaves the old list in place.
            featureFlagsContainer.items = flags
        } catch (e: Exception) {
            // Any Exception from the call or the conversion is logged as non-fatal and is not
            // passed on to the caller.
            TaskAwait.logNonFatal("GetFeatureFlagsUseCase", e)
        }
    }

    companion object {}
}
