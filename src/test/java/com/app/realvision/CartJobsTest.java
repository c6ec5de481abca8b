/*
 * Drives the signed-in app through adding products to the cart. It checks the toolbar badge, the
 * cart screen's rows and totals, and the Cart table rows that cart() reads for the member and
 * device against each other. Adds come from grid cells, list rows and the product detail page, and
 * the badge counts cart lines, not units. The static helpers at the bottom find grid cells, list
 * rows, the badge and the current navigation destination, and OrderJobsTest imports them, so both
 * classes share their behaviour.
 */
package com.app.realvision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Add to cart with the toolbar badge, the cart, quantity change and removal. */
public class CartJobsTest extends AppTest {

    @Test
    public void addToCartFromShopCellListRowAndDetailCountsLinesOnTheBadge() {
        MainActivity a = shop();
        // Cell 0 of the shop grid is the 1 kg rice; tapping its add button instead of the cell
        // adds it without opening the detail page.
        cell(a, 0).findViewById(R.id.btnAddToCard).performClick();
        waitForText("Basmati Rice (1 kg) has been added to your cart.");
        waitFor("badge 1", () -> badge(a).equals("1"));
        waitGone("Basmati Rice (1 kg) has been added to your cart.");

        // Switches the shop from the grid to the list view, whose rows are then reached through
        // row().
        click(a, R.id.imgList);
        row(a, R.id.view_all_recycler_view, 2).findViewById(R.id.btnAddToCard).performClick();
        waitForText("Wheat Flour (5 kg) has been added to your cart.");
        waitFor("badge 2", () -> badge(a).equals("2"));
        waitGone("Wheat Flour (5 kg) has been added to your cart.");
        // The same product again: one more unit on its line, still two lines on the badge.
        row(a, R.id.view_all_recycler_view, 0).findViewById(R.id.btnAddToCard).performClick();
        // A second add of sizeid 1 raises that line's qty to 2 instead of making a new line, so
        // the badge stays at 2, as checked just below.
        waitFor("two units of rice", () -> cart().toString().equals("[{sizeid=1, qty=2}, {sizeid=3, qty=1}]"));
        waitForText("Basmati Rice (1 kg) has been added to your cart.");
        waitGone("Basmati Rice (1 kg) has been added to your cart.");
        assertEquals("2", badge(a));
        // Tapping the row itself, not its add button, opens the detail page of row 3, where a
        // separate add button is used.
        row(a, R.id.view_all_recycler_view, 3).performClick();
        waitForText("Wheat Flour (10 kg)");
        click(a, R.id.add_to_cart_button);
        waitForText("Wheat Flour (10 kg) has been added to your cart.");
        waitFor("badge 3", () -> badge(a).equals("3"));
        // Three lines holding four units give a badge of 3.
        assertEquals("[{sizeid=1, qty=2}, {sizeid=3, qty=1}, {sizeid=4, qty=1}]", cart().toString());
    }

    @Test
    public void cartShowsItsEmptyPanelThenLinesWithTotals() {
        MainActivity a = signedIn();
        bottomBar(a, R.id.homeFragment);
        waitForText("Basmati Rice (1 kg)");
        openCart(a);
        waitForText("Your cart is empty");
        // With no lines the total reads Rs.0.0/-, and Continue from the empty panel goes back to
        // home rather than on to addresses.
        assertEquals("Rs.0.0/-", text(a, R.id.total_cart_amount));
        click(a, R.id.cart_continue_button);
        assertEquals(R.id.homeFragment, destination(a));

        bottomBar(a, R.id.shopFragment);
        // Waits for more than two cells because cells 0 and 2 are tapped next.
        waitFor("shop grid", () -> grid(a).getChildCount() > 2);
        cell(a, 0).findViewById(R.id.btnAddToCard).performClick();
        waitFor("badge 1", () -> badge(a).equals("1"));
        cell(a, 2).findViewById(R.id.btnAddToCard).performClick();
        waitFor("badge 2", () -> badge(a).equals("2"));
        openCart(a);
        assertEquals(R.id.cartFragment, destination(a));
        String screen = texts(a.findViewById(R.id.cart_item_recyclerview));
        // Each line total is qty times price, and 135 + 250 gives the 385 shown below the list.
        assertEquals("Basmati Rice (1 kg) | ₹ 135.00/- | 135.00 | Qty: 1 | Rs.135.0/- | Remove | "
                + "Wheat Flour (5 kg) | ₹ 250.00/- | 250.00 | Qty: 1 | Rs.250.0/- | Remove", screen);
        assertEquals("Rs.385.0/-", text(a, R.id.total_cart_amount));
        assertTrue(!shows("Your cart is empty"));
    }

