/*
 * Walks the member through buying. It covers Buy now from a product page, choosing or adding a
 * delivery address, the order summary, the payment options, wallet payment with its confirm
 * dialog, the thank-you screen, and the orders, tracking and items screens. Results are checked on
 * screen and in the database: the Cart table through cart(), the Orders table, and the member's
 * main wallet. Shop helpers come from CartJobsTest, while local helpers open the address form, set
 * a cart quantity through its dialog, go from the cart to payment, and confirm the latest alert.
 * Each helper expects the screen the previous step left.
 */
package com.app.realvision;

import static com.app.realvision.CartJobsTest.badge;
import static com.app.realvision.CartJobsTest.cart;
import static com.app.realvision.CartJobsTest.cell;
import static com.app.realvision.CartJobsTest.destination;
import static com.app.realvision.CartJobsTest.openCart;
import static com.app.realvision.CartJobsTest.row;
import static com.app.realvision.CartJobsTest.shop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.realvision.utils.RetrofitInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Buy now, addresses, summary, payment from the wallet, thank you, orders, tracking, items. */
public class OrderJobsTest extends AppTest {
    @Test
    public void buyNowChooseAddressPayFromWalletAndTrackTheOrder() {
        MainActivity a = shop();
        // Tapping the cell itself opens the product page instead of adding to the cart.
        cell(a, 0).performClick();
        waitForText("Basmati Rice (1 kg)");
        click(a, R.id.buy_now_button);
        waitForText("2 addresses save");
        assertEquals(R.id.shippingListFragment, destination(a));
        // Buy now also writes the product to the cart with qty 1 before the address list opens.
        waitFor("rice in the cart", () -> cart().toString().equals("[{sizeid=1, qty=1}]"));
        waitFor("badge 1", () -> badge(a).equals("1"));
        // The first address starts checked, and tapping row 1 moves the single choice to it.
        assertTrue(radio(a, 0).isChecked());
        row(a, R.id.my_addresses_addresses_recyclerview, 1).performClick();
        idle();
        assertTrue(radio(a, 1).isChecked());
        assertFalse(radio(a, 0).isChecked());

        click(a, R.id.my_addresses_delivered_here_button);
        assertEquals(R.id.orderSummaryFragment, destination(a));
        assertEquals("Meena Kumar", text(a, R.id.my_addresses_fullname));
        // The summary shows the chosen second address, its parts joined by commas.
        assertEquals("MG Road,4 Rose Villa,Mumbai,Maharashtra", text(a, R.id.my_addresses_address));
        assertEquals("400001", text(a, R.id.my_addresses_pincode));
        assertEquals("Rs.135.0/-", text(a, R.id.total_cart_amount));
        click(a, R.id.cart_continue_button);
        // The payment screen shows the wallet balance, 5000.00 before any purchase.
        waitForText("Wallet (Rs:5000.00/-)");
        assertEquals("Meena Kumar", text(a, R.id.my_addresses_fullname));
        assertEquals("Rs.135.0/-", text(a, R.id.cart_total_price));

        // No choice, then each option that takes no payment.
        click(a, R.id.cart_continue_button);
        waitForText("Please Choose Payment Method?");
        // Each pass waits for the previous message to go before picking the next option; UPI,
        // debit card and cash on delivery all answer "Comming Soon".
        for (int option : new int[]{R.id.rbUPI, R.id.rbDebitCard, R.id.rbCOD}) {
            waitGone("Please Choose Payment Method?");
            waitGone("Comming Soon");
            click(a, option);
            // Choosing cash on delivery relabels Continue as "Order Place"; choosing the wallet
            // later shows "Continue" again.
            if (option == R.id.rbCOD) assertEquals("Order Place", text(a, R.id.cart_continue_button));
            click(a, R.id.cart_continue_button);
            waitForText("Comming Soon");
        }
        // Still only the one order the member already had, so none of the refused options wrote an
        // order.
        assertEquals(1, rows("SELECT * FROM Orders").size());

        click(a, R.id.rbWallet);
        assertEquals("Continue", text(a, R.id.cart_continue_button));
        click(a, R.id.cart_continue_button);
        confirm("Do you want to place order?");
        waitForText("Thank you! Your order has been placed.");
        Map<String, Object> order = rows("SELECT orderno, totalamount, paymentmode, daid FROM Orders WHERE userid=? ORDER BY id DESC", MEMBER).get(0);
        // The new order takes the next number, OD100002, and daid 2 is the second address chosen
        // above.
        assertEquals("{orderno=OD100002, totalamount=135.00, paymentmode=WALLET, daid=2}", order.toString());
        assertTrue(cart().isEmpty());
        // The wallet drops by the order total, 5000.00 − 135.00 = 4865.00, and the paid line
        // leaves the cart.
        assertEquals("4865.00", wallet(MEMBER, "main").toString());
        waitFor("badge hidden", () -> badge(a).isEmpty());

        // The thank-you screen's order detail button opens tracking for the new order.
        click(a, R.id.btnOrderDetail);
        waitForText("Meena Kumar");
        assertEquals(R.id.orderTrackingFragment2, destination(a));
        assertEquals("Rs.135.00/-", text(a, R.id.cart_total_price));
        assertEquals(",MG Road 4 Rose Villa Mumbai Maharashtra", text(a, R.id.shipping_detail_address));
    }

