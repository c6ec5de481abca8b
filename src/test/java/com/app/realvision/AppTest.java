package com.app.realvision;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.realvision.utils.User;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Server;

/** Starts the replacement server once, resets its data before each test, and drives the app's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public abstract class AppTest {
    /** The seeded member (see stubs/server/seed.sql and the README). */
    static final String MEMBER = "RV10001", PASSWORD = "pass123", TXN_PASSWORD = "txn123";
    static final String DEVICE = "a1b2c3d4e5f60718";
    static Server server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = Server.start(0);
            System.setProperty("realvision.base_url", server.baseUrl());
        }
    }

    @Before
    public void resetData() {
        server.reset();
        ShadowLog.clear();
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        // A fresh start of the app has an empty cart in memory (these fields are static and outlive one test).
        CartFragment.cartModelList.clear();
        CartFragment.grandTotal = 0;
        MainActivity.GLOBAL_ACTION_TRUE = false;
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** MainActivity for a member stored the way sign-in stores it. */
    static MainActivity signedIn(String id, String name) {
        User user = new User(context());
        user.setName(id);
        user.setUsername(name);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static MainActivity signedIn() {
        return signedIn(MEMBER, "Ravi Kumar");
    }

    /** Runs the main looper (and a little fake time) until the condition holds or ten seconds pass. */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what + "; screen: " + texts(null));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Opens a drawer item, as a tap on it does. */
    static void drawer(Activity activity, int itemId) {
        ((NavigationView) activity.findViewById(R.id.navgationView)).getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    static void bottomBar(Activity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(itemId);
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Every text shown in the windows of the app (activities, dialogs, snackbars), in order. */
    static String texts(View root) {
        List<String> out = new ArrayList<>();
        if (root != null) collect(root, out);
        else {
            for (View view : windows()) collect(view, out);
            if (ShadowToast.getTextOfLatestToast() != null) out.add(ShadowToast.getTextOfLatestToast());
        }
        return String.join(" | ", out);
    }

    static List<View> windows() {
        return android.view.WindowManagerGlobal.getInstance().getWindowViews();
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    static boolean shows(String text) {
        return texts(null).contains(text);
    }

    static void waitForText(String text) {
        waitFor("\"" + text + "\"", () -> shows(text));
    }

    static List<Map<String, Object>> rows(String sql, Object... params) {
        return server.rows(sql, params);
    }
}
