/*
 * Parcelable saved state for a button, extending Y.b_2 with one checked flag. The parent state is
 * written first and checked follows as int 1 or 0; the parcel constructor reads in the same order,
 * so both must change together. The Parcelable constructor wraps a superstate with checked left
 * false.
 */
package ui.button;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedButtonState extends Y.b_2 {

    public static final Parcelable.Creator<SavedButtonState> CREATOR = new B5.b_2(13);
    public boolean checked;

    public SavedButtonState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            SavedButtonState.class.getClassLoader();
        }
        // Any stored value other than 1 reads as false.
        this.checked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    public SavedButtonState(Parcelable parcelable) {
        super(parcelable);
    }
}
