/*
 * Robolectric tests of the wallet screens opened from the drawer: ledger history, transfers to
 * members, withdrawals, member top-ups, moves to the top-up wallet, bank fund requests with a
 * receipt upload, UPI add fund and mobile recharge. A test signs in, fills fields with type(),
 * clicks, and waits for the reply's text, then checks the screen and the database through rows(),
 * main() and topup(). PaidUpi stands in for the UPI library's payment call and answers with a
 * status kept in a static field, so a test that changes the status must set it back. settle()
 * gives replies time when nothing on screen changes, and find() looks through every window,
 * dialogs included.
 */
package com.app.realvision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shreyaspatil.EasyUpiPayment.EasyUpiPayment;
import com.shreyaspatil.EasyUpiPayment.listener.PaymentStatusListener;
import com.shreyaspatil.EasyUpiPayment.model.TransactionDetails;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

/** History, transfers, withdrawals, top-ups, fund requests, UPI add fund, recharges. */
public class WalletJobsTest extends AppTest {
    @Test
    public void walletHistoryListsTheLedgerNumbered() {
        MainActivity a = signedIn();
        drawer(a, R.id.walletFragment2);
        RecyclerView list = a.findViewById(R.id.recyclerView6);
        // Waits until both ledger rows are bound; each row is then read as one joined string.
        waitFor("ledger rows", () -> list.getChildCount() == 2);
        String first = texts(list.getChildAt(0)), second = texts(list.getChildAt(1));
        // Rows are numbered from 1; the first opening balance is the top-up wallet's 3000.00, the
        // second the main wallet's 5000.00.
        assertEquals("1 | Cr: | 3000.00 | Dr: | 0.00 | Opening Balance | Topup wallet opening balance | By: | admin | 06-01-2024 10:00", first);
        assertEquals("2 | Cr: | 5000.00 | Dr: | 0.00 | Opening Balance | Main wallet opening balance | By: | admin | 06-01-2024 10:00", second);
    }

