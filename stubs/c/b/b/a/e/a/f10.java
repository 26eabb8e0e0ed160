package c.b.b.a.e.a;

import android.content.Context;
import android.os.RemoteException;

import c.b.b.a.c.b_2;

/**
 * Stand-in for the mobile ads SDK: the ads client. It uses no network; initialising posts the
 * completion callback on the main looper.
 */
public final class f10 {
    public static f10 a;

    public yp completionCallback;

    public void a(Context context, String appId) {
    }

    public void c1(yp completionCallback) throws RemoteException {
        this.completionCallback = completionCallback;
    }

    public void n0(k10 adapterCreator) throws RemoteException {
    }

    public void b() throws RemoteException {
        wa0.a.post(completionCallback);
    }

    public void i0(String adUnitId, b_2<?> context) throws RemoteException {
    }
}
