// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): an internal mediation callback binder. Inert.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class oa {
    public void G0(Object error) throws RemoteException {
    }

    public void Y0(int code, String message) throws RemoteException {
    }

    public void u(int code) throws RemoteException {
    }
}
