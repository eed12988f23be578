package cn.galrino.sqm.service;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import binder.ISqmInterface;

import static org.junit.Assert.assertEquals;

/** MyService, as HomeActivity starts it; a client that binds it calls its binder by transaction. */
@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {

    @Test
    public void boundClientGetsNameAndIncome() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyService.class);
        IBinder binder = Robolectric.buildService(MyService.class, intent).create().startCommand(0, 1).get().onBind(intent);
        assertEquals(ISqmInterface.DESCRIPTOR, binder.getInterfaceDescriptor());

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(ISqmInterface.DESCRIPTOR);
        binder.transact(ISqmInterface.TRANSACTION_getCurrName, data, reply, 0);
        reply.readException();
        assertEquals("fwt55", reply.readString());

        data = Parcel.obtain();
        reply = Parcel.obtain();
        data.writeInterfaceToken(ISqmInterface.DESCRIPTOR);
        binder.transact(ISqmInterface.TRANSACTION_getIncome, data, reply, 0);
        reply.readException();
        assertEquals(24.5f, reply.readFloat(), 0f);
    }
}
