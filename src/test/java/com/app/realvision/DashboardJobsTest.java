/*
 * Checks the member screens that list server data: the dashboard tiles, news ticker and image
 * slider, five income reports, the direct and downline team lists, and leaving screens before
 * their reply. Report tests go through report(), which opens a drawer item and counts the member's
 * rows in the matching table. It then compares that count and the first and last rows with the
 * list. list() is the shared wait: it finds the fragment now shown in the nav host and returns its
 * RecyclerView once every adapter item has a laid-out child and no dialog is showing.
 */
package com.app.realvision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

/** Dashboard and news, income reports, team lists. */
public class DashboardJobsTest extends AppTest {

    @Test
    public void dashboardShowsTilesNewsAndSlider() {
        MainActivity activity = signedIn();
        // Visits the network screen from the drawer before switching the bottom bar to the
        // dashboard.
        drawer(activity, R.id.networkFragment);
        bottomBar(activity, R.id.dashboardFragment2);
        RecyclerView tiles = list(activity, R.id.recyclerView);
        // texts() joins every text in the tile list with " | ", so one string checks all tile
        // labels and values in their order.
        assertEquals("Status | Active | Credit | 5000.00 | Debit | 0.00 | Balance | 5000.00 | Daily Booster | 150.00 | "
                + "Level Income | 170.00 | Royalty Income | 300.00 | Topup Wallet Balance | 3000.00 | VIP Royalty Income | 100.00 | "
                + "Recharge Self Income | 12.50 | Recharge Team Income | 7.50 | Total Downline Team | 4 | Total Direct Team | 2", texts(tiles));
        StringBuilder news = new StringBuilder();
        // The expected ticker text is every NewsDetail in NewsId order, each followed by " || ",
        // including the last.
        for (Map<String, Object> r : rows("SELECT NewsDetail FROM News ORDER BY NewsId")) news.append(r.get("NewsDetail")).append(" || ");
        waitFor("news", () -> news.toString().equals(((TextView) activity.findViewById(R.id.tvNews)).getText().toString()));
        // The ticker view must also be in the selected state, not just filled.
        assertTrue(activity.findViewById(R.id.tvNews).isSelected());
        ViewGroup slider = activity.findViewById(R.id.imageSlider);
        View first = slider.getChildAt(0);
        assertTrue(first instanceof ImageView);
        // Advancing the main looper clock by three seconds makes the slider move on: it still
        // holds one child, but a different view from the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, slider.getChildCount());
        assertNotSame(first, slider.getChildAt(0));
    }

    @Test
    public void levelIncomeReport() {
        report(R.id.reportFragment, "LevelIncome",
                "1 | From: | RV10002 | Level: | 1 | Repurchase | Amount: | 20.00 | BV: | 40 | 20-03-2024 10:00",
                "3 | From: | RV10002 | Level: | 1 | Level | Amount: | 100.00 | BV: | 200 | 02-02-2024 10:00");
    }

    @Test
    public void dailyIncomeReport() {
        report(R.id.dailyIncomeReportFragment, "DailyIncome",
                "1 | Income: | 50.00 | Top-up: | 1000.00 | 03-04-2024 00:00", "3 | Income: | 50.00 | Top-up: | 1000.00 | 01-04-2024 00:00");
    }

    @Test
    public void dailyLevelIncomeReport() {
        report(R.id.dailyLevelIncomeReportFragment, "DailyLevelIncome",
                "1 | From: | RV10002 | Level: | 1 | Amount: | 10.00 | Days: | 5 | Total: | 50.00",
                "2 | From: | RV10004 | Level: | 2 | Amount: | 5.00 | Days: | 4 | Total: | 20.00");
    }

    @Test
    public void autopoolIncomeReport() {
        report(R.id.autopoolIncomeReportFragment, "AutopoolIncome", "1 | Amount: | 250.00 | 15-03-2024 10:00", "2 | Amount: | 150.00 | 01-03-2024 10:00");
    }

    @Test
    public void cashbackIncomeReport() {
        report(R.id.cashbackIncomeReportFragment, "CashbackIncome", "1 | Amount: | 25.00 | 25-03-2024 10:00", "2 | Amount: | 75.00 | 05-03-2024 10:00");
    }

