/*
 * Rebuilds a zzxe from a parcel written in field-tagged form. It reads a bound first, then loops
 * over field headers until the parcel position reaches that bound, storing thirteen string fields
 * and three boolean fields by id. All sixteen are then passed to the constructor in id order. A
 * field that never appears keeps null or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzxe;

public final class ParcelableStringsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.w(parcel);
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        String field7 = null;
        String field8 = null;
        String field9 = null;
        boolean field10 = false;
        boolean field11 = false;
        String field12 = null;
        String field13 = null;
        String field14 = null;
        String field15 = null;
        boolean field16 = false;
        String field17 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, and the branches below treat
            // those bits as the field id; for example, a header whose low bits are 5 fills field5.
            char fieldId = (char)header;
            if (fieldId == 2) {
                field2 = SafeParcelReader.h(parcel, header);
            } else if (fieldId == 3) {
                field3 = SafeParcelReader.h(parcel, header);
            } else if (fieldId == 4) {
                field4 = SafeParcelReader.h(parcel, header);
            } else if (fieldId == 5) {
                field5 = SafeParcelReader.h(parcel, header);
            } else if (fieldId == 6) {
                field6 = SafeParcelReader.h(parcel, header);
            } else if (fieldId == 7) {
                field7 = SafeParcelReader.h(parcel, header);
            } else if (fieldId == 8) {
                field8 = SafeParcelReader.h(parcel, header);
            } else if (fieldId == 9) {
                field9 = SafeParcelReader.h(parcel, header);
            } else if (fieldId == 10) {
                field10 = SafeParcelReader.n(parcel, header);
            } else if (fieldId == 11) {
                field11 = SafeParcelReader.n(parcel, header);
            } else if (fieldId == 12) {
                field12 = SafeParcelReader.h(parcel, header);
            } else if (fieldId == 13) {
                field13 = SafeParcelReader.h(parcel, header);
            } else if (fieldId == 14) {
                field14 = SafeParcelReader.h(parcel, header);
            } else if (fieldId == 15) {
                field15 = SafeParcelReader.h(parcel, header);
            } else if (fieldId == 17) {
                field17 = SafeParcelReader.h(parcel, header);
            } else if (fieldId != 16) {
                SafeParcelReader.v(parcel, header);
            } else {
                field16 = SafeParcelReader.n(parcel, header);
            }
        }
        // Runs once the loop has consumed everything up to the bound, before the object is built.
        SafeParcelReader.m(parcel, validateObjectHeader);
        return new zzxe(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed as zzxe so the array matches what createFromParcel returns.
        return new zzxe[size];
    }
}