    @Test
    public void lowBalanceIsRefusedThenALowerQuantityIsPlacedAndShoppingContinues() {
        MainActivity a = shop();
        // Cell 1 is the 5 kg rice, stored as sizeid 2.
        cell(a, 1).findViewById(R.id.btnAddToCard).performClick();
        waitFor("badge 1", () -> badge(a).equals("1"));
        waitGone("Basmati Rice (5 kg) has been added to your cart.");
        openCart(a);
        quantity(a, "9");
        waitFor("quantity 9", () -> cart().toString().equals("[{sizeid=2, qty=9}]"));
        toPayment(a);
        // Nine units at 616 each make 5544, more than the 5000 wallet balance.
        assertEquals("Rs.5544.0/-", text(a, R.id.cart_total_price));
        click(a, R.id.rbWallet);
        click(a, R.id.cart_continue_button);
        confirm("Do you want to place order?");
        // The refusal changes nothing: no new order, the cart line still at qty 9 and the wallet
        // still at 5000.00.
        waitForText("Wallet Balance Insufficiant..!");
        assertEquals(1, rows("SELECT * FROM Orders").size());
        assertEquals("[{sizeid=2, qty=9}]", cart().toString());
        assertEquals("5000.00", wallet(MEMBER, "main").toString());

        // Three Backs go from payment through the summary and the address list to the cart.
        for (int i = 0; i < 3; i++) {
            a.onBackPressed();
            idle();
        }
        assertEquals(R.id.cartFragment, destination(a));
        quantity(a, "1");
        waitFor("quantity 1", () -> cart().toString().equals("[{sizeid=2, qty=1}]"));
        toPayment(a);
        click(a, R.id.rbWallet);
        click(a, R.id.cart_continue_button);
        confirm("Do you want to place order?");
        waitForText("Thank you! Your order has been placed.");
        // One unit costs 616, so the wallet ends at 5000.00 − 616.00 = 4384.00.
        assertEquals("4384.00", wallet(MEMBER, "main").toString());
        click(a, R.id.btnContinue);
        assertEquals(R.id.homeFragment, destination(a));
        // The paid order's screens are off the back stack: Back leaves the shop for the dashboard, not the payment.
        a.onBackPressed();
        idle();
        assertEquals(R.id.dashboardFragment2, destination(a));
    }