    @Test
    public void leavingAWalletScreenBeforeItsReplyDoesNotCrash() {
        MainActivity a = signedIn();
        // Opens the wallet screen and moves on to top-up detail before its reply arrives.
        leaveBeforeReply(a, R.id.walletFragment2, R.id.topupDetailFragment);
        for (int screen : new int[]{R.id.topupDetailFragment, R.id.receivedFundFragment, R.id.fundTransferUserToUserReportFragment,
                R.id.withdrawlRequestReportFragment, R.id.rechargeHistoryFragment, R.id.fundTransferToTopupWalletFragment,
                R.id.transferFundToUserFragment, R.id.withdrawlFragment, R.id.fundFragment, R.id.topupFragment,
                R.id.addFundUPIFragment, R.id.rechargeFragment}) {
            // Each screen is left for the wallet screen, so every step starts from the same place.
            leaveBeforeReply(a, screen, R.id.walletFragment2);
        }
        // Replies that come after the screen has gone and still touch it: no records to report, the lists to choose from.
        for (int screen : new int[]{R.id.fundTransferUserToUserReportFragment, R.id.withdrawlRequestReportFragment,
                R.id.topupFragment, R.id.addFundUPIFragment}) {
            // Here the replies are let through after the screen has gone, so their handlers run
            // with no screen to update.
            leaveAndLetTheRepliesCome(() -> drawer(a, screen), () -> drawer(a, R.id.walletFragment2));
        }
        // Requests a screen's buttons start: a withdrawal and the two transfers (their replies reload the balance), the
        // member look-up of the top-up screen, a recharge and its operators.
        drawer(a, R.id.withdrawlFragment);
        // The amount and password are filled so the submit passes the checks and really sends.
        type(a, R.id.etWithdrawlAmount, "100");
        type(a, R.id.etPassword, TXN_PASSWORD);
        leaveAndLetTheRepliesCome(() -> click(a, R.id.btnSubmit), () -> drawer(a, R.id.walletFragment2));
        drawer(a, R.id.fundTransferToTopupWalletFragment);
        type(a, R.id.etAmount, "100");
        type(a, R.id.etPassword, TXN_PASSWORD);
        leaveAndLetTheRepliesCome(() -> click(a, R.id.btnFundAdd), () -> drawer(a, R.id.walletFragment2));
        drawer(a, R.id.transferFundToUserFragment);
        type(a, R.id.etTransferUserId, "RV10002");
        click(a, R.id.btnCheck);
        // The member name must be loaded first, since a transfer without it is refused with "Enter
        // Transfer Username".
        waitFor("member name", () -> text(a, R.id.etTransferUserName).equals("Sita Devi"));
        type(a, R.id.etWithdrawlAmount, "100");
        type(a, R.id.etPassword, TXN_PASSWORD);
        leaveAndLetTheRepliesCome(() -> click(a, R.id.btnSubmit), () -> drawer(a, R.id.walletFragment2));
        drawer(a, R.id.topupFragment);
        // On the top-up screen the member id goes into the field named etWithdrawlAmount.
        type(a, R.id.etWithdrawlAmount, "RV10003");
        leaveBeforeReply(() -> click(a, R.id.btnCheck), () -> drawer(a, R.id.walletFragment2));
        drawer(a, R.id.rechargeFragment);
        // Tapping Prepaid starts the operator request.
        leaveAndLetTheRepliesCome(() -> tap("Prepaid"), () -> drawer(a, R.id.walletFragment2));
        drawer(a, R.id.rechargeFragment);
        tap("Prepaid");
        Spinner operators = a.findViewById(R.id.operatorSpinner);
        // Three rows are expected; the recharge helper picks row 2.
        waitFor("operators", () -> operators.getCount() == 3);
        recharge(a, operators, "9876543210");
        // Confirms the recharge and leaves at once.
        leaveAndLetTheRepliesCome(() -> tap("YES"), () -> drawer(a, R.id.walletFragment2));
        // The requests still reached the server: one recharge, main wallet 5000 − 100 withdrawn −
        // 100 moved = 4800, and one transfer to RV10002.
        assertEquals(1, rows("SELECT * FROM Recharge WHERE UserId=?", MEMBER).size());
        assertEquals(new BigDecimal("4800.00"), main(MEMBER));
        assertEquals(1, rows("SELECT * FROM FundTransfer WHERE ToUserId='RV10002'").size());
    }

    @Test
    public void transferToMemberShowsInSenderReportAndReceiverList() {
        MainActivity a = signedIn();
        drawer(a, R.id.fundTransferUserToUserReportFragment);
        // The sender's report is empty before any transfer.
        waitForText("No Record Found");
        drawer(a, R.id.transferFundToUserFragment);
        waitFor("top-up wallet balance", () -> text(a, R.id.tvBalance).equals("3000.00"));
        type(a, R.id.etTransferUserId, "RV10002");
        click(a, R.id.btnCheck);
        waitFor("member name", () -> text(a, R.id.etTransferUserName).equals("Sita Devi"));
        type(a, R.id.etWithdrawlAmount, "500");
        type(a, R.id.etPassword, TXN_PASSWORD);
        click(a, R.id.btnSubmit);
        waitForText("Request Submited Successfull....!");
        // 3000.00 − 500 = 2500.00 once the reply reloads the balance.
        waitFor("lower balance", () -> text(a, R.id.tvBalance).equals("2500.00"));
        assertEquals(1, rows("SELECT * FROM FundTransfer WHERE FromUserId=? AND ToUserId='RV10002' AND Amount=500", MEMBER).size());
        // The receiver's top-up wallet ends at 500.00 after the transfer.
        assertEquals(new BigDecimal("500.00"), topup("RV10002"));

        drawer(a, R.id.fundTransferUserToUserReportFragment);
        RecyclerView sent = a.findViewById(R.id.recyclerView7);
        waitFor("report row", () -> sent.getChildCount() == 1);
        assertTrue(texts(sent), texts(sent).startsWith("1 | To: | RV10002 | Amount: | 500.00 | "));

        // A second signed-in activity as the receiver, to read the list from that side.
        MainActivity b = signedIn("RV10002", "Sita Devi");
        drawer(b, R.id.receivedFundFragment);
        RecyclerView received = b.findViewById(R.id.recyclerView7);
        waitFor("received row", () -> received.getChildCount() == 1);
        assertTrue(texts(received), texts(received).startsWith("1 | From: | RV10001 | Amount: | 500.00 | "));
    }

