/*
 * Runs each withdraw path end to end on the real screens after the base class's sign-in. The paths
 * are the list of enabled withdraw methods, a gift card bought with an emailed one-time code, a
 * prepaid virtual card and a bank transfer to a linked beneficiary. Successful paths compare the
 * wallet balance before and after and read the newest transaction, both by reopening the wallet
 * screen, so they rely on the in-process server recording the withdrawal. Other tests check the
 * synchronous refusals for bad amounts, a wrong code and a failed options load. Static AppConstant
 * fields are shared between screens, so several tests clear or set them first.
 */
package com.meldelia;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.meldelia.activity.BankListActivity;
import com.meldelia.activity.BankPaymentActivity;
import com.meldelia.activity.CardDetailsActivity;
import com.meldelia.activity.DigitalGiftActivity;
import com.meldelia.activity.FundTransferOptionsActivity;
import com.meldelia.activity.GiftCardTransferActivity;
import com.meldelia.activity.MeldeliaWalletActivity;
import com.meldelia.activity.VirtualCardPaymentActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.utility.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stub.server.StandInServer;

import static com.meldelia.TestSupport.latestToast;
import static com.meldelia.TestSupport.nextStarted;
import static com.meldelia.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 3-6 of issue 7: withdraw options, gift card, virtual card and bank withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class WalletWithdrawTest extends WalletTestBase {

    /**
     * Casts to TextView, so it also reads EditText fields.
     */
    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * openWallet clears WALLET_AMOUNT and waits for the screen to fill it again, so each call
     * reads a fresh balance rather than the previous one.
     */
    private double balanceNow() {
        openWallet();
        return Double.parseDouble(AppConstant.WALLET_AMOUNT);
    }

    /** The wallet's latest transaction description (the list is newest first). */
    private String latestTransaction() {
        // A newly built wallet screen reloads its list, so a withdrawal made just before is
        // included.
        MeldeliaWalletActivity wallet = openWallet().get();
        return text(row(wallet.findViewById(R.id.rvWalletTransaction), 0).findViewById(R.id.tv_transaction_description));
    }

    @Test
    public void withdrawOptionsAreTheCompanysEnabledMethods() {
        openWallet();
        // Cleared after the wallet visit so that the options screen starts with an empty
        // paymentMethod list, and the rows read below come from its own load.
        AppConstant.paymentMethod.clear();
        FundTransferOptionsActivity options = Robolectric.buildActivity(FundTransferOptionsActivity.class).setup().get();
        RecyclerView list = options.findViewById(R.id.rv_payment_option);
        TestSupport.waitUntil("withdraw options", () -> list.getAdapter() != null);
        List<String> names = new ArrayList<>();
        // The comparison below is on the whole joined list, so both the set of methods and their
        // order matter.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i).findViewById(R.id.tv_payment_option)));
        }
        // company 5868 enables bank, gift cards and the virtual card; PayPal is off
        assertEquals("[Bank, Digital Gift Cards, Prepaid Virtual Debit Card]", names.toString());
        // chooseWithdrawMethod opens the wallet and the options again, taps the row named Bank and
        // returns the intent that tap started.
        assertEquals(BankListActivity.class.getName(), chooseWithdrawMethod("Bank").getComponent().getClassName());
    }

    @Test
    public void withdrawOptionsFailureHidesTheLoader() {
        openWallet();
        AppConstant.paymentMethod.clear();
        // An invalid stored access token makes the options request fail. Toasts are reset so that
        // only the failure's own toast ends the wait. The loader is taken to be the latest dialog,
        // and it must be dismissed on failure.
        SharedPreferencesManager.setStringValue(app, AppConstant.ACCESS_TOKEN, "expired");
        org.robolectric.shadows.ShadowToast.reset();
        Robolectric.buildActivity(FundTransferOptionsActivity.class).setup();
        TestSupport.waitUntil("failure", () -> !latestToast().isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** From the options through the brands and cards to the transfer screen of the given card. */
    private GiftCardTransferActivity openGiftCard(String brand, String card) {
        // The brand and card loops click every row whose name matches, while the started intent is
        // fetched only once, so exactly one match is expected in each list.
        Intent intent = chooseWithdrawMethod("Digital Gift Cards");
        DigitalGiftActivity gifts = Robolectric.buildActivity(DigitalGiftActivity.class, intent).setup().get();
        TestSupport.waitUntil("gift cards", () -> rows(gifts, R.id.rv_digital_gift_card) > 0);
        RecyclerView brands = gifts.findViewById(R.id.rv_digital_gift_card);
        for (int i = 0; i < rows(gifts, R.id.rv_digital_gift_card); i++) {
            if (text(row(brands, i).findViewById(R.id.tv_gift_card_name)).equals(brand)) {
                row(brands, i).performClick();
            }
        }
        Intent details = nextStarted(gifts);
        assertEquals(CardDetailsActivity.class.getName(), details.getComponent().getClassName());
        CardDetailsActivity cards = Robolectric.buildActivity(CardDetailsActivity.class, details).setup().get();
        RecyclerView items = cards.findViewById(R.id.rv_card_detais);
        // The card list is read right after setup without any wait, so CardDetailsActivity must
        // fill it while it is being created.
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            if (text(row(items, i).findViewById(R.id.tv_card_reward_name)).equals(card)) {
                row(items, i).performClick();
            }
        }
        Intent transfer = nextStarted(cards);
        assertEquals(GiftCardTransferActivity.class.getName(), transfer.getComponent().getClassName());
        return Robolectric.buildActivity(GiftCardTransferActivity.class, transfer).setup().get();
    }

    /** Submit, "Yes", and the one-time code dialog once the service has sent the code. */
    private Dialog submitGiftCard(GiftCardTransferActivity transfer, String email) {
        ((EditText) transfer.findViewById(R.id.edtEmail)).setText(email);
        // Submit shows a confirmation AlertDialog, and confirm() taps its positive button, which
        // requests a code.
        transfer.findViewById(R.id.btn_submit).performClick();
        Dialog confirmDialog = ShadowDialog.getLatestDialog();
        confirm();
        // The wait needs a dialog other than the confirmation, one that contains tv_dialog_msg,
        // the field the code is typed into. The toast must name the address the code went to.
        TestSupport.waitUntil("code dialog", () -> ShadowDialog.getLatestDialog() != confirmDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg) != null);
        assertEquals("A one-time code has been sent to " + email, latestToast());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void giftCardWithTheEmailedCode() {
        double before = balanceNow();
        GiftCardTransferActivity transfer = openGiftCard("Amazon", "Amazon $25");
        // A fixed-value card prefills its amount with two decimals, so 25 shows as 25.00.
        assertEquals("25.00", text(transfer.findViewById(R.id.edtAmount)));
        Dialog code = submitGiftCard(transfer, "alice.gift@example.com");
        ((EditText) code.findViewById(R.id.tv_dialog_msg)).setText(StandInServer.codeSentTo("alice.gift@example.com"));
        code.findViewById(R.id.tv_ok).performClick();
        TestSupport.waitUntil("gift card sent", transfer::isFinishing);
        assertEquals("Transaction Successfully", latestToast());

        // The tolerance absorbs floating-point error, and the balance must drop by the card's 25.
        assertEquals(before - 25, balanceNow(), 0.001);
        assertTrue(latestTransaction().startsWith("Gift card Amazon Amazon $25"));
    }

    @Test
    public void giftCardWrongCodeIsRefused() {
        double before = balanceNow();
        GiftCardTransferActivity transfer = openGiftCard("Amazon", "Amazon $25");
        Dialog code = submitGiftCard(transfer, "alice.wrong@example.com");
        String right = StandInServer.codeSentTo("alice.wrong@example.com");
        ((EditText) code.findViewById(R.id.tv_dialog_msg)).setText(right.equals("111111") ? "222222" : "111111");
        code.findViewById(R.id.tv_ok).performClick();
        // A refused code keeps both the transfer screen and the code dialog open, and it must not
        // charge the wallet.
        TestSupport.waitUntil("answer", () -> latestToast().equals("Invalid one-time code"));
        assertFalse(transfer.isFinishing());
        assertTrue(code.isShowing());
        assertEquals(before, balanceNow(), 0.001);
    }

    @Test
    public void giftCardAmountOutOfRangeIsRefused() {
        GiftCardTransferActivity transfer = openGiftCard("Home Depot", "Home Depot (any amount)");
        EditText amount = transfer.findViewById(R.id.edtAmount);
        ((EditText) transfer.findViewById(R.id.edtEmail)).setText("alice@example.com");
        // The any-amount card allows 10 to 200 here. An amount of 5 trips the minimum and 201
        // trips the maximum, and each is refused by toast before any confirmation.
        amount.setText("5");
        transfer.findViewById(R.id.btn_submit).performClick();
        assertEquals("Min Amt. should be: 10", latestToast());
        amount.setText("201");
        transfer.findViewById(R.id.btn_submit).performClick();
        assertEquals("Max Amt. should be: 200", latestToast());
        // The absence of an AlertDialog shows the confirmation step was never reached.
        assertFalse(ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
    }

    @Test
    public void giftCardAmountThatIsNoNumberIsRefused() {
        GiftCardTransferActivity transfer = openGiftCard("Home Depot", "Home Depot (any amount)");
        ((EditText) transfer.findViewById(R.id.edtEmail)).setText("alice@example.com");
        ((EditText) transfer.findViewById(R.id.edtAmount)).setText(".");
        // A lone "." cannot be read as a number, so submit refuses it with the enter_amount
        // message.
        transfer.findViewById(R.id.btn_submit).performClick();
        assertEquals(transfer.getString(R.string.enter_amount), latestToast());
    }

    /** A comma decimal locale: the fixed amount still reads as a number on submit. */
    @Test
    public void giftCardFixedAmountUnderACommaLocale() {
        java.util.Locale locale = java.util.Locale.getDefault();
        // Under the German locale the default decimal separator is a comma, yet the prefilled
        // 25.00 must still parse on submit and reach the code dialog. The finally block restores
        // the previous default so that later tests are unaffected.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            GiftCardTransferActivity transfer = openGiftCard("Amazon", "Amazon $25");
            assertEquals("25.00", text(transfer.findViewById(R.id.edtAmount)));
            submitGiftCard(transfer, "alice.comma@example.com");
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    /** The card screen opened without its brand's items (e.g. after the process was restarted). */
    @Test
    public void cardDetailsWithoutItemsShowsEmptyView() {
        // CardItems and BrandName are the static state the card screen reads. With no items and no
        // intent, the screen must show its empty view and an empty list.
        AppConstant.CardItems.clear();
        AppConstant.BrandName = "Amazon";
        CardDetailsActivity cards = Robolectric.buildActivity(CardDetailsActivity.class).setup().get();
        assertTrue(TestSupport.shown(cards.findViewById(R.id.emptyView)));
        assertEquals(0, rows(cards, R.id.rv_card_detais));
    }

    /** Native text widths: the long title keeps clear of the bar's logo. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void virtualCardWithdrawal() {
        double before = balanceNow();
        Intent intent = chooseWithdrawMethod("Prepaid Virtual Debit Card");
        // The virtual card option carries its payment method id as an extra.
        assertEquals("PM-VISA", intent.getStringExtra(AppConstant.PAYMENT_METHOD_ID));
        VirtualCardPaymentActivity card = Robolectric.buildActivity(VirtualCardPaymentActivity.class, intent).setup().get();
        // NATIVE graphics mode measures text with real widths. The wait lets layout give the title
        // a width before its left edge is compared with the logo's right edge, and the two must
        // not overlap.
        TestSupport.waitUntil("layout", () -> card.findViewById(R.id.textTitle).getWidth() > 0);
        assertTrue(card.findViewById(R.id.imgLogo).isShown());
        assertTrue(card.findViewById(R.id.textTitle).getLeft() >= card.findViewById(R.id.imgLogo).getRight());
        ((EditText) card.findViewById(R.id.edtAmount)).setText("15");
        ((EditText) card.findViewById(R.id.edtEmail)).setText("alice.card@example.com");
        card.findViewById(R.id.btn_submit).performClick();
        // confirm() taps the positive button of the confirmation dialog that submit opened.
        confirm();
        TestSupport.waitUntil("virtual card", card::isFinishing);
        assertEquals("Payment has been transferred successfully", latestToast());
        // Withdrawing 15 leaves the balance at before minus 15. The description then starts with
        // the recipient address followed by a newline.
        assertEquals(before - 15, balanceNow(), 0.001);
        assertTrue(latestTransaction().startsWith("Prepaid virtual card to alice.card@example.com\n"));
    }

    @Test
    public void virtualCardAmountOverBalanceOrNotOverTenIsRefused() {
        Intent intent = chooseWithdrawMethod("Prepaid Virtual Debit Card");
        VirtualCardPaymentActivity card = Robolectric.buildActivity(VirtualCardPaymentActivity.class, intent).setup().get();
        EditText amount = card.findViewById(R.id.edtAmount);
        ((EditText) card.findViewById(R.id.edtEmail)).setText("alice.card@example.com");
        // An amount of exactly 10 is refused, so the amount must be above 10. 100000 exceeds the
        // balance and gets the no-balance message. Both checks happen before any dialog, and the
        // screen stays open.
        amount.setText("10");
        card.findViewById(R.id.btn_submit).performClick();
        assertEquals(card.getString(R.string.enter_amount_valid), latestToast());
        amount.setText("100000");
        card.findViewById(R.id.btn_submit).performClick();
        assertEquals(card.getString(R.string.srry_dont_have_blnc), latestToast());
        assertFalse(card.isFinishing());
    }

    @Test
    public void virtualCardDecimalAmountIsConfirmed() {
        Intent intent = chooseWithdrawMethod("Prepaid Virtual Debit Card");
        VirtualCardPaymentActivity card = Robolectric.buildActivity(VirtualCardPaymentActivity.class, intent).setup().get();
        ((EditText) card.findViewById(R.id.edtAmount)).setText("12.5");
        ((EditText) card.findViewById(R.id.edtEmail)).setText("alice.card@example.com");
        // 12.5 passes validation, so submit reaches the confirmation AlertDialog. The test stops
        // before confirming, so nothing is withdrawn.
        card.findViewById(R.id.btn_submit).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bankWithdrawalToLinkedBeneficiary() {
        double before = balanceNow();
        Intent intent = chooseWithdrawMethod("Bank");
        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class, intent).setup().get();
        TestSupport.waitUntil("linked banks", () -> rows(banks, R.id.rv_payment_bank_account) > 0);
        banks.findViewById(R.id.btn_next).performClick();
        // Next without a selected account is refused by toast.
        assertEquals("Please select bank account", latestToast());
        // Tapping row 0 selects the first linked beneficiary, and its id travels to the payment
        // screen in the BENI_ID extra.
        row(banks.findViewById(R.id.rv_payment_bank_account), 0).performClick();
        banks.findViewById(R.id.btn_next).performClick();
        Intent next = nextStarted(banks);
        assertEquals(BankPaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("BEN1001", next.getStringExtra(AppConstant.BENI_ID));

        BankPaymentActivity payment = Robolectric.buildActivity(BankPaymentActivity.class, next).setup().get();
        // The beneficiary's bank name must be on screen as soon as setup returns, without any
        // wait.
        assertEquals("First Springfield Bank", text(payment.findViewById(R.id.txtBankAddress)));
        ((EditText) payment.findViewById(R.id.edtAmount)).setText("20");
        payment.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitUntil("bank transfer", payment::isFinishing);
        assertEquals(payment.getString(R.string.bank_payment_success), latestToast());
        assertEquals(before - 20, balanceNow(), 0.001);
        // The description names the bank and the account masked to its last four digits, followed
        // by a newline.
        assertTrue(latestTransaction().startsWith("Bank transfer to First Springfield Bank ****6789\n"));
    }
}
