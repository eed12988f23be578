/*
 * Declares the remote contract shared by caller and Binder stub: one descriptor string that every
 * call is checked against, and two transaction codes naming the getCurrName and getIncome calls.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISqmInterface extends IInterface {
    static final String DESCRIPTOR = "com.example.android.perf.binder.ISqmInterface";

    //IBinder.FIRST_CALL_TRANSACTION == 1
    int TRANSACTION_getCurrName = IBinder.FIRST_CALL_TRANSACTION + 0;
    int TRANSACTION_getIncome = IBinder.FIRST_CALL_TRANSACTION + 1;

    //服务接口。
    public String getCurrName() throws RemoteException;

    public float getIncome() throws RemoteException;
}
