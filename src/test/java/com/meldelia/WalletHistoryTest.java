/*
 * Drives the real wallet screen under Robolectric after the base class has signed in. It checks
 * the shown balance and the transaction list, then filters that list in three ways: through the
 * bottom sheet (by type and by a date range), through the screen's own From picker and through the
 * type spinner. It also checks reset and the refusals for a missing or reversed range. Every list
 * count comes from the RecyclerView adapter, and rows are read after the list is laid out at a
 * fixed size. One test calls the wallet token endpoint directly through the Retrofit service
 * instead of through a screen.
 */
package com.meldelia;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.TextView;

import com.meldelia.activity.MeldeliaWalletActivity;
import com.meldelia.api.WebServices;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.web.RetrofitHelper;
import com.meldelia.web.WebApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.HashMap;

import static com.meldelia.TestSupport.latestToast;
import static com.meldelia.TestSupport.row;
import static com.meldelia.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Job 1 of issue 7: balance and history, filters by type and date range, reset. */
@RunWith(RobolectricTestRunner.class)
public class WalletHistoryTest extends WalletTestBase {

    /**
     * Clicking the field opens a DatePickerDialog, which is then the latest dialog. Its month is
     * zero-based as in Calendar, so 9 means October. The positive button delivers the date to the
     * screen's listener, and idling the main looper runs whatever that listener posted before the
     * caller reads the field.
     */
    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * row lays the list out at 1080x1920 first, so position must be one whose row fits in that
     * height, because only laid-out rows have a view holder.
     */
    private static String typeOfRow(MeldeliaWalletActivity wallet, int position) {
        return ((TextView) row(wallet.findViewById(R.id.rvWalletTransaction), position).findViewById(R.id.tv_transaction_type)).getText().toString();
    }

    @Test
    public void balanceAndHistoryFilteredByTypeAndDates() {
        MeldeliaWalletActivity wallet = openWallet().get();
        // openWallet waits until WALLET_AMOUNT is filled, so it can be parsed here. The label is
        // only checked for its whole-dollar prefix: a balance of 1234.56 must show text starting
        // with $1234.
        double balance = Double.parseDouble(com.meldelia.constants.AppConstant.WALLET_AMOUNT);
        assertTrue(((TextView) wallet.findViewById(R.id.tv_wallet_available_balance_amount)).getText().toString()
                .startsWith("$" + String.format("%.0f", Math.floor(balance))));
        // At least four rows are needed so that the type and date filters can each show a strictly
        // smaller, non-empty list.
        int all = rows(wallet, R.id.rvWalletTransaction);
        assertTrue(all >= 4);
        assertTrue(shown(wallet.findViewById(R.id.lin_recy_header)));

        // sort button -> bottom sheet -> transaction type Debit
        wallet.findViewById(R.id.sortFab).performClick();
        // The sort button shows the filter sheet as the latest dialog, and choosing the
        // transaction radio reveals the type options inside it.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.radioTranscation).performClick();
        assertTrue(shown(sheet.findViewById(R.id.lin_sort_by_transcation)));
        sheet.findViewById(R.id.rdo_debit).performClick();
        sheet.findViewById(R.id.btn_sort_filter).performClick();
        int debits = rows(wallet, R.id.rvWalletTransaction);
        assertTrue(debits >= 1 && debits < all);
        for (int i = 0; i < debits; i++) {
            assertEquals("Debit", typeOfRow(wallet, i));
        }

        // date range 1 Oct 2026 .. 31 Oct 2026 of the seeded history
        wallet.findViewById(R.id.sortFab).performClick();
        sheet.findViewById(R.id.radioDate).performClick();
        // Month 9 with days 1 and 31 picks the whole of October of that year. The From label then
        // reads in day/month/year form, while row dates are checked below in year-month-day form.
        pickDate(sheet.findViewById(R.id.rel_from_date), 2026, 9, 1);
        pickDate(sheet.findViewById(R.id.rel_to_date), 2026, 9, 31);
        assertEquals("01/10/2026", ((TextView) wallet.findViewById(R.id.text_from_date)).getText().toString());
        sheet.findViewById(R.id.btn_sort_filter).performClick();
        int inOctober = rows(wallet, R.id.rvWalletTransaction);
        assertTrue(inOctober >= 2 && inOctober < all);
        for (int i = 0; i < inOctober; i++) {
            String date = ((TextView) row(wallet.findViewById(R.id.rvWalletTransaction), i).findViewById(R.id.tv_transaction_date)).getText().toString();
            assertTrue(date, date.startsWith("2026-10-"));
        }

        // reset shows the full history again
        sheet.findViewById(R.id.btn_sort_filter_reset).performClick();
        // Reset must bring back exactly the unfiltered count and clear the From label in the
        // sheet.
        assertEquals(all, rows(wallet, R.id.rvWalletTransaction));
        assertEquals("", ((TextView) sheet.findViewById(R.id.text_from_date)).getText().toString());
    }

