/*
 * Checks that the networking screen lists the signed-in user's tiers, each with a member count and
 * an amount, and that the bottom total equals the sum of those amounts. It also checks that
 * tapping a tier starts the details screen, which lists that tier's members. Sign-in goes through
 * TestSupport and the screen is opened by the inherited open helper. Adapters are filled only
 * after the server answers, so each list is waited on before any row is read.
 */
package com.meldelia;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.meldelia.activity.MyNetworking;
import com.meldelia.activity.NetworkingDetails;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.AffiliateTierModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.meldelia.TestSupport.nextStarted;
import static com.meldelia.TestSupport.signIn;
import static com.meldelia.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Issue 6, job 1: the signed-in user's tiers with counts and the total; a tier opens its members.
 */
@RunWith(RobolectricTestRunner.class)
public class MyNetworkTest extends NetworkTestBase {

    /**
     * Asks the adapter for a fresh row view, with no view to recycle, and reads one TextView in
     * it. This reads a row even when the ListView has not laid it out. An id that is not a
     * TextView throws ClassCastException.
     */
    private static String cell(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void tiersWithTotalAndTierMembers() {
        signIn("5868", "alice@example.com", "secret123");
        assertEquals("101", AppConstant.USER_ID_VALUE);
        MyNetworking network = open(MyNetworking.class);
        ListView tiers = network.findViewById(R.id.listView);
        // The adapter is set only once the tiers have loaded, so a non-null adapter is the signal
        // that the data is in.
        TestSupport.waitUntil("tiers", () -> tiers.getAdapter() != null);

        // Alice (101): Bob and Carol below her, Dave below Bob, Erin below Dave
        assertEquals(3, tiers.getAdapter().getCount());
        assertEquals("Tier 1", cell(tiers, 0, R.id.tv_tier));
        assertEquals("2", cell(tiers, 0, R.id.tv_tier_count));
        assertEquals("1", cell(tiers, 1, R.id.tv_tier_count));
        assertEquals("1", cell(tiers, 2, R.id.tv_tier_count));
        // Each amount is shown as a number followed by " $". The loop checks that suffix, strips
        // it and adds the three numbers, for example "10.00 $" + "5.50 $" + "2.25 $" gives 17.75.
        double sum = 0;
        for (int i = 0; i < 3; i++) {
            String amount = cell(tiers, i, R.id.tv_tier_amount);
            assertTrue(amount, amount.endsWith(" $"));
            sum += Double.parseDouble(amount.replace(" $", ""));
        }
        String total = text(network, R.id.bottom_amount_textview);
        assertTrue(total, total.endsWith(" $"));
        // The 0.02 tolerance absorbs rounding of each displayed amount, so the check does not
        // depend on how many decimals are shown.
        assertEquals(sum, Double.parseDouble(total.replace(" $", "")), 0.02);

        // a tap on tier 1 opens its members
        tiers.getAdapter().getView(0, null, tiers).performClick();
        // The tap passes the tier model as a parcelable under "myNetworkingVO", with child code
        // "1" for the first tier, and the user id under "userID".
        Intent next = nextStarted(network);
        assertEquals(NetworkingDetails.class.getName(), className(next));
        assertEquals("1", ((AffiliateTierModel) next.getParcelableExtra("myNetworkingVO")).getChildcode());
        assertEquals("101", next.getStringExtra("userID"));

        // Building the details activity from the captured intent makes it read the same extras the
        // tap supplied.
        NetworkingDetails details = Robolectric.buildActivity(NetworkingDetails.class, next).setup().get();
        ListView members = details.findViewById(R.id.listView);
        TestSupport.waitUntil("members", () -> members.getAdapter() != null);
        assertEquals(2, members.getAdapter().getCount());
        assertEquals("Bob Brown", cell(members, 0, R.id.tv_member_name));
        assertEquals("BOB102", cell(members, 0, R.id.tv_member_code));
        assertEquals("Carol Clark", cell(members, 1, R.id.tv_member_name));
        assertTrue(cell(members, 1, R.id.tv_member_amount).endsWith(" $"));
    }
}
