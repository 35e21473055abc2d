package com.meldelia.utility;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;

import com.meldelia.constants.AppConstant;

/**
 * Form checks shared by the account, profile and referral screens, and the clickable link text
 * of the terms line and the resend-code line.
 */
public class ValidationManager {

    private static final int NAME_MIN_LENGTH = 2;
    private static final int NAME_MAX_LENGTH = 50;

    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isEmptyString(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * True when both passwords are equal.
     */
    public static boolean isConfirmPassword(String password, String confirmPassword) {
        return password.equals(confirmPassword);
    }

    /**
     * True when a name's length is out of range (callers show the length message then).
     */
    public static boolean isCheckLength(String value) {
        return value.length() < NAME_MIN_LENGTH || value.length() > NAME_MAX_LENGTH;
    }

    /**
     * Same rule for the names of a referral.
     */
    public static boolean isAddReferralCheckLength(String value) {
        return isCheckLength(value);
    }

    /**
     * fullText with linkText clickable, coloured with the company's link colour.
     */
    public static SpannableString getClickableSpannableString(Context mContext, String fullText, String linkText, View.OnClickListener onClickListener) {
        String color = SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_LINK_TEXT_COLOR.getKey(), "");
        return getClickableSpannable(fullText, linkText, onClickListener, color.length() > 0 ? Color.parseColor(color) : Color.BLUE);
    }

    /**
     * fullText with linkText clickable, in black.
     */
    public static SpannableString getClickableSpannableStringBLACK(Context mContext, String fullText, String linkText, View.OnClickListener onClickListener) {
        return getClickableSpannable(fullText, linkText, onClickListener, Color.BLACK);
    }

    private static SpannableString getClickableSpannable(String fullText, String linkText, final View.OnClickListener onClickListener, final int color) {
        SpannableString spannableString = new SpannableString(fullText);
        int start = fullText.indexOf(linkText);
        if (start >= 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onClickListener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                }
            }, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
