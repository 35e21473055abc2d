package com.meldelia;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meldelia.activity.FundTransferOptionsActivity;
import com.meldelia.activity.MeldeliaWalletActivity;
import com.meldelia.activity.WalletLoginActivity;
import com.meldelia.constants.AppConstant;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.meldelia.TestSupport.layout;
import static com.meldelia.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The state the wallet screens start from: settings, the company's design (wallet keys and
 * withdraw flags) and a signed-in user with a wallet, through the app's own api classes against
 * the in-process stand-in server.
 */
public abstract class WalletTestBase {
    protected Application app;

    /** alice@example.com of company 5868 has wallet PAT101 and one linked bank. */
    protected String email() {
        return "alice@example.com";
    }

    @Before
    public void signIn() {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        AppConstant.paymentMethod.clear();
        AppConstant.WALLET_AMOUNT = "";
        AppConstant.WALLET_LOGIN = "";
        ShadowToast.reset();
        TestSupport.signIn("5868", email(), "secret123");

        // the dashboard's wallet entry: the XTRM token every wallet request carries
        WalletLoginActivity walletLogin = Robolectric.buildActivity(WalletLoginActivity.class).setup().get();
        TestSupport.waitUntil("wallet sign-in", walletLogin::isFinishing);
        assertEquals(MeldeliaWalletActivity.class.getName(), nextStarted(walletLogin).getComponent().getClassName());
        shadowOf(app).clearNextStartedActivities();
    }

    /** The wallet screen once its token, balance and transactions have loaded. */
    protected ActivityController<MeldeliaWalletActivity> openWallet() {
        AppConstant.WALLET_AMOUNT = "";
        ActivityController<MeldeliaWalletActivity> controller = Robolectric.buildActivity(MeldeliaWalletActivity.class).setup();
        TestSupport.waitUntil("wallet balance", () -> !AppConstant.WALLET_AMOUNT.isEmpty());
        RecyclerView list = controller.get().findViewById(R.id.rvWalletTransaction);
        TestSupport.waitUntil("transactions", () -> list.getAdapter() != null);
        return controller;
    }

    /** The withdraw options after a wallet visit, with the row of the given method tapped. */
    protected Intent chooseWithdrawMethod(String name) {
        openWallet();
        FundTransferOptionsActivity options = Robolectric.buildActivity(FundTransferOptionsActivity.class).setup().get();
        RecyclerView list = options.findViewById(R.id.rv_payment_option);
        TestSupport.waitUntil("withdraw options", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tv_payment_option)).getText().toString().equals(name)) {
                row.performClick();
                assertEquals(true, options.isFinishing());
                return nextStarted(options);
            }
        }
        throw new AssertionError("no withdraw option " + name);
    }

    static int rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the positive button of the dialog shown last. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
