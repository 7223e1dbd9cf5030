/*
 * A callback applied to one listener of type T, allowed to throw RemoteException.
 */
package ads;

import android.os.RemoteException;

public interface ListenerAction<T> {
    void apply(T listener) throws RemoteException;
}
