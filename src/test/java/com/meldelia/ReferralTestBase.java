package com.meldelia;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meldelia.activity.AddLeadActivity;
import com.meldelia.activity.ProductActivity;
import com.meldelia.activity.ProductListActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.databinding.AddLeadActivityBinding;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.meldelia.TestSupport.nextStarted;
import static com.meldelia.TestSupport.row;
import static com.meldelia.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The state the referral screens start from: settings fetched, the company's design stored and a
 * user signed in, all through the app's own api classes against the in-process stand-in server.
 */
public abstract class ReferralTestBase {
    protected Application app;

    /** Company code and sign-in of the user a test class works as. */
    protected abstract String companyCode();

    protected abstract String email();

    @Before
    public void signIn() {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        signInAs(companyCode(), email());
    }

    protected void signInAs(String companyCode, String email) {
        AppConstant.productList.clear();
        AppConstant.selectProduct = null;
        AppConstant.selectLead = null;
        AppConstant.history_select_tab = "0";
        ShadowToast.reset();
        TestSupport.signIn(companyCode, email, "secret123");
    }

    /** The add icon of a screen's bar, with several products: the chooser opens. */
    protected ProductActivity openChooserFromAddIcon() {
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        TestSupport.waitUntil("products", () -> AppConstant.productList.size() == 3);
        View addIcon = list.findViewById(R.id.ivAddReferral);
        assertTrue(shown(addIcon));
        addIcon.performClick();
        Intent next = nextStarted(list);
        assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ProductActivity.class, next).setup().get();
    }

    protected AddLeadActivity openForm(Intent intent) {
        AddLeadActivity form = Robolectric.buildActivity(AddLeadActivity.class, intent).setup().get();
        AddLeadActivityBinding binding = binding(form);
        TestSupport.waitUntil("field settings", () -> shown(binding.relFnameText));
        return form;
    }

    /** The form's views, as the screen's binding holds them. */
    static AddLeadActivityBinding binding(AddLeadActivity form) {
        try {
            java.lang.reflect.Field field = AddLeadActivity.class.getDeclaredField("binding");
            field.setAccessible(true);
            return (AddLeadActivityBinding) field.get(form);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** From the add icon through the chooser to the form for the product in the given row. */
    protected AddLeadActivity openFormFor(int productRow) {
        ProductActivity chooser = openChooserFromAddIcon();
        row(chooser.<RecyclerView>findViewById(R.id.products_list), productRow).performClick();
        chooser.findViewById(R.id.textRight).performClick();
        return openForm(nextStarted(chooser));
    }
}
