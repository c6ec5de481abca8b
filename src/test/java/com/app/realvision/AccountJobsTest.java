/*
 * Drives the account screens end to end against the server that AppTest starts and resets:
 * password sign-in, sign-up with sponsor lookup, phone sign-in by code, logout, sharing, and
 * profile viewing and editing. Each test acts through the views with type, click, drawer and
 * bottomBar, waits for visible text, then checks the stored User values, the next started
 * activity, the texts on screen or the server's rows queried with SQL. Private helpers fill the
 * sign-in and sign-up forms, read the sent code from the log, tap a profile row's edit button and
 * build the expected profile text.
 */
package com.app.realvision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.app.realvision.utils.User;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Sign-in, sign-up with its confirmation, phone sign-in, logout, share, profile and its editing. */
public class AccountJobsTest extends AppTest {

    @Test
    public void signInOpensMainWithTheMemberInTheDrawer() {
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        MainActivity main = signIn(auth, MEMBER, PASSWORD);
        // The header texts are joined in view order, username first and member id second.
        assertEquals("Ravi Kumar | RV10001", texts(header(main)));
    }

    @Test
    public void signInRejectsAnEmptyIdAndAWrongPassword() {
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // A password with no id must fail on the id check before any credential check.
        type(auth, R.id.etSignInPassword, PASSWORD);
        click(auth, R.id.btnSignInLogin);
        waitForText("Enter Login Id");
        type(auth, R.id.etSingInUserId, MEMBER);
        type(auth, R.id.etSignInPassword, "wrong1");
        click(auth, R.id.btnSignInLogin);
        waitForText("Invalid Login Credential..!");
        // No activity started and no name stored, so a rejected sign-in leaves the app signed out.
        assertNull(shadowOf(auth).getNextStartedActivity());
        assertEquals("", new User(context()).getName());
    }

    @Test
    public void signUpShowsTheNewAccountAndTheNewMemberSignsIn() {
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        click(auth, R.id.tvSignInRegisterNow);
        type(auth, R.id.etSingUpSponsorId, "RV10002");
        // btnCheck looks up the sponsor; the rest of the form is filled only after the sponsor
        // name appears.
        click(auth, R.id.btnCheck);
        waitFor("sponsor name", () -> text(auth, R.id.etSignUpSponsorName).equals("Sita Devi"));
        fillSignUp(auth, "9000000099", "secret1");
        click(auth, R.id.btnSignUpRegisterNow);
        // The confirmation screen is ready once its Transaction Password caption shows.
        waitForText("Transaction Password");

        // Mobile is the lookup key because the new UserId is assigned by the server.
        List<Map<String, Object>> row = rows("SELECT UserId, SponserId, UserName, Address, Password, TransactionPassword "
                + "FROM UserDetail WHERE Mobile=?", "9000000099");
        // Exactly one row proves the sign-up was stored once.
        assertEquals(1, row.size());
        Map<String, Object> u = row.get(0);
        // With the five seeded rows, the new member gets RV10006.
        assertEquals("RV10006", u.get("UserId"));
        assertEquals(List.of("RV10002", "Asha Patel", "5 River Road", "secret1"),
                List.of(u.get("SponserId"), u.get("UserName"), u.get("Address"), u.get("Password")));
        // TransactionPassword is generated by the server, so the expected text takes it from the
        // stored row rather than from a fixed value.
        assertEquals("User Id | RV10006 | Password | secret1 | Transaction Password | " + u.get("TransactionPassword")
                        + " | User Name | Asha Patel | Sponsor Id | RV10002 | Sponsor Name | Sita Devi",
                texts(auth.findViewById(R.id.recyclerView)));

        // btnLogin returns to the sign-in form, where the new credentials must work.
        click(auth, R.id.btnLogin);
        MainActivity main = signIn(auth, "RV10006", "secret1");
        assertEquals("Asha Patel | RV10006", texts(header(main)));
    }

    @Test
    public void signUpRejectsAnUnknownSponsorAMismatchedPasswordAndAKnownMobile() {
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        click(auth, R.id.tvSignInRegisterNow);
        type(auth, R.id.etSingUpSponsorId, "RV99999");
        click(auth, R.id.btnCheck);
        waitForText("Invalid sponsor id");
        // An unknown sponsor must leave the name field empty.
        assertEquals("", text(auth, R.id.etSignUpSponsorName));

        type(auth, R.id.etSingUpSponsorId, MEMBER);
        click(auth, R.id.btnCheck);
        waitFor("sponsor name", () -> text(auth, R.id.etSignUpSponsorName).equals("Ravi Kumar"));
        // 9000000002 already belongs to a seeded member, so once the password mismatch is fixed
        // the mobile check fails.
        fillSignUp(auth, "9000000002", "secret1");
        // Only the confirmation differs, so the mismatch check is the one exercised.
        type(auth, R.id.etSignUpConfirmPassword, "secret2");
        click(auth, R.id.btnSignUpRegisterNow);
        waitForText("Confirm Password Not Match");
        type(auth, R.id.etSignUpConfirmPassword, "secret1");
        click(auth, R.id.btnSignUpRegisterNow);
        waitForText("Mobile No Already Exist");
        // Still the five seeded rows: neither rejected attempt stored a member.
        assertEquals(5L, ((Number) rows("SELECT COUNT(*) AS n FROM UserDetail").get(0).get("n")).longValue());
        // The sign-up form is still shown, not the confirmation.
        assertNotNull(auth.findViewById(R.id.btnSignUpRegisterNow));
    }

