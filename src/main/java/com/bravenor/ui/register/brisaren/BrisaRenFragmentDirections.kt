/*
 * Builds navigation directions away from the test screen. Companion functions forward to shared
 * DialogDirections factories for alerts, live chat, login and a single-choice picker. Three
 * NavDirections classes each pair a fixed action id with an arguments Bundle that is rebuilt on
 * every read of arguments. Each object value goes in as Parcelable or Serializable, chosen by what
 * its declared class implements. equals and hashCode cover every constructor value, so two
 * directions built from the same data compare equal.
 */
package com.bravenor.ui.register.brisaren

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.register.brisaren.Test
import com.bravenor.domain.model.user.MisaLioInfo
import app.ui.directions.DialogDirections
import java.io.Serializable

/**
 * Holds no state of its own; all members are the companion factories and the three nested
 * direction classes.
 */
class BrisaRenFragmentDirections {
    /**
     * The companion lets callers build dialog directions without an instance of the outer class.
     */
    companion object {
        fun createDialogAction(
            requestCode: String,
            title: String,
            message: String? = null,
            primaryButtonRes: Int = android.R.string.ok,
            secondaryButtonRes: Int = 0,
        ): DialogDirections.AlertDialog {
            // The arguments are positional, so their order must match alertDialog's parameter
            // list. The fourth argument is fixed to null and the last two to true and null. A
            // secondaryButtonRes of 0 is passed through unchanged.
            return DialogDirections.alertDialog(
                requestCode,
                title,
                message,
                null,
                primaryButtonRes,
                secondaryButtonRes,
                true,
                null,
            )
        }

        /**
         * All four strings pass through unchanged.
         */
        fun liveChat(
            visitorName: String,
            visitorEmail: String,
            groupId: String,
            screen: String,
        ): NavDirections = DialogDirections.liveChat(visitorName, visitorEmail, groupId, screen)

        /**
         * Back to login; leaving the test is not a failed token refresh.
         */
        fun login(email: String = ""): NavDirections =
            DialogDirections.login(email = email, isTokenRefreshFailed = false)

        /**
         * The item picker: the keys of the items, the index of the checked one, and the key under
         * which the pick is reported.
         */
        fun singleChoiceDialog(
            requestCode: String,
            title: String,
            items: Array<String>,
            checkedItems: Array<String>?,
            checkedItemId: Int,
            submitKey: String?,
        ): NavDirections = DialogDirections.singleChoiceDialog(
            requestCode = requestCode,
            title = title,
            items = items,
            itemsKeys = checkedItems,
            selectedIndex = checkedItemId,
            resultArgument = submitKey,
        )
    }

