/*
 * Builds the navigation targets that lead out of the test's intro screen. The companion factories
 * return `DialogDirections` objects for a login dialog and for the global intro action.
 * `NextDirections` carries a test, a flow id, a fixed step number and optional extras, and packs
 * them into a `Bundle` under string keys for the next destination. For each argument type, a
 * runtime class check picks Parcelable or Serializable storage, and `equals`, `hashCode` and
 * `toString` are written by hand over every field, including `stepNumber`.
 */
package com.bravenor.ui.register.brisaren.intro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.register.brisaren.Test
import com.bravenor.domain.model.user.MisaLioInfo
import com.bravenor.ui.register.brisaren.BrisaRenFlow
import app.ui.directions.DialogDirections
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; callers use only the companion
 * functions and the nested `NextDirections`.
 */
class BrisaRenIntroDirections private constructor() {
    companion object {
        /**
         * Login with no preset email.
         */
        fun createDefault(): DialogDirections.Login {
            return DialogDirections.Login(email = "")
        }

        /**
         * The global action into the test's intro, in the registration flow unless told otherwise.
         */
        fun actionGlobalPersonalityTestIntroFragment(
            brisaRenFlow: Int = BrisaRenFlow.REGISTRATION.id,
        ): NavDirections = DialogDirections.BrisaRen(brisaRenFlow)
    }
    public data class NextDirections(
        public val brisaRen: Test,
        public val brisaRenFlow: Int,
        public val daysUntilUpdate: String? = null,
        public val userInfo: MisaLioInfo? = null,
        public val document: Document? = null,
        public val additionalDocument: Document? = null,
    ) : NavDirections {
        /**
         * Every instance uses this same action id, whatever its field values.
         */
        public override val actionId: Int = R.id.action_brisaRenIntro_to_brisaRenUserBasicInfo

        /**
         * This property is declared in the body rather than the constructor, so it is always 1 and
         * cannot be set by callers, yet it is still written to the bundle and compared in `equals`
         * and `hashCode`.
         */
        public val stepNumber: Int = 1

        public override val arguments: Bundle
            get() {
                // Each read of `arguments` builds a new `Bundle`, so changes made to a returned
                // bundle do not carry over to the next read.
                val result = Bundle()
                // The check runs on the declared class `Test`, not on the runtime object, so
                // either every read stores the value or every read throws.
                if (Parcelable::class.java.isAssignableFrom(Test::class.java)) {
                    result.putParcelable("brisaRen", brisaRen as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Test::class.java)) {
                    result.putSerializable("brisaRen", brisaRen as Serializable)
                } else {
                    throw UnsupportedOperationException(Test::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("brisaRenFlow", this.brisaRenFlow)
                result.putInt("stepNumber", this.stepNumber)
                // A null `daysUntilUpdate` is still written, leaving the key present with a null
                // value.
                result.putString("daysUntilUpdate", this.daysUntilUpdate)
                // Unlike brisaRen, a type that is neither Parcelable nor Serializable is silently
                // left out of the bundle, so the key is simply absent.
                if (Parcelable::class.java.isAssignableFrom(MisaLioInfo::class.java)) {
                    // A null `userInfo` passes the nullable cast and is stored as null under its
                    // key.
                    result.putParcelable("userInfo", this.userInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MisaLioInfo::class.java)) {
                    result.putSerializable("userInfo", this.userInfo as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putParcelable("document", this.document as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putSerializable("document", this.document as Serializable?)
                }
                // Uses the same `Document` class check as `document`, so both documents always go
                // into the bundle the same way.
                if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putParcelable("additionalDocument",
                            this.additionalDocument as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putSerializable("additionalDocument", this.additionalDocument as
                            Serializable?)
                }
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as NextDirections

            if (brisaRen != other.brisaRen) return false
            if (brisaRenFlow != other.brisaRenFlow) return false
            if (stepNumber != other.stepNumber) return false
            if (daysUntilUpdate != other.daysUntilUpdate) return false
            if (userInfo != other.userInfo) return false
            if (document != other.document) return false
            if (additionalDocument != other.additionalDocument) return false

            return true
        }

        public override fun hashCode(): Int {
            // Folds each field into the running hash with the multiplier 31, and null fields add
            // 0. For example, a test hash of 5 with flow 2 gives 31·5+2=157, then 31·157+1=4868
            // after `stepNumber`. Int overflow wraps silently.
            var result = brisaRen.hashCode()
            result = 31 * result + brisaRenFlow
            result = 31 * result + stepNumber
            result = 31 * result + (daysUntilUpdate?.hashCode() ?: 0)
            result = 31 * result + (userInfo?.hashCode() ?: 0)
            result = 31 * result + (document?.hashCode() ?: 0)
            result = 31 * result + (additionalDocument?.hashCode() ?: 0)
            return result
        }

        /**
         * The printed label is `Next`, not the class name.
         */
        public override fun toString(): String =
                "Next(brisaRen=$brisaRen, brisaRenFlow=$brisaRenFlow, stepNumber=$stepNumber, daysUntilUpdate=$daysUntilUpdate, userInfo=$userInfo, document=$document, additionalDocument=$additionalDocument)"
    }
}