    @Test
    public void phoneSignInWithTheSentCodeOpensMainForThatNumber() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        String code = requestCode(auth);
        type(auth, R.id.etVerifyOTP, code);
        click(auth, R.id.btnVerifyOTP);
        // The phone screen finishing marks the hand-off to MainActivity.
        waitFor("MainActivity", auth::isFinishing);
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Phone sign-in stores the number with its +91 prefix as the name.
        assertEquals("+919876543210", new User(context()).getName());
        // Robolectric only records the started Intent, so MainActivity is built from it here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("+919876543210", texts(header(main)));
    }

    @Test
    public void phoneSignInRejectsAnEmptyAShortAndAWrongCode() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        String code = requestCode(auth);
        click(auth, R.id.btnVerifyOTP);
        waitForText("Blank Field can not be processed");
        // Dropping the first digit leaves five digits, a length the screen rejects before checking
        // the code.
        type(auth, R.id.etVerifyOTP, code.substring(1));
        click(auth, R.id.btnVerifyOTP);
        waitForText("Invalid OTP");
        // A six-digit code that is certainly wrong: add one and wrap, so 123456 becomes 123457 and
        // 999999 becomes 000000; %06d keeps the leading zeros.
        type(auth, R.id.etVerifyOTP, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        click(auth, R.id.btnVerifyOTP);
        waitForText("Sign Failed");
        assertNull(shadowOf(auth).getNextStartedActivity());
        assertEquals("", new User(context()).getName());
    }

    @Test
    public void logoutOpensSignInAndForgetsTheMember() {
        MainActivity main = signedIn();
        drawer(main, R.id.logout);
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Both stored values must be empty after logout, not only the name.
        assertEquals("", new User(context()).getName());
        assertEquals("", new User(context()).getUsername());
    }

    @Test
    public void shareOffersTheReferralLinkOfTheMember() {
        MainActivity main = signedIn();
        drawer(main, R.id.share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the link's end is checked; it must carry the member id as userid.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("registration.aspx?userid=RV10001"));
    }

    @Test
    public void profileShowsTheMembersRowsAsTheServerHoldsThem() {
        MainActivity main = signedIn();
        bottomBar(main, R.id.profileFragment);
        // IFSC Code is the last caption, so its presence means the list has been filled.
        waitForText("IFSC Code");
        // The whole list, captions and values, is compared with the row the server holds.
        assertEquals(expectedProfile(MEMBER), texts(main.findViewById(R.id.recyclerView3)));
    }

    @Test
    public void editingAProfileFieldStoresItAndCloseLeavesItAlone() {
        MainActivity main = signedIn();
        bottomBar(main, R.id.profileFragment);
        waitForText("IFSC Code");
        editRow(main, "Address");
        // The edit field opens with the current value.
        assertEquals("12 Park Street", text(main, R.id.etEdit));
        type(main, R.id.etEdit, "changed");
        // Close must discard the typed text, so the list still shows the old address.
        click(main, R.id.btnClose);
        waitForText("IFSC Code");
        assertTrue(texts(main.findViewById(R.id.recyclerView3)).contains("Address | 12 Park Street"));

        editRow(main, "Address");
        // A comma and an apostrophe check that such characters reach the database intact.
        type(main, R.id.etEdit, "Flat 2, O'Neil House");
        click(main, R.id.btnDone);
        waitForText("Edited Successfull..!");
        waitForText("Address | Flat 2, O'Neil House");
        assertEquals("Flat 2, O'Neil House", rows("SELECT Address FROM UserDetail WHERE UserId=?", MEMBER).get(0).get("Address"));
        // The whole list still matches the row, so no other field changed.
        assertEquals(expectedProfile(MEMBER), texts(main.findViewById(R.id.recyclerView3)));
    }

    @Test
    public void leavingTheEditScreenBeforeItsReplyDoesNotCrash() {
        MainActivity main = signedIn();
        bottomBar(main, R.id.profileFragment);
        waitForText("IFSC Code");
        editRow(main, "Address");
        // Done is tapped and the profile left while the server holds the reply; the failed request
        // must not crash the screen that is gone.
        leaveBeforeReply(() -> click(main, R.id.btnDone), () -> bottomBar(main, R.id.dashboardFragment2));

        // Returning to the profile shows the app survived the first case.
        bottomBar(main, R.id.profileFragment);
        waitForText("IFSC Code");
        editRow(main, "Address");
        type(main, R.id.etEdit, "5 Lake View");
        // This time the reply does come, once the screen is gone.
        leaveAndLetTheRepliesCome(() -> click(main, R.id.btnDone), () -> bottomBar(main, R.id.dashboardFragment2));
        // The late reply still stored the new value, though its screen was gone.
        assertEquals("5 Lake View", rows("SELECT Address FROM UserDetail WHERE UserId=?", MEMBER).get(0).get("Address"));
    }

    /**
     * Fills the form, waits for the auth screen to finish, checks that MainActivity was requested
     * and the id stored, then builds that MainActivity from the Intent.
     */
    private static MainActivity signIn(Activity auth, String id, String password) {
        type(auth, R.id.etSingInUserId, id);
        type(auth, R.id.etSignInPassword, password);
        click(auth, R.id.btnSignInLogin);
        waitFor("MainActivity", auth::isFinishing);
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, new User(context()).getName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * Fills every sign-up field but the sponsor, with the confirmation equal to the password;
     * tests overwrite one field afterwards to make a single check fail.
     */
    private static void fillSignUp(Activity auth, String mobile, String password) {
        type(auth, R.id.etSignUpUsername, "Asha Patel");
        type(auth, R.id.etSignUpMobile, mobile);
        type(auth, R.id.etSignUpAddress, "5 River Road");
        type(auth, R.id.etSignUpCreatePassword, password);
        type(auth, R.id.etSignUpConfirmPassword, password);
    }

    /** Types a number on the phone screen, asks for the code, and reads the code the stand-in logged. */
    private static String requestCode(Activity auth) {
        type(auth, R.id.etMobileNo, "9876543210");
        click(auth, R.id.btnGetOTP);
        // The code field appearing means the request was sent.
        waitFor("OTP screen", () -> auth.findViewById(R.id.etVerifyOTP) != null);
        // The last PhoneAuth entry belongs to this request.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuth");
        // The message must end in six digits, which are captured; a message ending in 482913
        // yields "482913".
        Matcher m = Pattern.compile("SMS to \\+919876543210: .*(\\d{6})$").matcher(logs.get(logs.size() - 1).msg);
        // The message itself is the failure text, so a mismatch shows what was logged.
        assertTrue(logs.get(logs.size() - 1).msg, m.matches());
        return m.group(1);
    }

    private static View header(MainActivity main) {
        // Header view 0 of the drawer holds the member's name and id.
        return ((NavigationView) main.findViewById(R.id.navgationView)).getHeaderView(0);
    }

    /** Taps the edit pencil of the profile row with this caption. */
    private static void editRow(Activity activity, String caption) {
        ViewGroup list = activity.findViewById(R.id.recyclerView3);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows render as caption | value, so caption plus separator picks the row without
            // matching a longer caption that starts the same way.
            if (texts(row).startsWith(caption + " | ")) {
                row.findViewById(R.id.imgEdit).performClick();
                // idle runs the click's work before the wait starts polling.
                idle();
                waitFor("edit screen", () -> activity.findViewById(R.id.etEdit) != null);
                return;
            }
        }
        throw new AssertionError("no row " + caption);
    }

    /** The profile rows (caption | value, empty values left out) from the member's UserDetail row. */
    private static String expectedProfile(String id) {
        // The SELECT's column order must match captions, because values are paired with captions
        // by position.
        Map<String, Object> u = rows("SELECT SponserId, UserName, Email, Gender, Address, Pincode, NomineeName, NomineeRelation, "
                + "AccountNo, AccountHolderName, IFSCCode FROM UserDetail WHERE UserId=?", id).get(0);
        String[] captions = {"Sponsor Id", "User Name", "E-Mail Id", "Gender", "Address", "Pin Code", "Nominee Name",
                "Nominee Relation", "Account Number", "Account Holder Name", "IFSC Code"};
        // The screen shows User Id and the id first, before the row's columns.
        List<String> out = new ArrayList<>(List.of("User Id", id));
        int i = 0;
        // Relies on the row map keeping column order; any other order would pair values with the
        // wrong captions.
        for (Object v : u.values()) {
            out.add(captions[i++]);
            // An empty value adds only its caption, matching collect, which leaves empty texts
            // out. A NULL column gives "null", which is not empty and so is expected as text.
            if (!String.valueOf(v).isEmpty()) out.add(String.valueOf(v));
        }
        // For RV10001 with an empty Email this gives "User Id | RV10001 | Sponsor Id | … | E-Mail
        // Id | Gender | …".
        return String.join(" | ", out);
    }
}
