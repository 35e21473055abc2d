package com.meldelia.utility;

/**
 * Taps of OTPDialogPop's buttons.
 */
public interface OTPEvent {

    /**
     * Submit with the trimmed, non-blank code.
     */
    void onClickSubmit(String otp);

    void onClickCancel();
}
