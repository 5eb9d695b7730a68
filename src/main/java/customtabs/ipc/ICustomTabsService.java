/*
 * Defines a two-call Binder interface and a client proxy, a_2, that sends each call to a remote
 * IBinder. Each proxy method obtains two Parcels and writes the interface token and then its one
 * argument. It transacts with a fixed code, 2 for B and 3 for m, and reads back any remote
 * exception and then an int result. Both parcels are recycled in a finally block.
 */
package customtabs.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface{
    boolean m(android.support.customtabs.ICustomTabsCallback token) throws RemoteException;
    boolean B(long flags) throws RemoteException;
    abstract class a extends Binder implements ICustomTabsService {
        public static final int a_4 = 0;
        public static class a_2 implements ICustomTabsService {
            public IBinder a_4;
            /**
             * The wrapped binder is the only state, and every call goes through it.
             */
            public a_2(IBinder binder) { a_4 = binder; }
            @Override
            public IBinder asBinder() { return a_4; }
            @Override
            public boolean B(long flags) throws RemoteException {
                boolean result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token has to be written first, because the receiving side checks it
                    // before it reads any arguments.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    // Flag 0 makes this a two-way call that blocks until the remote side has
                    // filled the reply.
                    if (!a_4.transact(2, data, reply, 0)) {
                        int flag = ICustomTabsService.a.a_4;
                    }
                    // This rethrows an exception the remote side wrote into the reply, so it must
                    // run before the result int is read.
                    reply.readException();
                    result = false;
                    // Any nonzero value means true, so 1 or 7 give true and only 0 gives false.
                    if (reply.readInt() != 0) result = true;
                } finally {
                    // Running in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
            @Override
            public boolean m(android.support.customtabs.ICustomTabsCallback token) throws RemoteException {
                boolean result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A non-null token must be a Stub, or this cast throws ClassCastException.
                    data.writeStrongBinder((android.support.customtabs.ICustomTabsCallback.Stub) token);
                    // This call uses the same reply layout as B, with transaction code 3 instead
                    // of 2.
                    if (!a_4.transact(3, data, reply, 0)) {
                        int flag = ICustomTabsService.a.a_4;
                    }
                    reply.readException();
                    result = false;
                    if (reply.readInt() != 0) result = true;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }
}
