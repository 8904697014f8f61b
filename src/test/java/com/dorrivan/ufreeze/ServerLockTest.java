/*
 * Robolectric tests of the server lock with the lock property on from the start, against one
 * LockServer per class reached through the JVM HTTP proxy properties. Tests mark a MAC locked,
 * then runCheck advances the clock so ServerJob's check queries the server, waits for its request
 * count to rise and returns the next started activity. tearDown cancels the check and restores the
 * server's defaults so no test inherits another's state.
 */
package com.dorrivan.ufreeze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorrivan.launcher.admin.net.model.BaseResponse;
import com.dorrivan.launcher.admin.net.model.Lock;
import com.dorrivan.stubs.LockServer;
import com.dorrivan.ufreeze.admin.AdminToolkit;
import com.dorrivan.ufreeze.admin.ServerJob;
import com.dorrivan.ufreeze.admin.net.AbsCall;
import com.dorrivan.ufreeze.admin.net.ApiRetrofit;
import com.dorrivan.ufreeze.admin.net.api.NetUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Server lock on from the start (persist.lock.server), against the stand-in lock server, which the
 * JVM's HTTP proxy setting points lock.example at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppUtils.class, instrumentedPackages = "com.blankj.utilcode.util")
public class ServerLockTest {
    private static LockServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system pick a free port; getPort reports the one bound, which the proxy
        // port property then uses.
        server = new LockServer(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // Set before any test runs, so the app in every test starts with the server lock on.
        Board.setProps("persist.lock.server", "true");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        Board.clearProps();
    }

    @After
    public void tearDown() {
        // Cancelling first keeps a pending check from reaching the server during the next test;
        // the server then goes back to no locked MAC, the app's sign key and normal replies.
        ServerJob.INSTANCE.cancelCheck();
        server.unlockAll();
        server.setSignKey(LockServer.SIGN_KEY);
        server.setFailing(false);
    }

    /**
     * Lets ServerJob's check, started with the app, ask the server; answers the activity it starts.
     */
    private static Intent runCheck() {
        // Only a request made after this count satisfies the wait, so an earlier check doesn't.
        int before = server.getRequestCount();
        // A check is due at the start and then every minute.
        Board.idleFor(61_000);
        try {
            Board.waitFor(() -> server.getRequestCount() > before, 5_000);
        } catch (AssertionError noRequest) {
            // No request within 5 000 ms, as after cancelCheck, gives null, the same answer as a
            // check that started nothing.
            return null;
        }
        try {
            // The count rises once the reply is written, before the app has handled it; the pause
            // gives the app time to handle the reply before Board.idle().
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        Board.idle();
        // Null when no activity started; Robolectric takes the intent off its queue, so a later
        // call sees only new starts.
        return shadowOf(MyApplication.getInstance()).getNextStartedActivity();
    }

    @Test
    public void lockedMacShowsTheFreezePageWithKeypadAndQr() {
        server.lock(NetUtil.INSTANCE.getMacAddress());
        Intent started = runCheck();
        assertEquals(CutActivity.class.getName(), started.getComponent().getClassName());

        Board board = Board.start();
        assertEquals(View.VISIBLE, board.view(R.id.layout_qr).getVisibility());
        assertEquals(View.INVISIBLE, board.view(R.id.touch_lock).getVisibility());
    }

    @Test
    public void unlockedMacLocksNothingUntilItIsLocked() {
        // Two checks a simulated minute apart: the first finds nothing locked, the second sees the
        // newly locked MAC.
        assertNull(runCheck());
        server.lock(NetUtil.INSTANCE.getMacAddress());
        assertEquals(CutActivity.class.getName(), runCheck().getComponent().getClassName());
    }

    @Test
    public void serverUnlockCodeCancelsTheCheckAndExits() {
        Board board = Board.start();
        String code = AdminToolkit.INSTANCE.genServerUnLock();
        assertTrue(code.matches("[0-9]{6}"));
        for (char digit : code.toCharArray()) {
            // A digit indexes its own key: '7' - '0' = 7 picks R.id.key_7.
            int[] keys = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6,
                    R.id.key_7, R.id.key_8, R.id.key_9};
            board.click(keys[digit - '0']);
        }
        ShadowAppUtils.exitAppCalled = false;
        board.click(R.id.key_ok);
        assertTrue(ShadowAppUtils.exitAppCalled);
        assertTrue(Board.exited());

        server.lock(NetUtil.INSTANCE.getMacAddress());
        // The unlock code cancelled the check, so even a locked MAC starts nothing.
        assertNull(runCheck());
    }

    private static int failCode() throws IOException {
        // An array lets the anonymous callback write it; MIN_VALUE stays when onFail is never
        // called.
        int[] code = {Integer.MIN_VALUE};
        AbsCall<Lock> callback = new AbsCall<Lock>() {
            @Override
            public void onSuccess(Lock data) {
            }

            @Override
            public void onFail(int failCode, String msg) {
                code[0] = failCode;
            }
        };
        Call<BaseResponse<Lock>> call = ApiRetrofit.INSTANCE.getAppApi().queryLock(NetUtil.INSTANCE.getMacAddress(), "1");
        Response<BaseResponse<Lock>> response = call.execute();
        // Calling onResponse by hand, as Retrofit would after enqueue, runs the callback's
        // handling on this thread.
        callback.onResponse(call, response);
        return code[0];
    }

    @Test
    public void badSignAndServerErrorReachOnFailAndLockNothing() throws IOException {
        server.lock(NetUtil.INSTANCE.getMacAddress());
        server.setSignKey("another key");
        // The server's 1001 reply reaches onFail unchanged, and the check that follows locks
        // nothing though the MAC is locked.
        assertEquals(1001, failCode());
        assertNull(runCheck());

        server.setSignKey(LockServer.SIGN_KEY);
        server.setFailing(true);
        // The HTTP 500 reply, whose body also holds code -1, reaches onFail as -1.
        assertEquals(-1, failCode());
        server.setFailing(false);
        // The MAC is still locked and the sign good, so the server answers code 1 and onFail is
        // not called.
        assertEquals(Integer.MIN_VALUE, failCode());
    }
}
