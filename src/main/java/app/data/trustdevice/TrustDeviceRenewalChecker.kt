package app.data.trustdevice

import java.time.Instant
import java.time.temporal.ChronoUnit

class TrustDeviceRenewalChecker(val getTrustDeviceDataUseCase: GetTrustDeviceDataUseCase) {

    /**
     * Returns true when no trust data exists for [email] or the stored trust is older than 720 hours.
     */
    fun isRenewalRequired(email: String): Boolean {
        val data = getTrustDeviceDataUseCase()
        // Trust stored for another account counts as absent, so a different email always forces
        // renewal.
        if (data == null || email != data.email) {
            return true
        }
        // A malformed timestamp throws here; this method does not catch it.
        val instant = Instant.parse(data.trustDialogHiddenAt)
        // Whole hours are counted, so 720 hours 59 minutes is still within trust; renewal starts
        // at 721.
        return ChronoUnit.HOURS.between(instant, Instant.now()) > 720L
    }
}
