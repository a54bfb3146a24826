/*
 * Dropdown choice that can be passed in Android bundles and intents through hand-written
 * Parcelable support. writeToParcel and the creator must read and write value, name and default in
 * the same order.
 */
package app.payment.forms

import android.os.Parcel
import android.os.Parcelable

data class DropdownOption(val value: String,
                               val name: String,
                               val default: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "BankStatementsFormValue(value=$value, name=$name, default=$default)"
    }

    /**
     * The boolean is stored as an int, 1 or 0, because the order and types here must match
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(name)
        parcel.writeInt(if (default) 1 else 0)
    }

    class BankStatementsFormValueCreator : Parcelable.Creator<DropdownOption> {
        override fun createFromParcel(parcel: Parcel): DropdownOption {
            // The non-null assertions throw if the parcel holds a null string, since both string
            // properties are non-null.
            return DropdownOption(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DropdownOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DropdownOption> = BankStatementsFormValueCreator()
    }
}
