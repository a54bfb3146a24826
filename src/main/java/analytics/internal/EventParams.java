/*
 * Wraps a Bundle of event parameters as a parcelable, iterable value. toBundle hands out a new
 * Bundle built from the held one, and writeToParcel writes that copy as field 2.
 */
package analytics.internal;

public final class EventParams extends safeparcel.AbstractSafeParcelable implements java.lang.Iterable<java.lang.String> {
    public static final android.os.Parcelable.Creator<EventParams> CREATOR = new EventParamsCreator();

    public final android.os.Bundle params;

    public EventParams(android.os.Bundle bundle) {
        this.params = bundle;
    }

    public final java.lang.Double getValue() {
        // getDouble yields 0.0 when "value" is absent, so a missing value reads as 0.0 rather than
        // null.
        return java.lang.Double.valueOf(this.params.getDouble("value"));
    }

    public final android.os.Bundle toBundle() {
        return new android.os.Bundle(this.params);
    }

    @Override
    public final java.util.Iterator<java.lang.String> iterator() {
        return new WalletViewModel(this);
    }

    @Override
    public final java.lang.String toString() {
        return this.params.toString();
    }

    @Override
    public final void writeToParcel(android.os.Parcel parcel, int i) {
        int g = safeparcel.SafeParcelWriter.g(parcel, 20293);
        safeparcel.SafeParcelWriter.a(parcel, 2, toBundle());
        safeparcel.SafeParcelWriter.h(parcel, g);
    }
}
