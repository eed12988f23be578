/*
 * Abstract Binder that serves the interface: subclasses supply getCurrName and getIncome, and
 * onTransact maps each incoming code to one of them, checks the descriptor, and writes the result
 * into the reply.
 */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class JHBinderStub extends Binder implements ISqmInterface {
    public JHBinderStub() {
        // Registering the descriptor lets queryLocalInterface return this object to callers in the
        // same process.
        this.attachInterface(this, ISqmInterface.DESCRIPTOR);
    }

    @Override
    public boolean onTransact(int code, Parcel data,
                              Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_getCurrName: {
                data.enforceInterface(DESCRIPTOR);
                String _result = this.getCurrName();
                // The no-exception marker must come before the result, so a reader using the
                // standard reply layout reads it first.
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case TRANSACTION_getIncome: {
                data.enforceInterface(DESCRIPTOR);
                float _result = this.getIncome();
                reply.writeNoException();
                reply.writeFloat(_result);
                return true;
            }

        }
        // Codes not handled above go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