    /** The screen's own From picker still offers days up to today once a day has been picked. */
    @Test
    public void fromPickerReachesTodayAfterAPick() {
        MeldeliaWalletActivity wallet = openWallet().get();
        pickDate(wallet.findViewById(R.id.rel_from_date), 2026, 9, 1);
        wallet.findViewById(R.id.rel_from_date).performClick();
        // Year times 1000 plus day of year names one calendar day as a single int, because day of
        // year never reaches 1000. The max date therefore only has to fall on today, whatever its
        // time of day: day 45 of year Y gives Y*1000+45.
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMaxDate());
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR) * 1000 + today.get(Calendar.DAY_OF_YEAR), max.get(Calendar.YEAR) * 1000 + max.get(Calendar.DAY_OF_YEAR));
    }

    /** The wallet token request through the Retrofit service. */
    @Test
    public void walletAuthThroughRetrofit() throws Exception {
        // The form is a password grant carrying the client id and secret read from shared
        // preferences, each empty if absent. execute() runs the call synchronously on the test
        // thread, and body() is the raw string.
        HashMap<String, String> form = new HashMap<>();
        form.put("grant_type", "password");
        form.put("client_id", SharedPreferencesManager.getStringValue(app, "client_id", ""));
        form.put("client_secret", SharedPreferencesManager.getStringValue(app, "client_secret", ""));
        String body = RetrofitHelper.getInstance().getRetrofit(app).create(WebApi.class).getWalletAuth(WebServices.XTRM_AUTH, form).execute().body();
        assertTrue(body, body.contains("access_token"));
    }

    @Test
    public void toDateBeforeFromDateIsRefused() {
        MeldeliaWalletActivity wallet = openWallet().get();
        int all = rows(wallet, R.id.rvWalletTransaction);
        wallet.findViewById(R.id.sortFab).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();

        // no From date yet: the To picker is not offered
        sheet.findViewById(R.id.rel_to_date).performClick();
        // The toast is read right after the click, so the refusal must be shown synchronously.
        assertEquals("Please select From date first", latestToast());

        // Month 10 is November and month 9 is October, so To falls before From. Apply must refuse,
        // keep the sheet open and leave the list at its full count.
        pickDate(sheet.findViewById(R.id.rel_from_date), 2026, 10, 20);
        pickDate(sheet.findViewById(R.id.rel_to_date), 2026, 9, 1);
        sheet.findViewById(R.id.btn_sort_filter).performClick();
        assertEquals("To date should be greater than From date", latestToast());
        assertTrue(sheet.isShowing());
        assertEquals(all, rows(wallet, R.id.rvWalletTransaction));
    }

    @Test
    public void spinnerFiltersCredits() {
        MeldeliaWalletActivity wallet = openWallet().get();
        int all = rows(wallet, R.id.rvWalletTransaction);
        android.widget.Spinner spinner = wallet.findViewById(R.id.spinner_transaction_type);
        // Index 1 of the type spinner is expected to be Credit. The filter applies through the
        // selection listener on the looper, hence the wait for a smaller list, and rows is re-read
        // on each loop pass.
        spinner.setSelection(1);
        TestSupport.waitUntil("credit filter", () -> rows(wallet, R.id.rvWalletTransaction) < all);
        for (int i = 0; i < rows(wallet, R.id.rvWalletTransaction); i++) {
            assertEquals("Credit", typeOfRow(wallet, i));
        }
        assertFalse(shown(wallet.findViewById(R.id.text_no_transaction)));
    }
}
