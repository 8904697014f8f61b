/*
 * Checks how DataInfoManager binds to the system data service, using the service from the stubs
 * package registered at the component the manager binds to. Setup hides the service's binder
 * behind a plain Binder, so every call is marshalled through parcels. It then reruns the
 * application's manager set-up and records connection changes and data-change notifications. One
 * test sends a value through BaseEvent and reads it back through NetUtil. The other drops the
 * connection and checks what the unbound manager answers.
 */
package com.dorrivan.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.dorrivan.frame.event.BaseEvent;
import com.dorrivan.frame.manager.aidl.DataInfoManager;
import com.dorrivan.stubs.DataManagerService;
import com.dorrivan.system.service.aidl.DataInfo;
import com.dorrivan.ufreeze.MyApplication;
import com.dorrivan.ufreeze.admin.net.api.NetUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataServiceTest {
    private DataManagerService board;
    private DataInfoManager manager;
    /**
     * A single-element array, so the anonymous listener below can change the flag.
     */
    private final boolean[] connected = new boolean[1];
    private final List<DataInfo> notified = new ArrayList<>();

    @Before
    public void serveTheSystemService() {
        board = Robolectric.buildService(DataManagerService.class).create().get();
        // The binder from the service itself; the wrapper below forwards every raw transaction to
        // it unchanged.
        IBinder stub = board.onBind(null);
        // Not the local object, so calls go through the proxy and their parcels.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return stub.transact(code, data, reply, flags);
            }
        };
        Intent intent = new Intent().setClassName("com.dorrivan.system.service", "com.dorrivan.system.service.DataManagerService");
        // Any bindService call on the application for this intent now connects to the wrapper
        // binder.
        shadowOf(MyApplication.getInstance()).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), remote);
        // Robolectric makes the application before a test can serve the component, and the
        // singletons keep an earlier test's context: the start's manager set-up runs again.
        ReflectionHelpers.setStaticField(DataInfoManager.class, "instance", null);
        ReflectionHelpers.callInstanceMethod(MyApplication.getInstance(), "initManger");
        manager = DataInfoManager.getInstance();
        // BaseEvent keeps its own static reference to the manager, which must point at the rebuilt
        // one, or setDataInfo in the test would reach an old connection.
        ReflectionHelpers.setStaticField(BaseEvent.class, "mDataManager", manager);
        manager.setServiceConnectionListener(new DataInfoManager.ServiceConnectionListener() {
            @Override
            public void onServiceConnected() {
                connected[0] = true;
            }

            @Override
            public void onServiceDisconnected() {
                connected[0] = false;
            }
        });
        manager.setDateChangeListener(notified::add);
        // Binding is delivered on the main looper, so idling here runs onServiceConnected and the
        // callback registration before each test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startBindsAndValuesCrossTheBinderBothWays() {
        assertTrue(connected[0]);
        // After connecting, the manager has registered exactly one callback with the service.
        assertEquals(1, board.getCallbackCount());

        // The value list is expected to cross the binder as well, and the service then notifies
        // the manager's listener exactly once.
        assertTrue(BaseEvent.setDataInfo("eth", "getMac", "AA:BB:CC:DD:EE:FF", new String[]{"eth0", "up"}));
        DataInfo answer = NetUtil.INSTANCE.getDataInfo("eth", "getMac");
        assertEquals("AA:BB:CC:DD:EE:FF", answer.result);
        assertArrayEquals(new String[]{"eth0", "up"}, answer.resultList);
        assertEquals(1, notified.size());
        assertEquals("AA:BB:CC:DD:EE:FF", notified.get(0).value);

        // Unbinding also unregisters the manager's callback from the service.
        manager.unBindService();
        assertEquals(0, board.getCallbackCount());
    }

    @Test
    public void lostConnectionUnregistersAndUnboundManagerAnswersWithTheQuestion() {
        ServiceConnection connection = ReflectionHelpers.getField(manager, "connection");
        // Simulates the service dying: the manager must clear its connected flag and its
        // registration.
        connection.onServiceDisconnected(new ComponentName("com.dorrivan.system.service", "DataManagerService"));
        assertFalse(connected[0]);
        assertEquals(0, board.getCallbackCount());

        DataInfo question = new DataInfo("eth");
        // While unbound, getDataInfo hands back the very question it was given, and setDataInfo
        // reports false.
        assertEquals(question, manager.getDataInfo(question));
        assertFalse(manager.setDataInfo(question));
    }
}
