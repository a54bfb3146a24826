package app.document.mapping

import com.bravenor.data.remote.entity.response.document.NciPriorityResponse

/**
 * Keeps only entries that are not final.
 */
internal object NciPriorityFilter : Function1<NciPriorityResponse, Boolean> {
    override fun invoke(it: NciPriorityResponse) = !it.final
}
