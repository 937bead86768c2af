/*
 * Parcelable pair of an app set id string and an int scope type, built on I4.a_2 with CREATOR
 * j_2(12). writeToParcel writes appSetId as field 1 and scopeType as field 2. The int returned by
 * j0 is passed back to l0 after both fields, so that pair of calls must enclose every field write.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import g4.j_2;

public final class AppSetIdInfo extends I4.a_2 {

    public static final Parcelable.Creator<AppSetIdInfo> CREATOR = new j_2(12);

    public final String appSetId;
    public final int scopeType;

    public AppSetIdInfo(String appSetId, int scopeType) {
        this.appSetId = appSetId;
        this.scopeType = scopeType;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = W5.b_2.j0(parcel, 20293);
        W5.b_2.e0(parcel, 1, this.appSetId);
        // m0 precedes the raw writeInt, so readers must expect the same id and order for
        // scopeType.
        W5.b_2.m0(parcel, 2, 4);
        parcel.writeInt(this.scopeType);
        W5.b_2.l0(parcel, start);
    }
}
