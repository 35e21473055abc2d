/*
 * Drives the main screen's dashboard under Robolectric: each test signs in a fixture account,
 * opens MainActivity through the base class and waits for the asynchronous load before asserting.
 * The tests cover the pie chart and its legend, the from/to date boxes, tapping a slice, the
 * wallet balance panel and the plain message shown when the dashboard is off. Dates go through the
 * real DatePickerDialog via pickDate, and the slice tap is sent as raw MotionEvents after a forced
 * layout. Some assertions read static AppConstant fields the activity writes (history_select_tab,
 * STARTDATE), so they hold only after the activity's handlers have run.
 */
package com.meldelia;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.meldelia.activity.LeadHistoryActivity;
import com.meldelia.activity.MainActivity;
import com.meldelia.constants.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.meldelia.TestSupport.latestToast;
import static com.meldelia.TestSupport.nextStarted;
import static com.meldelia.TestSupport.shown;
import static com.meldelia.TestSupport.signIn;
import static com.meldelia.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Issue 4, job 3: the dashboard's chart, date range and slice tap; the wallet panel; the message mode.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends MainScreenTestBase {

    /**
     * RecyclerView creates view holders only during layout, so the legend is measured and laid out
     * at a fixed size first; findViewHolderForAdapterPosition returns null for a position outside
     * the laid-out 400-pixel height, and the chained call would then throw.
     */
    private static String legendText(RecyclerView legend, int position) {
        legend.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        legend.layout(0, 0, 1080, 400);
        return ((TextView) legend.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text_legend_label)).getText().toString();
    }

    /**
     * Opens the picker by clicking the box, sets the date on the newest dialog and confirms it. As
     * in DatePickerDialog, the month counts from zero, so pickDate(box, 2026, 11, 1) shows month
     * 12 in the text field.
     */
    private static void pickDate(View box, int year, int month, int day) {
        box.performClick();
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, so the click must
        // have opened a DatePickerDialog or this cast fails.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the dialog hands the date over through the main looper
        TestSupport.waitUntil("date set", () -> !dialog.isShowing());
    }

    @Test
    public void chartShowsReferralsPerStatusNarrowedByDatesAndOpensHistory() {
        signIn("1004", "hana@example.com", "secret123");
        // MainActivity is opened only once the "tab_sold" title has loaded, because the legend
        // label is built from that title.
        waitForTitles("1004", "tab_sold");
        MainActivity main = openMain();
        PieChart chart = main.findViewById(R.id.chart);
        RecyclerView legend = main.findViewById(R.id.gvlabel);
        // The chart data and the legend adapter are set asynchronously; waiting on both keeps the
        // adapter from being null at the count check.
        TestSupport.waitUntil("chart", () -> chart.getData() != null && legend.getAdapter() != null);
        assertTrue(shown(chart));
        // one sold referral, named by the company's tab title
        assertEquals(1, legend.getAdapter().getItemCount());
        // The label is the tab title followed by the slice's count in parentheses.
        assertEquals("Installed (1)", legendText(legend, 0));

        // a range without her referral: the empty message
        pickDate(main.findViewById(R.id.LinStartDate), 2026, 11, 1);
        // Only the start date changes here, and the empty message appears once no referral falls
        // in the range.
        TestSupport.waitUntil("empty range", () -> shown(main.findViewById(R.id.txt_add_refferal_empty)));
        // Month index 11 from pickDate appears as 12, because the picker counts months from zero.
        assertEquals("2026-12-01", text(main, R.id.textStartDate));
        // the message scrolls fully into view
        TextView empty = main.findViewById(R.id.txt_add_refferal_empty);
        // Passing true as the immediate flag makes the scrolling parents jump rather than animate,
        // so the visible rectangle can be measured straight away.
        empty.requestRectangleOnScreen(new Rect(0, 0, empty.getWidth(), empty.getHeight()), true);
        Rect seen = new Rect();
        // The message passes only if its full height is on screen and at least one text line fits,
        // so a view collapsed to zero height cannot pass.
        assertTrue(empty.getGlobalVisibleRect(seen) && seen.height() == empty.getHeight() && seen.height() >= empty.getLineHeight());
        assertFalse(shown(chart));

        // a range around it: the chart again
        pickDate(main.findViewById(R.id.LinStartDate), 2026, 10, 1);
        // The end date is picked after the new start date, because an end date with no start date,
        // or one before the start date, is refused (see the next test).
        pickDate(main.findViewById(R.id.LinStartEndDate), 2026, 10, 30);
        TestSupport.waitUntil("range", () -> shown(chart));
        // Day 30 of month index 10 is shown as "-11-30", again because of the zero-based month.
        assertEquals("2026-11-30", text(main, R.id.textEndDate));

        // tapping the slice opens the history on the sold tab
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // The chart needs a real size before its slices have hit areas; 600 by 600 is forced with
        // EXACTLY specs.
        chart.layout(0, 0, 600, 600);
        // With a single entry the slice covers the whole circle, so any point inside it, such as
        // (300, 60) near the top edge, selects it; DOWN and UP at the same instant make a tap.
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 60, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, 60, 0));
        assertEquals(LeadHistoryActivity.class.getName(), className(nextStarted(main)));
        // The activity records the chosen history tab in a static field; "2" is the value expected
        // for the sold slice.
        assertEquals("2", AppConstant.history_select_tab);
    }

    @Test
    public void toDateBeforeAnyFromDateOrBeforeTheFromDateIsRefused() {
        signIn("1004", "hana@example.com", "secret123");
        MainActivity main = openMain();
        PieChart chart = main.findViewById(R.id.chart);
        TestSupport.waitUntil("chart", () -> chart.getData() != null);

        // With no start date chosen, the end box refuses to open and its text stays the
        // placeholder string.
        main.findViewById(R.id.LinStartEndDate).performClick();
        assertEquals("Please select from date", latestToast());
        assertEquals(main.getString(R.string.wallet_to_date), text(main, R.id.textEndDate));

        pickDate(main.findViewById(R.id.LinStartDate), 2026, 10, 10);
        // The end-date check compares against AppConstant.STARTDATE, so the test waits until the
        // start date has been stored there.
        TestSupport.waitUntil("from date", () -> !AppConstant.STARTDATE.isEmpty());
        // Day 1 comes before the chosen start day 10 of the same month, so the pick must be
        // refused.
        pickDate(main.findViewById(R.id.LinStartEndDate), 2026, 10, 1);
        // The refusal toast arrives after the dialog's date is delivered, so it is awaited rather
        // than asserted at once.
        TestSupport.waitUntil("refusal", () -> "The end date must not be before the start date".equals(latestToast()));
    }

    @Test
    public void walletPanelShowsTheBalanceFor5868() {
        signIn("5868", "alice@example.com", "secret123");
        MainActivity main = openMain();
        // The pattern requires a dollar amount with exactly two decimals, e.g. "Available Balance:
        // $ 12.50"; "$ 0.00" is excluded, so the wait lasts until a non-zero balance has been set.
        TestSupport.waitUntil("balance", () -> text(main, R.id.tvWalletAmount).matches("Available Balance: \\$ \\d+\\.\\d\\d")
                && !text(main, R.id.tvWalletAmount).endsWith(" 0.00"));
        // While the balance panel is on, the chart-showing container is visible and the hiding one
        // is not.
        assertTrue(shown(main.findViewById(R.id.llisShowPieChart)));
        assertFalse(shown(main.findViewById(R.id.llisHidePieChart)));
        main.findViewById(R.id.btnReferralHistoryMain).performClick();
        assertEquals(LeadHistoryActivity.class.getName(), className(nextStarted(main)));
    }

    @Test
    public void messageModeWhenTheDashboardIsOff() {
        signIn("4545", "olivia@example.com", "secret123");
        MainActivity main = openMain();
        // For this account the dashboard is off, so the test waits for the message container
        // instead of chart data.
        TestSupport.waitUntil("message", () -> shown(main.findViewById(R.id.rl_display_user_message)));
        assertTrue(text(main, R.id.tv_display_message).startsWith("Welcome to "));
        assertFalse(shown(main.findViewById(R.id.chart)));
        // The date-range row is hidden along with the chart, so no range can be picked in message
        // mode.
        assertFalse(shown(main.findViewById(R.id.ll_from_to_date_layout)));
    }
}
