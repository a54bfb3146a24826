/*
 * Carries one business rule (its kind, its type, whether it holds a value, and the value) and lets
 * it travel in an Android Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order, and equals and hashCode are written by hand over the same four fields.
 */
package app.campaign

import android.os.Parcel
import android.os.Parcelable

class BusinessRule(
    val rule: BusinessRuleKind,
    val ruleType: BusinessRuleType,
    val hasValue: Boolean,
    val businessRuleValue: Double
) : Parcelable {

    /**
     * Fields are read in write order. A null string fails at !!, and a name with no matching enum
     * constant makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        rule = BusinessRuleKind.valueOf(parcel.readString()!!),
        ruleType = BusinessRuleType.valueOf(parcel.readString()!!),
        hasValue = parcel.readInt() != 0,
        businessRuleValue = parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rule.name)
        parcel.writeString(ruleType.name)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (hasValue) 1 else 0)
        parcel.writeDouble(businessRuleValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusinessRule) return false

        if (rule != other.rule) return false
        if (ruleType != other.ruleType) return false
        if (hasValue != other.hasValue) return false
        // compareTo is used instead of == so NaN equals itself and 0.0 differs from -0.0, matching
        // the bit-based Double hashCode used below.
        if (businessRuleValue.compareTo(other.businessRuleValue) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rule.hashCode()
        result = 31 * result + ruleType.hashCode()
        result = 31 * result + hasValue.hashCode()
        result = 31 * result + businessRuleValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "BusinessRule(rule=$rule, ruleType=$ruleType, hasValue=$hasValue, businessRuleValue=$businessRuleValue)"
    }

    companion object CREATOR : Parcelable.Creator<BusinessRule> {
        override fun createFromParcel(parcel: Parcel): BusinessRule {
            return BusinessRule(parcel)
        }

        override fun newArray(size: Int): Array<BusinessRule?> {
            return arrayOfNulls(size)
        }
    }
}