    @Test
    public void addAddressNamesEachEmptyRequiredFieldThenSavesAndLists() {
        MainActivity a = addressForm();
        assertEquals(R.id.addShippingAddressFragment, destination(a));
        // The form names the first empty field in this order, which matches ADDRESS_FIELDS, so
        // each save after filling one field shows the next message.
        String[] messages = {"Enter Locality,area or street", "Enter Flat no.,building name", "Enter Pincode", "Enter city name",
                "Enter state name", "Enter full name", "Enter mobile number"};
        for (int i = 0; i < messages.length; i++) {
            click(a, R.id.save_button);
            waitForText(messages[i]);
            // Fills only field i, so the next save reports field i + 1 until all are filled.
            type(a, ADDRESS_FIELDS[i], ADDRESS_VALUES[i]);
            waitGone(messages[i]);
        }
        click(a, R.id.save_button);
        // The saved address becomes row 2 of the list and the member's only ShippingAddress row
        // with an Id above 2.
        waitForText("3 addresses save");
        assertEquals(R.id.shippingListFragment, destination(a));
        assertEquals("Asha Rao | Gandhi Nagar,7 Sun Tower,Nashik,Maharashtra | 422002",
                texts(row(a, R.id.my_addresses_addresses_recyclerview, 2)));
        assertEquals("[{Name=Asha Rao, Mobile=9000000021, Locality=Gandhi Nagar, Building=7 Sun Tower, CityId=Nashik, StateId=Maharashtra, Pincode=422002}]",
                rows("SELECT Name, Mobile, Locality, Building, CityId, StateId, Pincode FROM ShippingAddress WHERE UserId=? AND Id>2", MEMBER).toString());
    }

    @Test
    public void aDoubleTapOnSaveOpensTheAddressListOnce() {
        MainActivity a = addressForm();
        for (int i = 0; i < ADDRESS_FIELDS.length; i++) type(a, ADDRESS_FIELDS[i], ADDRESS_VALUES[i]);
        // Two clicks with no idling between them send two saves before either reply arrives.
        a.findViewById(R.id.save_button).performClick();
        a.findViewById(R.id.save_button).performClick();
        // Waits until the shared OkHttp client has no running calls and both saves are stored as
        // rows.
        waitFor("both saves answered", () -> RetrofitInterface.client.dispatcher().runningCallsCount() == 0
                && rows("SELECT * FROM ShippingAddress WHERE UserId=? AND Id>2", MEMBER).size() == 2);
        // The count is left out of the text because the two saves change it.
        waitForText("addresses save");
        assertEquals(R.id.shippingListFragment, destination(a));
        a.onBackPressed();
        idle();
        // Back from the list returns to the form, so the list was opened once, not once per save.
        assertEquals(R.id.addShippingAddressFragment, destination(a));
    }

