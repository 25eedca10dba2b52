package com.calnovex.cms;

import android.os.Looper;

import com.calnovex.cms.standin.StandInServer;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stand-in server shared by all tests, and the wait for replies. */
public final class TestServer {
    private static StandInServer server;

    /** Starts the server once (port 0), resets its data and points the app's server setting at it. */
    public static synchronized StandInServer start() {
        try {
            if (server == null) {
                server = StandInServer.start(0);
            }
            server.reset();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        dropLateReplies();
        resetEventBus();
        ReaderApplication app = ReaderApplication.getInstace();
        app.memberCenterServer = server.url();
        app.columnServer = server.url() + "/api/";
        app.epaperServer = server.url();
        return server;
    }

    /**
     * Drops what earlier tests left in shared singletons: EventBus subscribers and sticky events,
     * and the singletons that keep an earlier test's application folders.
     */
    private static void resetEventBus() {
        clear(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        clear(com.calnovex.cms.welcome.model.WelcomeService.class, "instance");
        clear(com.calnovex.cms.common.reminder.ReminderDbHelper.class, "instance");
    }

    /** Ends a test: lets the requests it started finish and their replies run on its screens. */
    public static void finish() {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while ((runningCalls() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < end);
    }

    private static int runningCalls() {
        try {
            java.lang.reflect.Field f = com.calnovex.cms.core.network.api.ApiGenerator.class.getDeclaredField("retrofit");
            f.setAccessible(true);
            retrofit2.Retrofit retrofit = (retrofit2.Retrofit) f.get(null);
            return retrofit == null ? 0 : ((okhttp3.OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Waits for requests an earlier test left running and drops the replies they posted to the main
     * looper: they belong to that test's screens, which no longer exist.
     */
    private static void dropLateReplies() {
        try {
            long end = System.currentTimeMillis() + 5000;
            while (runningCalls() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            java.lang.reflect.Method reset = org.robolectric.shadows.ShadowPausedLooper.class.getDeclaredMethod("resetLooperToInitialState");
            reset.setAccessible(true);
            reset.invoke(shadowOf(Looper.getMainLooper()));
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static void clear(Class<?> type, String field) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
