/*
 * Checks that HomeActivity starts MyService when it launches, and that a client bound to the
 * service can call it through raw binder transactions. The test logs in first, so the activity and
 * the service have a user to report. It then reads the service intent Robolectric recorded and
 * drives the service through create and startCommand before calling onBind. Each of the two calls
 * writes the interface token first, as a generated AIDL proxy does. The test ends by posting a
 * logout and waiting for the IM session to close, so no connection outlives it.
 */
package cn.galrino.sqm.service;

import cn.galrino.sqm.Screens;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import binder.ISqmInterface;
import cn.galrino.sqm.HomeActivity;
import cn.galrino.sqm.StandIns;
import cn.galrino.sqm.common.rxbus.RxBus;
import cn.galrino.sqm.event.LogoutEvent;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.viewmodel.ChatEngineTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** MyService, started by HomeActivity; a client that binds it calls its binder by transaction. */
@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {
    @Rule
    public final Screens mScreens = new Screens();


    @Test
    public void startedByHomeAndBoundClientGetsNameAndIncome() throws Exception {
        StandIns.api();
        // Clearing the user cache before logging in keeps an account left by an earlier test from
        // deciding the name and income read below.
        UserManager.getInstance().clearCache();
        ChatEngineTest.logIn("13800000001");
        ActivityController<HomeActivity> home = Screens.build(HomeActivity.class).setup();
        // Robolectric records services started through the application instead of running them;
        // this takes the first one HomeActivity asked for during setup.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyService.class.getName(), intent.getComponent().getClassName());
        // Nothing binds on its own here, so the service is created and started as the system would
        // do it, and then onBind is called directly with the same intent.
        IBinder binder = Robolectric.buildService(MyService.class, intent).create().startCommand(0, 1).get().onBind(intent);
        assertEquals(ISqmInterface.DESCRIPTOR, binder.getInterfaceDescriptor());

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The stub side checks this descriptor token before it dispatches, so a transaction
        // without it is rejected rather than answered.
        data.writeInterfaceToken(ISqmInterface.DESCRIPTOR);
        binder.transact(ISqmInterface.TRANSACTION_getCurrName, data, reply, 0);
        // The reply begins with the exception header that the stub writes, so readException must
        // come first; otherwise readString would read that header as data.
        reply.readException();
        assertEquals("fwt55", reply.readString());

        // New parcels for the second call, so the first call's data and read position play no part
        // in it.
        data = Parcel.obtain();
        reply = Parcel.obtain();
        data.writeInterfaceToken(ISqmInterface.DESCRIPTOR);
        binder.transact(ISqmInterface.TRANSACTION_getIncome, data, reply, 0);
        reply.readException();
        // A delta of 0 demands exactly 24.5f, which a float holds without rounding.
        assertEquals(24.5f, reply.readFloat(), 0f);

        // log out (the chat tab's IM session closes) and leave
        RxBus.getInstance().post(new LogoutEvent());
        // The wait ends only when the IM server no longer lists u1001 online, which shows the
        // logout event closed the chat tab's session before the activity is destroyed.
        StandIns.awaitMain(() -> !StandIns.im().isOnline("u1001"));
        home.destroy();
    }
}