    @Test
    public void transferRefusesUnknownMemberWrongPasswordAndAmountOverBalance() {
        MainActivity a = signedIn();
        drawer(a, R.id.transferFundToUserFragment);
        waitFor("top-up wallet balance", () -> text(a, R.id.tvBalance).equals("3000.00"));
        type(a, R.id.etTransferUserId, "RV99999");
        click(a, R.id.btnCheck);
        // An unknown member id is refused with "Invalid Sponsor Id".
        waitForText("Invalid Sponsor Id");

        type(a, R.id.etTransferUserId, "RV10002");
        click(a, R.id.btnCheck);
        waitFor("member name", () -> text(a, R.id.etTransferUserName).equals("Sita Devi"));
        // Over the balance with a wrong password: a request sent would answer "Incorrect Transaction Password".
        type(a, R.id.etWithdrawlAmount, "3000.01");
        type(a, R.id.etPassword, "wrong");
        click(a, R.id.btnSubmit);
        // The balance check comes first, so the wrong password is never sent.
        waitForText("Account Balance Low,Please Enter Amount Less Than Or Equal To Account Balance");
        // Waits long enough for any reply that was sent, so the next check would see a password
        // error if one came.
        settle();
        assertFalse(shows("Incorrect Transaction Password"));

        type(a, R.id.etWithdrawlAmount, "500");
        click(a, R.id.btnSubmit);
        waitForText("Incorrect Transaction Password");

        type(a, R.id.etPassword, TXN_PASSWORD);
        // An amount of only "." is refused as "Enter Amount".
        type(a, R.id.etWithdrawlAmount, ".");
        click(a, R.id.btnSubmit);
        waitForText("Enter Amount");
        // An id edited after its check keeps no name of the member checked before, and takes a check of its own.
        type(a, R.id.etWithdrawlAmount, "500");
        type(a, R.id.etTransferUserId, "RV10003");
        assertEquals("", text(a, R.id.etTransferUserName));
        click(a, R.id.btnSubmit);
        waitForText("Enter Transfer Username");
        // All the refusals leave no transfer and the top-up wallet still at 3000.00.
        assertEquals(0, rows("SELECT * FROM FundTransfer").size());
        assertEquals(new BigDecimal("3000.00"), topup(MEMBER));
    }

