package mapper

import app.taxform.CyreRelModel
import app.taxform.CyreRelType
import com.bravenor.data.remote.entity.response.w8benform.CyreRelItemResponse
import java.time.Instant

fun CyreRelItemResponse.toCyreRel(): CyreRelModel? {
    // Instant.parse throws on a string that is not ISO-8601.
    val dateTaken = Instant.parse(this.dateTaken)
    // Returns null when the status is missing or its code matches no CyreRelType entry.
    val historyType = testStatus?.id?.let { statusCode ->
        CyreRelType.entries.firstOrNull {
            it.code == statusCode.toInt()
        }
    } ?: return null

    return testStatus?.let { CyreRelModel(dateTaken, historyType, it.id.toInt(), it.name.orEmpty()) }
}
