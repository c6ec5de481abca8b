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

import com.app.realvision.utils.RetrofitInterface;
import com.app.realvision.utils.User;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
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
        MainActivity.UPDATE_CART_TOTAL = false;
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

    /** Opens a drawer screen and leaves it for another drawer screen before its replies come (see below). */
    static void leaveBeforeReply(Activity activity, int screen, int next) {
        leaveBeforeReply(() -> drawer(activity, screen), () -> drawer(activity, next));
    }

    /**
     * Opens a screen (or starts its request) and leaves it while the server still holds the requests; those requests
     * then fail, as with a lost network, so their callbacks run after the screen's view has gone. Neither step may
     * wait for a reply.
     */
    static void leaveBeforeReply(Runnable open, Runnable leave) {
        leaveAndLetTheRepliesCome(open, () -> {
            leave.run();
            RetrofitInterface.client.dispatcher().cancelAll();
        });
    }

    /** As leaveBeforeReply, but the held requests are then answered, after the screen has gone. */
    static void leaveAndLetTheRepliesCome(Runnable open, Runnable leave) {
        synchronized (server) {
            open.run();
            leave.run();
        }
        waitFor("the requests to end", () -> RetrofitInterface.client.dispatcher().runningCallsCount() == 0);
        idle();
    }

    static void bottomBar(Activity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(itemId);
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a view once any message on screen has gone (a snackbar queued behind another one can be lost). */
    static void click(Activity activity, int id) {
        waitForMessagesToGo();
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Each test also ends once its messages have gone: Material's snackbar queue is static and outlives the test, and
     * a snackbar left in it holds the next test's first one back until the collector loses that one.
     */
    @After
    public void letMessagesGo() {
        waitForMessagesToGo();
    }

    private static void waitForMessagesToGo() {
        for (int i = 0; i < 40 && snackbarShown(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    private static boolean snackbarShown() {
        for (View root : windows()) {
            if (root.getVisibility() == View.VISIBLE && find(root, Snackbar.SnackbarLayout.class)) return true;
        }
        return false;
    }

    private static boolean find(View view, Class<?> type) {
        if (type.isInstance(view)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), type)) return true;
            }
        }
        return false;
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

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown view whose text is exactly this, inside root, or null. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View v = find(((ViewGroup) view).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** The shown view whose text is exactly this, in the topmost window that has one (dialogs included), or null. */
    static View find(String text) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = find(windows.get(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** Taps the text shown inside root, as a finger does: the nearest view that takes the click gets it. */
    static void tapIn(Object root, String text) {
        View v = find((View) root, text);
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("nothing to tap at \"" + text + "\"");
        v.performClick();
        idle();
    }

    /** Taps a text on screen (buttons of dialogs, radio buttons, list rows) once it shows. */
    static void tap(String text) {
        waitFor("\"" + text + "\" to tap", () -> find(text) != null);
        tapIn(find(text).getRootView(), text);
    }

    static void waitGone(String text) {
        waitFor(text + " gone", () -> !shows(text));
    }

    /** A wallet's balance as the server's ledger holds it ("main" or "topup"). */
    static BigDecimal wallet(String user, String wallet) {
        return (BigDecimal) rows("SELECT COALESCE(SUM(CrAmount - DrAmount), 0.00) AS b FROM WalletLedger WHERE UserID=? AND Wallet=?",
                user, wallet).get(0).get("b");
    }

    static List<Map<String, Object>> rows(String sql, Object... params) {
        return server.rows(sql, params);
    }
}