    @Test
    public void reportsOfMemberWithoutIncomeAreEmpty() {
        MainActivity activity = signedIn("RV10003", "Amit Verma");
        // RV10003 has no rows in any income table, so each report list must end with zero items.
        for (int item : new int[]{R.id.reportFragment, R.id.dailyIncomeReportFragment, R.id.dailyLevelIncomeReportFragment,
                R.id.autopoolIncomeReportFragment, R.id.cashbackIncomeReportFragment}) {
            drawer(activity, item);
            assertEquals(0, list(activity, R.id.recyclerView6).getAdapter().getItemCount());
        }
        // Empty replies must not close the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void directTeam() {
        MainActivity activity = signedIn();
        drawer(activity, R.id.networkFragment);
        RecyclerView team = list(activity, R.id.recyclerView4);
        // The direct team is every UserDetail row whose SponserId is the member, so the expected
        // count comes from the table.
        assertEquals(rows("SELECT id FROM UserDetail WHERE SponserId=?", MEMBER).size(), team.getAdapter().getItemCount());
        assertEquals("1 | RV10002 | Sita Devi | Active | Mobile: | 9000000002 | Joined: | 01-02-2024 10:00 | Active: | 02-02-2024 10:00",
                texts(team.getChildAt(0)));
        // An inactive member shows Deactive and an empty Active: field.
        assertEquals("2 | RV10003 | Amit Verma | Deactive | Mobile: | 9000000003 | Joined: | 01-03-2024 10:00 | Active:", texts(team.getChildAt(1)));
    }

    @Test
    public void downlineTeam() {
        MainActivity activity = signedIn();
        drawer(activity, R.id.downlineTeamFragment);
        RecyclerView team = list(activity, R.id.recyclerView5);
        assertEquals(4, team.getAdapter().getItemCount());
        assertEquals("1 | RV10002 | Sita Devi | Active | Mobile: | 9000000002 | Level: | 1 | Sponsor: | RV10001 | Ravi Kumar | Parent: | RV10001 | "
                + "Joined: | 01-02-2024 10:00 | Active: | 02-02-2024 10:00", texts(team.getChildAt(0)));
        assertEquals("2 | RV10003 | Amit Verma | Deactive | Mobile: | 9000000003 | Level: | 1 | Sponsor: | RV10001 | Ravi Kumar | Parent: | RV10001 | "
                + "Joined: | 01-03-2024 10:00 | Active:", texts(team.getChildAt(1)));
        // Row 3 is a level-3 member whose sponsor and parent is RV10004, not the signed-in member,
        // so the downline reaches past direct referrals.
        assertEquals("4 | RV10005 | Kiran Rao | Deactive | Mobile: | 9000000005 | Level: | 3 | Sponsor: | RV10004 | Neha Singh | Parent: | RV10004 | "
                + "Joined: | 01-04-2024 10:00 | Active:", texts(team.getChildAt(3)));
    }

    @Test
    public void leavingAScreenBeforeItsReplyDoesNotCrash() {
        MainActivity a = signedIn();
        for (int screen : new int[]{R.id.reportFragment, R.id.dailyIncomeReportFragment, R.id.dailyLevelIncomeReportFragment,
                R.id.autopoolIncomeReportFragment, R.id.cashbackIncomeReportFragment, R.id.networkFragment, R.id.downlineTeamFragment}) {
            // Each drawer screen is opened and the wallet screen chosen before its reply arrives;
            // with no assertions, the test fails only if something throws.
            leaveBeforeReply(a, screen, R.id.walletFragment2);
        }
        for (int item : new int[]{R.id.dashboardFragment2, R.id.profileFragment}) {
            // Dashboard and profile are bottom-bar items, so they use the form that takes the
            // opening and leaving steps as actions.
            leaveBeforeReply(() -> bottomBar(a, item), () -> drawer(a, R.id.walletFragment2));
        }
    }

    /** Opens a report from the drawer and checks its first and last rows and that it lists every row of the member. */
    private static void report(int item, String table, String first, String last) {
        MainActivity activity = signedIn();
        drawer(activity, item);
        RecyclerView list = list(activity, R.id.recyclerView6);
        // The table name is spliced into the SQL, so each caller's table argument must name a real
        // table with a userid column.
        int n = rows("SELECT id FROM " + table + " WHERE userid=?", MEMBER).size();
        assertEquals(n, list.getAdapter().getItemCount());
        assertEquals(first, texts(list.getChildAt(0)));
        // getChildAt(n - 1) is the last row only because list() waited until every adapter item
        // had a child view; report() expects the member to have at least one row.
        assertEquals(last, texts(list.getChildAt(n - 1)));
    }

    /** The list of the screen now shown, once its reply has arrived and its rows are laid out. */
    private static RecyclerView list(MainActivity activity, int id) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // A one-element array lets the wait lambda hand the found list back, since a lambda cannot
        // assign a local variable.
        RecyclerView[] list = new RecyclerView[1];
        waitFor("the list", () -> {
            // The primary navigation fragment of the nav host's child manager is the screen now on
            // top; it or its view can be null while a screen changes.
            Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
            list[0] = shown == null || shown.getView() == null ? null : shown.getView().findViewById(id);
            // The list is ready when its adapter is set, every item has a child view and no shown
            // dialog is still showing; until then waitFor keeps polling.
            return list[0] != null && list[0].getAdapter() != null && list[0].getChildCount() == list[0].getAdapter().getItemCount()
                    && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
        });
        return list[0];
    }
}
