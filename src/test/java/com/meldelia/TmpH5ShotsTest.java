package com.meldelia;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.meldelia.activity.AddLeadActivity;
import com.meldelia.activity.LeadHistoryActivity;
import com.meldelia.activity.MonitoringActivity;
import com.meldelia.activity.ShareActivity;
import com.meldelia.activity.NotesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Throwaway: pictures of the referral screens for a look. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpH5ShotsTest extends ReferralTestBase {
    @Override
    protected String companyCode() {
        return "5868";
    }

    @Override
    protected String email() {
        return "alice@example.com";
    }

    private static void save(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("/tmp/h5shot_" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    @Test
    public void shots() throws Exception {
        save(openChooserFromAddIcon(), "chooser");
        AddLeadActivity form = openFormFor(1);
        save(form, "form");
        LeadHistoryActivity history = Robolectric.buildActivity(LeadHistoryActivity.class).setup().get();
        TestSupport.waitUntil("tabs", () -> history.<android.support.design.widget.TabLayout>findViewById(R.id.tabs).getTabCount() == 5);
        save(history, "history");
        com.meldelia.constants.AppConstant.selectLead = com.meldelia.constants.AppConstant.unverifiedList.get(1);
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class).setup().get();
        TestSupport.waitUntil("notes", () -> notes.<android.support.v7.widget.RecyclerView>findViewById(R.id.products_list).getAdapter() != null || notes.findViewById(R.id.tv_nochat).getVisibility() == View.VISIBLE);
        save(notes, "notes");
        save(Robolectric.buildActivity(MonitoringActivity.class).setup().get(), "monitoring");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        TestSupport.waitUntil("share", () -> share.<android.widget.GridView>findViewById(R.id.grid_Share).getAdapter() != null);
        save(share, "share");
    }
}