    @Test
    public void withdrawalRequestShowsInTheWithdrawalReport() {
        MainActivity a = signedIn();
        drawer(a, R.id.withdrawlFragment);
        waitFor("main wallet balance", () -> text(a, R.id.tvBalance).equals("5000.00"));
        type(a, R.id.etWithdrawlAmount, ".");
        // The net amount follows the typed amount at once; "." counts as 0.0.
        assertEquals("0.0", text(a, R.id.tvNetWithdrawlAmount));
        type(a, R.id.etWithdrawlAmount, "1200");
        // No charges are taken off: 1200 typed gives a net 1200.0.
        assertEquals("1200.0", text(a, R.id.tvNetWithdrawlAmount));
        type(a, R.id.etPassword, "wrong");
        click(a, R.id.btnSubmit);
        waitForText("Incorrect Transaction Password");
        type(a, R.id.etPassword, TXN_PASSWORD);
        click(a, R.id.btnSubmit);
        waitForText("Request Submited Successfull....!");
        // 5000.00 − 1200 = 3800.00.
        waitFor("lower balance", () -> text(a, R.id.tvBalance).equals("3800.00"));
        assertEquals(1, rows("SELECT * FROM WithdrawlRequest WHERE UserId=? AND Amount=1200 AND Status='Pending'", MEMBER).size());

        drawer(a, R.id.withdrawlRequestReportFragment);
        RecyclerView report = a.findViewById(R.id.recyclerView7);
        waitFor("report row", () -> report.getChildCount() == 1);
        View row = report.getChildAt(0);
        assertEquals("1200.00", text(row, R.id.tvAmount));
        assertEquals("0.00", text(row, R.id.tvAdminCharge));
        assertEquals("0.00", text(row, R.id.tvTDSCharge));
        assertEquals("1200.00", text(row, R.id.tvNetAmount));
        // The date is written as day-month-year hours:minutes.
        assertTrue(text(row, R.id.tvMentionDate).matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d"));
        assertEquals("Pending", text(row, R.id.tvStatus));
    }

    @Test
    public void topUpMemberDebitsTheTopupWalletAndShowsInTopupDetail() {
        MainActivity a = signedIn();
        drawer(a, R.id.topupFragment);
        waitFor("top-up wallet balance", () -> text(a, R.id.tvBalance).equals("3000.00"));
        Spinner plans = a.findViewById(R.id.planSpinner);
        // Four plan rows; the plan at row 1 is worth 1000.00.
        waitFor("plans", () -> plans.getCount() == 4);
        type(a, R.id.etWithdrawlAmount, "RV10003");
        click(a, R.id.btnCheck);
        waitFor("member name", () -> text(a, R.id.tvUsername).equals("Amit Verma"));
        plans.setSelection(1);
        idle();
        assertEquals("Plan Amount: 1000.00", text(a, R.id.tvAmount));
        type(a, R.id.etPassword, TXN_PASSWORD);
        click(a, R.id.btnSubmit);
        tap("YES");
        waitForText("Topuped Successfull...!");
        assertEquals(1, rows("SELECT * FROM Topup WHERE UserId=? AND ActivateUserId='RV10003' AND TopupAmount=1000", MEMBER).size());
        // The member who got the top-up has Status "1" afterwards.
        assertEquals("1", rows("SELECT Status FROM UserDetail WHERE UserId='RV10003'").get(0).get("Status"));
        // 3000.00 − 1000 = 2000.00.
        assertEquals(new BigDecimal("2000.00"), topup(MEMBER));

        // A second top-up of the same id must be refused and leave the balance at 2000.00.
        type(a, R.id.etWithdrawlAmount, "RV10003");
        type(a, R.id.etPassword, TXN_PASSWORD);
        click(a, R.id.btnSubmit);
        tap("YES");
        waitForText("Topup Id Already Topuped..!");
        assertEquals(new BigDecimal("2000.00"), topup(MEMBER));

        drawer(a, R.id.topupDetailFragment);
        RecyclerView detail = a.findViewById(R.id.recyclerView9);
        waitFor("top-up row", () -> detail.getChildCount() == 1);
        assertTrue(texts(detail), texts(detail).startsWith("1 | User: | RV10003 | Amount: | 1000.00 | "));
    }

    @Test
    public void topUpRefusesEmptyIdAndWrongPassword() {
        MainActivity a = signedIn();
        drawer(a, R.id.topupFragment);
        Spinner plans = a.findViewById(R.id.planSpinner);
        waitFor("plans", () -> plans.getCount() == 4);
        // Check with an empty id is refused before anything is sent.
        click(a, R.id.btnCheck);
        waitForText("Enter Topup Id");

        // The id is not checked first; the wrong password alone must stop the top-up.
        type(a, R.id.etWithdrawlAmount, "RV10005");
        plans.setSelection(2);
        idle();
        type(a, R.id.etPassword, "wrong");
        click(a, R.id.btnSubmit);
        tap("YES");
        waitForText("Invailid Password");
        // No Topup row is stored.
        assertEquals(0, rows("SELECT * FROM Topup").size());
    }

    @Test
    public void moveToTopupWalletChangesBothBalances() {
        MainActivity a = signedIn();
        drawer(a, R.id.fundTransferToTopupWalletFragment);
        waitFor("main wallet balance", () -> text(a, R.id.tvWalletAmount).equals("5000.00"));
        type(a, R.id.etAmount, "750");
        type(a, R.id.etPassword, "wrong");
        click(a, R.id.btnFundAdd);
        waitForText("Password Incorrect");
        type(a, R.id.etPassword, TXN_PASSWORD);
        click(a, R.id.btnFundAdd);
        waitForText("Successfull..!");
        // 5000.00 − 750 = 4250.00 on main, and 3000.00 + 750 = 3750.00 on top-up.
        waitFor("lower balance", () -> text(a, R.id.tvWalletAmount).equals("4250.00"));
        assertEquals(new BigDecimal("4250.00"), main(MEMBER));
        assertEquals(new BigDecimal("3750.00"), topup(MEMBER));
    }

    @Test
    public void fundRequestUploadsTheReceiptAndStoresTheRequest() throws Exception {
        MainActivity a = signedIn();
        drawer(a, R.id.fundFragment);
        waitFor("main wallet balance", () -> text(a, R.id.tvAccountBalance).equals("5000.00"));
        // Submit with no bank chosen asks for one.
        click(a, R.id.btnSubmit);
        waitForText("Choose Bank Detail");

        click(a, R.id.btnViewAccountDetail);
        // The accounts list opens in a dialog window, so find() is used instead of the activity.
        RecyclerView accounts = (RecyclerView) find(R.id.recyclerView2);
        waitFor("company accounts", () -> accounts.getChildCount() == 2);
        // The second account row; the stored request later carries BankId "2".
        accounts.getChildAt(1).performClick();
        idle();
        assertTrue(text(a, R.id.tvDetail), text(a, R.id.tvDetail).contains("City Cooperative Bank"));
        // Picking an account closes the list.
        assertFalse(accounts.isShown());

        // The first tap asks for storage permission; after it is granted, the second tap opens the
        // image picker.
        click(a, R.id.btnChooseReciept);
        ShadowActivity shadow = shadowOf(a);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a, R.id.btnChooseReciept);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        // Real image bytes, so the stored upload can be compared byte by byte.
        byte[] receipt = Files.readAllBytes(Paths.get("stubs/server/images/p1.png"));
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A41");
        // The shadow resolver returns these bytes for the picked URI, so the app reads the receipt
        // from it.
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(receipt));
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();

