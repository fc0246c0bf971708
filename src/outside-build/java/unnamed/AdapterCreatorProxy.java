/*
 * Sends calls across an Android Binder: each method writes one string into a Parcel, sends it with
 * its own transaction code, reads the reply and recycles it. The codes are 1 for b, 2 for M, 3 for
 * f and 4 for O. The two boolean methods read one int from the reply, and the two object methods
 * read a strong binder and turn it into a typed object.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class AdapterCreatorProxy extends i71 implements e22 {

    @Override
    public final boolean O(String adapterClass) {
        Parcel data = d0();
        data.writeString(adapterClass);
        Parcel reply = m0(4, data);
        ClassLoader classLoader = k71.a;
        boolean result;
        // Any non-zero int counts as true, so 1 and -1 both give true and only 0 gives false.
        if(reply.readInt() != 0) {
            result = true;
        } else {
            result = false;
        }

        reply.recycle();
        return result;
    }

    @Override
    public final h22 b(String adapterClass) {
        Parcel data = d0();
        data.writeString(adapterClass);
        Parcel reply = m0(1, data);

        IBinder binder = reply.readStrongBinder();
        h22 adapter;
        // A null binder in the reply comes back as null, so callers must check the result.
        if(binder == null) {
            adapter = null;
        } else {
            adapterClass = "com.google.android.gms.ads.internal.mediation.client.IMediationAdapter";
            IInterface localInterface = binder.queryLocalInterface(adapterClass);
            // queryLocalInterface returns an object only when the binder's implementation lives in
            // this process, and it is used directly; otherwise the binder is wrapped in a new f22.
            if(localInterface instanceof h22) {
                adapter = (h22) localInterface;
            } else {
                adapter = new f22(binder);
            }
        }

        reply.recycle();
        return adapter;
    }

    @Override
    public final boolean M(String adapterClass) {
        Parcel data = d0();
        data.writeString(adapterClass);
        Parcel reply = m0(2, data);
        ClassLoader classLoader = k71.a;
        boolean result;
        if (reply.readInt() != 0) {
            result = true;
        } else {
            result = false;
        }

        reply.recycle();
        return result;
    }

    @Override
    public final y32 f(String adapterClass) {
        Parcel data = d0();
        data.writeString(adapterClass);
        Parcel reply = m0(3, data);
        IBinder binder = reply.readStrongBinder();
        int binderVersion = x32.b;

        y32 adapter;
        if (binder == null) {
            adapter = null;
        } else {
            adapterClass = "com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter";
            IInterface localInterface = binder.queryLocalInterface(adapterClass);
            // Same local-or-wrap choice as in b, with a different descriptor and a new w32 wrapper
            // for a remote binder.
            if (localInterface instanceof y32) {
                adapter = (y32) localInterface;
            } else {
                adapter = new w32(binder);
            }
        }

        reply.recycle();
        return adapter;
    }

    public AdapterCreatorProxy(IBinder binder) {
        // The descriptor string goes to the superclass with the binder.
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }
}