    @Test
    public void quantityChangeAndRemovalReachTheServer() {
        MainActivity a = shop();
        cell(a, 0).findViewById(R.id.btnAddToCard).performClick();
        waitFor("badge 1", () -> badge(a).equals("1"));
        cell(a, 2).findViewById(R.id.btnAddToCard).performClick();
        waitFor("badge 2", () -> badge(a).equals("2"));
        openCart(a);

        View first = row(a, R.id.cart_item_recyclerview, 0);
        first.findViewById(R.id.cart_product_qunatity).performClick();
        idle();
        // OK is pressed first with the field untouched; the dialog must stay open with an "Enter
        // quantity" prompt, and the same button is pressed again after typing 3.
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.quantity_ok_button);
        ok.performClick();
        waitForText("Enter quantity");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.quantity_number)).setText("3");
        ok.performClick();
        waitFor("quantity 3 on the server", () -> cart().toString().equals("[{sizeid=1, qty=3}, {sizeid=3, qty=1}]"));
        // The new total is 3 × 135 + 250 = 655, and the rice line alone is 3 × 135 = 405.
        waitFor("new total", () -> text(a, R.id.total_cart_amount).contains("655.0"));
        assertEquals("Qty: 3", text(first, R.id.cart_product_qunatity));
        assertEquals("Rs.405.0/-", text(first, R.id.tvTotalPrice));

        // Removing rice deletes its Cart row and leaves Wheat Flour as row 0, with one line on the
        // badge.
        first.findViewById(R.id.tvRemoveItem).performClick();
        waitFor("rice removed", () -> cart().toString().equals("[{sizeid=3, qty=1}]"));
        waitFor("badge 1", () -> badge(a).equals("1"));
        assertEquals("Wheat Flour (5 kg)", text(row(a, R.id.cart_item_recyclerview, 0), R.id.cart_product_title));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.cart_item_recyclerview)).getAdapter().getItemCount());

        row(a, R.id.cart_item_recyclerview, 0).findViewById(R.id.tvRemoveItem).performClick();
        waitForText("Your cart is empty");
        waitFor("empty cart on the server", () -> cart().isEmpty());
        // The badge becomes INVISIBLE rather than GONE when the cart empties, which is why badge()
        // tests for VISIBLE.
        waitFor("badge hidden", () -> badgeView(a).getVisibility() == View.INVISIBLE);
    }

    // Helpers shared with OrderJobsTest.

    /** Signed in, through the shop home (which fills the shop lists) to the shop grid. */
    static MainActivity shop() {
        // Home is opened first and its rice title awaited before the shop grid is opened.
        MainActivity a = signedIn();
        bottomBar(a, R.id.homeFragment);
        waitForText("Basmati Rice (1 kg)");
        bottomBar(a, R.id.shopFragment);
        // Tests tap cells up to index 2, so more than two laid-out children are required.
        waitFor("shop grid", () -> grid(a).getChildCount() > 2);
        return a;
    }

    /**
     * The app's snackbar queue holds a waiting snackbar only weakly, so a test lets one go before the next
     * one is asked for, as a user reading it would.
     */
    static GridView grid(MainActivity a) {
        // Looks the grid up in the current layout; findViewById gives null when the shop screen is
        // not shown.
        return a.findViewById(R.id.view_all_grid_view);
    }

    static View cell(MainActivity a, int i) {
        return grid(a).getChildAt(i);
    }

    static View row(MainActivity a, int list, int i) {
        RecyclerView view = a.findViewById(list);
        // A RecyclerView has a holder only for positions that are bound and laid out, so this
        // waits until one exists instead of returning null.
        waitFor("row " + i, () -> view.findViewHolderForAdapterPosition(i) != null);
        return view.findViewHolderForAdapterPosition(i).itemView;
    }

    static TextView badgeView(MainActivity a) {
        // The badge sits inside the custom action view of the toolbar's cart menu item.
        return a.toolbar.getMenu().findItem(R.id.cartFragment).getActionView().findViewById(R.id.tvCartBadgeTextView);
    }

    static String badge(MainActivity a) {
        TextView badge = badgeView(a);
        // A hidden badge reads as "", so callers can compare the result with "" or a number
        // without checking visibility.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    static void openCart(MainActivity a) {
        // Clicks the item's action view, as tapping the cart icon does; idle() runs before the
        // caller checks the destination.
        a.toolbar.getMenu().findItem(R.id.cartFragment).getActionView().performClick();
        idle();
    }

    static int destination(MainActivity a) {
        // Returns the id of the nav graph destination now shown, so it can be compared with ids
        // such as R.id.cartFragment.
        return Navigation.findNavController(a, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    static List<Map<String, Object>> cart() {
        // Reads the Cart table directly, one map per line in id order for this member and device,
        // so tests see what was stored rather than what the screen shows.
        return rows("SELECT sizeid, qty FROM Cart WHERE userid=? AND uniqueno=? ORDER BY id", MEMBER, DEVICE);
    }
}