    @Test
    public void ordersListTracksAnOrderAndShowsItsItems() {
        MainActivity a = signedIn();
        bottomBar(a, R.id.ordersFragment2);
        waitForText("OD100001");
        // Row 0 is the member's existing order, which is packed and shipped but not delivered.
        View order = row(a, R.id.my_orders_recyclerview, 0);
        assertEquals("Order no:  | OD100001 | 01-04-2024 11:00 | Ravi Kumar, 12 Lotus Apartments, Park Street, Near City Mall, Pune, Maharashtra, 411001 | "
                + "Rs.410.00/- | Total BV:  | 44 | Status:  | Packed | View items", texts(order));

        order.performClick();
        waitForText("Near City Mall,Park Street 12 Lotus Apartments Pune Maharashtra");
        assertEquals(R.id.orderTrackingFragment, destination(a));
        assertEquals("01-04-2024 11:00", text(a, R.id.order_detail_ordered_date));
        assertEquals("02-04-2024 09:30", text(a, R.id.order_detail_packed_date));
        assertEquals("03-04-2024 15:00", text(a, R.id.order_detail_shipping_date));
        assertEquals("", text(a, R.id.order_detail_delivered_date));
        // Shipped but not delivered: the packed-to-shipping bar is full, the shipping-to-delivered
        // bar is empty and the delivered date is blank.
        assertEquals(100, ((ProgressBar) a.findViewById(R.id.order_detail_order_packed_shipping_progress)).getProgress());
        assertEquals(0, ((ProgressBar) a.findViewById(R.id.order_detail_order_packed_shipping_dlivered_progress)).getProgress());
        assertEquals("Ravi Kumar", text(a, R.id.shipping_detail_fullname));
        assertEquals("411001", text(a, R.id.shipping_detail_pincode));
        assertEquals("Rs.410.00/-", text(a, R.id.cart_total_price));

        a.onBackPressed();
        idle();
        // View items on the row, not the row itself, opens the items screen, which uses the same
        // my_orders_recyclerview id for its list.
        row(a, R.id.my_orders_recyclerview, 0).findViewById(R.id.btnView).performClick();
        waitForText("Butter Cookies (300 g)");
        assertEquals(R.id.orderItemsFragment, destination(a));
        // The items screen puts the order number in the toolbar title.
        assertEquals("OD100001", a.toolbar.getTitle().toString());
        // Each item line shows price, qty and their product: 2 × 135.00 = 270.00.
        assertEquals("Basmati Rice (1 kg) | Rs.135.00/- | Qty:2 | Total Rs.270.00/- | BV 30",
                texts(row(a, R.id.my_orders_recyclerview, 0)));
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.my_orders_recyclerview)).getAdapter().getItemCount());
    }

    /**
     * Parallel to ADDRESS_VALUES: index i of that array fills the field at index i here, in the
     * order the form checks them.
     */
    private static final int[] ADDRESS_FIELDS = {R.id.locality, R.id.flat_no, R.id.pincode, R.id.city_name, R.id.state_name, R.id.name, R.id.mobile};
    private static final String[] ADDRESS_VALUES = {"Gandhi Nagar", "7 Sun Tower", "422002", "Nashik", "Maharashtra", "Asha Rao", "9000000021"};

    /** From a product's Buy now, the address list's Add new: the empty address form. */
    private static MainActivity addressForm() {
        MainActivity a = shop();
        // Cell tap to the product page, Buy now to the address list, then Add new.
        cell(a, 0).performClick();
        waitForText("Basmati Rice (1 kg)");
        click(a, R.id.buy_now_button);
        waitForText("2 addresses save");
        click(a, R.id.tvAddNew);
        return a;
    }

    private static RadioButton radio(MainActivity a, int i) {
        // Each address row has its own radio button, and the checked one marks the chosen address.
        return row(a, R.id.my_addresses_addresses_recyclerview, i).findViewById(R.id.addresses_item_selected);
    }

    /** In the open cart: sets the first line's quantity through its dialog. */
    private static void quantity(MainActivity a, String qty) {
        row(a, R.id.cart_item_recyclerview, 0).findViewById(R.id.cart_product_qunatity).performClick();
        // idle() runs first so the quantity dialog exists before getLatestDialog() reads it.
        idle();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.quantity_number)).setText(qty);
        ShadowDialog.getLatestDialog().findViewById(R.id.quantity_ok_button).performClick();
        // Types the text, then presses OK; callers wait on cart() for the new qty to reach the
        // Cart table.
        idle();
    }

    /** From the open cart: Continue, deliver to the first address, Continue to payment. */
    private static void toPayment(MainActivity a) {
        click(a, R.id.cart_continue_button);
        // The first address, Ravi Kumar, starts checked and is used for delivery.
        waitForText("2 addresses save");
        click(a, R.id.my_addresses_delivered_here_button);
        assertEquals("Ravi Kumar", text(a, R.id.my_addresses_fullname));
        click(a, R.id.cart_continue_button);
        waitForText("Wallet (Rs:");
    }

    private static void confirm(String message) {
        // The latest dialog is taken to be the confirm alert, and its text is checked before the
        // positive button is pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
