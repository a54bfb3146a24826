/*
 * Binds a document photo to a card layout, showing either the image loaded by Glide or the PDF
 * view. It also works out expiry dates from an Instant. The helpers share no state. The date
 * helpers compare a UTC calendar date with today in the device's default zone.
 */
package ui.util

import androidx.core.view.isVisible
import app.ui.binding2.CardContentBinding
import com.bumptech.glide.RequestManager
import com.bravenor.domain.model.document.DocumentPhoto
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

object DocumentUtils {
    fun bindDocumentPhoto(
        glide: RequestManager,
        documentLayout: CardContentBinding,
        documentPhoto: DocumentPhoto?,
    ) {
        documentLayout.titleText.text = documentPhoto?.name

        val photoView = documentLayout.imageView
        val pdfLayout = documentLayout.pdfView

        // A null photo hides both views. glide.clear drops any earlier request for the image view
        // so a stale image cannot reappear.
        when (documentPhoto?.type) {
            DocumentPhoto.Type.PDF -> {
                photoView.isVisible = false
                glide.clear(photoView)
                pdfLayout.isVisible = true
            }

            DocumentPhoto.Type.IMAGE -> {
                photoView.isVisible = true
                glide.load(documentPhoto.path).into(photoView)
                pdfLayout.isVisible = false
            }

            null -> {
                photoView.isVisible = false
                glide.clear(photoView)
                pdfLayout.isVisible = false
            }
        }
    }

    fun setDocumentVisibility(
        frontDocumentLayout: CardContentBinding,
        backDocumentLayout: CardContentBinding,
        documentPhoto: DocumentPhoto?,
    ) {
        // Exactly one of the two layouts is visible: the front one when a photo exists, the back
        // one otherwise.
        frontDocumentLayout.root.isVisible = documentPhoto != null
        backDocumentLayout.root.isVisible = documentPhoto == null
    }

    fun daysUntilExpiration(documentExpirationDate: Instant): Int {
        val date = documentExpirationDate.atZone(ZoneId.of("UTC")).toLocalDate()
        // The result is negative once the date has passed, and an expiry tomorrow gives 1.
        return ChronoUnit.DAYS.between(LocalDate.now(), date).toInt()
    }

    fun isExpiringSoon(expirationDate: Instant): Boolean {
        val today = LocalDate.now()
        // minusMonths clamps to the month's end, so an expiry of 31 March gives the last day of
        // February. The result also stays true after expiry.
        val oneMonthAhead = expirationDate.atZone(ZoneId.of("UTC")).toLocalDate().minusMonths(1)
        return today.isAfter(oneMonthAhead) || today == oneMonthAhead
    }
}