    /**
     * Needs a non-null Test. Its Bundle holds exactly two keys, brisaRen and brisaRenFlow.
     */
    public class FinishAction(
        public val brisaRen: Test,
        public val brisaRenFlow: Int,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.finishAction

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared class Test, not on the runtime object. Parcelable
                // is tried first, so a class that implements both interfaces is written with
                // putParcelable.
                if (Parcelable::class.java.isAssignableFrom(Test::class.java)) {
                    result.putParcelable("brisaRen", this.brisaRen as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Test::class.java)) {
                    result.putSerializable("brisaRen", this.brisaRen as Serializable)
                } else {
                    // This throws on each read of arguments, not when the direction is
                    // constructed.
                    throw UnsupportedOperationException("${Test::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("brisaRenFlow", this.brisaRenFlow)
                return result
            }

        /**
         * Compares by value, in the same field order that hashCode uses.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FinishAction) return false
            if (brisaRen != other.brisaRen) return false
            if (brisaRenFlow != other.brisaRenFlow) return false
            return true
        }

        /**
         * For example, a brisaRen hash of 10 and a brisaRenFlow of 3 give 31*10 + 3 = 313.
         */
        override fun hashCode(): Int {
            var result = brisaRen.hashCode()
            result = 31 * result + brisaRenFlow
            return result
        }

        /**
         * The text starts with Finish, not with the class name.
         */
        override fun toString(): String {
            return "Finish(brisaRen=$brisaRen, brisaRenFlow=$brisaRenFlow)"
        }
    }

    /**
     * Only userInfo is required. brisaRen, document and additionalDocument may be null, and a null
     * is stored as a null value under its key.
     */
    public class NextMisaLioAction(
        public val userInfo: MisaLioInfo,
        public val brisaRen: Test?,
        public val document: Document?,
        public val additionalDocument: Document?,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.nextMisaLioAction

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The nullable casts let a null brisaRen pass without a cast failure.
                if (Parcelable::class.java.isAssignableFrom(Test::class.java)) {
                    result.putParcelable("brisaRen", this.brisaRen as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Test::class.java)) {
                    result.putSerializable("brisaRen", this.brisaRen as Serializable?)
                }
                // The same check on Document runs twice, once for each document key. Both keys are
                // therefore always written the same way.
                if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putParcelable("document", this.document as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putSerializable("document", this.document as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putParcelable("additionalDocument",
                            this.additionalDocument as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putSerializable("additionalDocument",
                            this.additionalDocument as Serializable?)
                }
                // userInfo is written last, and it is the only value here whose class check can
                // throw.
                if (Parcelable::class.java.isAssignableFrom(MisaLioInfo::class.java)) {
                    result.putParcelable("userInfo", this.userInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MisaLioInfo::class.java)) {
                    result.putSerializable("userInfo", this.userInfo as Serializable)
                } else {
                    throw UnsupportedOperationException("${MisaLioInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * All four values take part, and the nullable ones compare equal when both are null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NextMisaLioAction) return false
            if (userInfo != other.userInfo) return false
            if (brisaRen != other.brisaRen) return false
            if (document != other.document) return false
            if (additionalDocument != other.additionalDocument) return false
            return true
        }

        /**
         * A null value adds 0. For example, a userInfo hash of 5 with the other three values null
         * gives 5*31*31*31 = 148955.
         */
        override fun hashCode(): Int {
            var result = userInfo.hashCode()
            result = 31 * result + (brisaRen?.hashCode() ?: 0)
            result = 31 * result + (document?.hashCode() ?: 0)
            result = 31 * result + (additionalDocument?.hashCode() ?: 0)
            return result
        }

        /**
         * The text starts with NextMisaLio, not with the class name.
         */
        override fun toString(): String {
            return "NextMisaLio(userInfo=$userInfo, brisaRen=$brisaRen, document=$document, additionalDocument=$additionalDocument)"
        }
    }

    /**
     * Directions to the next test step. stepNumber and brisaRenFlow are always written as ints; the
     * remaining optional values may be null.
     */
    public class NextAction(
        public val brisaRen: Test,
        public val brisaRenFlow: Int,
        public val stepNumber: Int,
        public val daysUntilUpdate: String?,
        public val userInfo: MisaLioInfo?,
        public val document: Document?,
        public val additionalDocument: Document?,
    ) : NavDirections {
        /**
         * brisaRen is required, as in FinishAction, while userInfo and both documents are
         * optional.
         */
        override val actionId: Int
            get() = R.id.nextAction

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same rule as in FinishAction: Parcelable is checked first, and a Test that
                // implements neither interface throws here.
                if (Parcelable::class.java.isAssignableFrom(Test::class.java)) {
                    result.putParcelable("brisaRen", this.brisaRen as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Test::class.java)) {
                    result.putSerializable("brisaRen", this.brisaRen as Serializable)
                } else {
                    throw UnsupportedOperationException("${Test::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("brisaRenFlow", this.brisaRenFlow)
                result.putInt("stepNumber", this.stepNumber)
                // A null daysUntilUpdate is stored as a null string under its key.
                result.putString("daysUntilUpdate", this.daysUntilUpdate)
                // userInfo is nullable here, unlike in NextMisaLioAction, so this branch has no
                // throwing else.
                if (Parcelable::class.java.isAssignableFrom(MisaLioInfo::class.java)) {
                    result.putParcelable("userInfo", this.userInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MisaLioInfo::class.java)) {
                    result.putSerializable("userInfo", this.userInfo as Serializable?)
                }
                // Both document keys depend on the same Document class check, so they are always
                // stored the same way.
                if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putParcelable("document", this.document as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putSerializable("document", this.document as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putParcelable("additionalDocument",
                            this.additionalDocument as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putSerializable("additionalDocument",
                            this.additionalDocument as Serializable?)
                }
                return result
            }

        /**
         * Checks all seven values in declaration order and returns false at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NextAction) return false
            if (brisaRen != other.brisaRen) return false
            if (brisaRenFlow != other.brisaRenFlow) return false
            if (stepNumber != other.stepNumber) return false
            if (daysUntilUpdate != other.daysUntilUpdate) return false
            if (userInfo != other.userInfo) return false
            if (document != other.document) return false
            if (additionalDocument != other.additionalDocument) return false
            return true
        }

        /**
         * Field order matches equals. For example, with brisaRen hash h and brisaRenFlow 2, the second
         * step gives 31*h + 2 before the later fields are mixed in.
         */
        override fun hashCode(): Int {
            var result = brisaRen.hashCode()
            result = 31 * result + brisaRenFlow
            result = 31 * result + stepNumber
            // Int multiplication wraps on overflow, and the result only has to agree with equals.
            // A null daysUntilUpdate adds 0.
            result = 31 * result + (daysUntilUpdate?.hashCode() ?: 0)
            result = 31 * result + (userInfo?.hashCode() ?: 0)
            result = 31 * result + (document?.hashCode() ?: 0)
            result = 31 * result + (additionalDocument?.hashCode() ?: 0)
            return result
        }

        /**
         * The text starts with Next, not with the class name.
         */
        override fun toString(): String {
            return "Next(brisaRen=$brisaRen, brisaRenFlow=$brisaRenFlow, stepNumber=$stepNumber, daysUntilUpdate=$daysUntilUpdate, userInfo=$userInfo, document=$document, additionalDocument=$additionalDocument)"
        }
    }
}