        type(a, R.id.etAmount, "2500");
        type(a, R.id.etTransactionId, "UTR778899");
        tap("NEFT");
        click(a, R.id.btnSubmit);
        waitForText("Request Successfull...!");
        List<Map<String, Object>> requests = rows("SELECT * FROM DepositRequest");
        assertEquals(1, requests.size());
        Map<String, Object> r = requests.get(0);
        assertEquals(MEMBER, r.get("UserId"));
        assertEquals(new BigDecimal("2500.00"), r.get("Amount"));
        assertEquals("NEFT", r.get("PaymentMode"));
        assertEquals("UTR778899", r.get("TransactionId"));
        assertEquals("2", r.get("BankId"));
        assertEquals("Pending", r.get("Status"));
        // The request's img column names the upload, and the stored data must match the picked
        // file.
        Map<String, Object> upload = rows("SELECT * FROM Upload WHERE photoname=?", r.get("img")).get(0);
        assertTrue(java.util.Arrays.equals(receipt, (byte[]) upload.get("data")));
    }

    @Test
    public void addFundByUpiUnpaidMakesNoDeposit() {
        MainActivity a = openUpi();
        // With no UPI id chosen, the request is refused first.
        click(a, R.id.btnFundAdd);
        waitForText("Select UPI");
        // Without the PaidUpi shadow, this payment is expected to end as cancelled.
        payByUpi(a, 1);
        waitForText("Transaction cancelled..");
        idle();
        // A cancelled payment stores no deposit and leaves main at 5000.00.
        assertEquals(0, rows("SELECT * FROM DepositRequest").size());
        assertEquals(new BigDecimal("5000.00"), main(MEMBER));
    }

    @Test
    @Config(shadows = WalletJobsTest.PaidUpi.class)
    public void addFundByUpiPaidIsStoredApprovedAndCredited() {
        MainActivity a = openUpi();
        payByUpi(a, 2);
        waitForText("Request Approved...!");
        Map<String, Object> r = rows("SELECT * FROM DepositRequest").get(0);
        assertEquals(new BigDecimal("100.00"), r.get("Amount"));
        assertEquals("UPI", r.get("PaymentMode"));
        // For UPI the img column holds the UPI id of row 2, and TransactionId holds the id PaidUpi
        // returns.
        assertEquals("shop@okbank", r.get("img"));
        assertEquals("UPI123456789", r.get("TransactionId"));
        assertEquals("Approved", r.get("Status"));
        // An approved request credits main: 5000.00 + 100 = 5100.00.
        assertEquals(new BigDecimal("5100.00"), main(MEMBER));
    }

    @Test
    @Config(shadows = WalletJobsTest.PaidUpi.class)
    public void addFundByUpiFailedMakesNoDeposit() {
        // The status is static, so it is set back in finally; otherwise later tests in the same
        // run would see FAILURE.
        PaidUpi.status = "FAILURE";
        try {
            MainActivity a = openUpi();
            payByUpi(a, 2);
            waitForText("Failed to complete transaction");
            settle();
            assertEquals(0, rows("SELECT * FROM DepositRequest").size());
            assertEquals(new BigDecimal("5000.00"), main(MEMBER));
        } finally {
            PaidUpi.status = "SUCCESS";
        }
    }

    @Test
    public void aChoiceNotLoadedOrLeftOnItsFirstRowIsAskedFor() {
        MainActivity a = signedIn();
        // The lists fail to load, as with a lost network, and the user stays on the screen.
        leaveBeforeReply(() -> drawer(a, R.id.addFundUPIFragment), () -> { });
        type(a, R.id.etAmount, "100.00");
        click(a, R.id.btnFundAdd);
        waitForText("Select UPI");
        leaveBeforeReply(() -> drawer(a, R.id.topupFragment), () -> { });
        type(a, R.id.etWithdrawlAmount, "RV10003");
        type(a, R.id.etPassword, TXN_PASSWORD);
        click(a, R.id.btnSubmit);
        waitForText("Select Plan");
        drawer(a, R.id.rechargeFragment);
        leaveBeforeReply(() -> tap("Prepaid"), () -> { });
        // With no operators loaded, Recharge now asks for an operator.
        click(a, R.id.btnRechargeNow);
        waitForText("Select Operator");
        // The operator list loads but stays on its "Select Operator" row.
        tap("Postpaid");
        Spinner operators = a.findViewById(R.id.operatorSpinner);
        waitFor("operators", () -> operators.getCount() == 3);
        type(a, R.id.etNumber, "9876543210");
        type(a, R.id.etRechargeAmount, "199");
        type(a, R.id.etPassword, TXN_PASSWORD);
        // The operator is left on row 0, so no confirmation dialog may open and no recharge may be
        // stored.
        click(a, R.id.btnRechargeNow);
        settle();
        assertNull(find("Are you sure?"));
        assertEquals(0, rows("SELECT * FROM Recharge").size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rechargeSendsTheRequestAndShowsInRechargeHistory() {
        MainActivity a = signedIn();
        drawer(a, R.id.rechargeFragment);
        waitFor("top-up wallet balance", () -> text(a, R.id.tvBalance).equals("3000.00"));
        tap("Prepaid");
        Spinner operators = a.findViewById(R.id.operatorSpinner);
        waitFor("operators", () -> operators.getCount() == 3);
        // Row 2 of the operator list is Beta Mobile; its key BM shows in the stored recharge.
        assertEquals("Beta Mobile", text(operators.getAdapter().getView(2, null, operators), R.id.tv_name));
        // A 9-digit number is refused before the confirmation.
        recharge(a, operators, "987654321");
        waitForText("Invalid Mobile Number");
        type(a, R.id.etNumber, "9876543210");
        click(a, R.id.btnRechargeNow);
        tap("YES");
        waitFor("result dialog", () -> find(R.id.tvMessage) != null);
        assertEquals("Success", ((TextView) find(R.id.tvMessage)).getText().toString());
        ImageView icon = (ImageView) find(R.id.imgRecharge);
        // NATIVE graphics give real pixels. The pixel at (24, 24) of the checkmark resource is the
        // reference colour.
        int tick = BitmapFactory.decodeResource(a.getResources(), R.drawable.checkmark).getPixel(24, 24);
        // The icon counts as the success image only when the centre pixel of its bitmap matches
        // the checkmark's reference pixel.
        waitFor("success icon", () -> icon.getDrawable() instanceof BitmapDrawable && centre(icon) == tick);
        assertEquals(1, rows("SELECT * FROM Recharge WHERE UserId=? AND RechargeMobile='9876543210' AND RechargeAmount=199 AND SPKey='BM' AND Type='M'", MEMBER).size());
        // 3000.00 − 199 = 2801.00.
        assertEquals(new BigDecimal("2801.00"), topup(MEMBER));
        tap("Close");

        drawer(a, R.id.rechargeHistoryFragment);
        RecyclerView history = a.findViewById(R.id.recyclerView8);
        waitFor("history row", () -> history.getChildCount() == 1);
        assertTrue(texts(history), texts(history).matches("1 \\| RV10001 \\| Mobile: \\| 9876543210 \\| Amount: \\| 199.00 \\| .* \\| Success"));
    }

    /** Test-only payment: the UPI app answers with this status (paid unless a test says otherwise), with a transaction id. */
    @Implements(EasyUpiPayment.class)
    public static class PaidUpi {
        /**
         * Shared by every instance and read when the payment starts; the failure test sets it and
         * then restores "SUCCESS".
         */
        static String status = "SUCCESS";
        /**
         * Set by the app through setPaymentStatusListener before startPayment uses it.
         */
        PaymentStatusListener listener;

        @Implementation
        protected void setPaymentStatusListener(PaymentStatusListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void startPayment() {
            // The answer is posted to the main looper, so it arrives after startPayment returns,
            // when the test next idles.
            new Handler(Looper.getMainLooper()).post(() -> {
                // The details come first, with the fixed transaction id, then success or failure
                // by status.
                listener.onTransactionCompleted(new TransactionDetails("UPI123456789", status));
                if (status.equals("SUCCESS")) listener.onTransactionSuccess();
                else listener.onTransactionFailed();
            });
        }
    }

    /** Recharges this number by 199 with the third operator row, as far as the tap on Recharge now. */
    private static void recharge(MainActivity a, Spinner operators, String number) {
        // Row 2 is the third row, the operator the recharge tests expect.
        operators.setSelection(2);
        idle();
        type(a, R.id.etNumber, number);
        type(a, R.id.etRechargeAmount, "199");
        type(a, R.id.etPassword, TXN_PASSWORD);
        click(a, R.id.btnRechargeNow);
    }

    /** Pays 100.00 to the UPI id of this row. */
    private static void payByUpi(MainActivity a, int row) {
        ((Spinner) a.findViewById(R.id.upiSpinner)).setSelection(row);
        idle();
        type(a, R.id.etAmount, "100.00");
        click(a, R.id.btnFundAdd);
    }

    /**
     * Waits until the UPI spinner has its three rows, so payByUpi can pick row 1 or 2.
     */
    private static MainActivity openUpi() {
        MainActivity a = signedIn();
        drawer(a, R.id.addFundUPIFragment);
        waitFor("UPI ids", () -> ((Spinner) a.findViewById(R.id.upiSpinner)).getCount() == 3);
        return a;
    }

    /**
     * Reads the pixel at the centre of the drawable's bitmap; it works only when the drawable is a
     * BitmapDrawable.
     */
    private static int centre(ImageView view) {
        android.graphics.Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Lets a reply that is on its way arrive. */
    private static void settle() {
        // Thirty rounds of idle() and a 10 ms sleep, about 0.3 s, let a reply from another thread
        // be posted and run.
        for (int i = 0; i < 30; i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Reads the top-up wallet balance through wallet().
     */
    private static BigDecimal topup(String user) {
        return wallet(user, "topup");
    }

    /**
     * Reads the main wallet balance through wallet().
     */
    private static BigDecimal main(String user) {
        return wallet(user, "main");
    }

    /** The view with this id in the topmost window that has it (dialogs included). */
    private static View find(int id) {
        // Walks the windows from last to first and returns the first shown match, or null if none
        // is shown.
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            View v = w.get(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }
}
