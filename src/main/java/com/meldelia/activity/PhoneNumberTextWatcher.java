/*
 * Rewrites the watched EditText after every edit into a phone pattern. afterTextChanged strips
 * every non-digit, keeps at most the first ten digits, and puts punctuation before digit positions
 * 0, 3 and 6. The field is replaced only when the result differs, and isFormatting stops the
 * nested callback that this replace itself fires.
 */
package com.meldelia.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats a phone number as it is typed: up to 10 digits shown as (123) 456-7890.
 */
public class PhoneNumberTextWatcher implements TextWatcher {

    private final EditText editText;
    private boolean isFormatting;

    public PhoneNumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isFormatting) {
            return;
        }
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (digits.length() > 10) {
            digits = digits.substring(0, 10);
        }
        StringBuilder formatted = new StringBuilder();
        // Each digit is appended after its prefix. For example, 1234567 gives ( 1 2 3, then ") " 4
        // 5 6, then - 7, which is (123) 456-7.
        for (int i = 0; i < digits.length(); i++) {
            if (i == 0) {
                formatted.append('(');
            } else if (i == 3) {
                formatted.append(") ");
            } else if (i == 6) {
                formatted.append('-');
            }
            formatted.append(digits.charAt(i));
        }
        // If the text already matches, nothing is replaced, so no further callback is fired.
        if (!formatted.toString().equals(s.toString())) {
            isFormatting = true;
            s.replace(0, s.length(), formatted.toString());
            // Puts the cursor at the end, since the replaced text may be longer or shorter than
            // what was typed.
            editText.setSelection(s.length());
            isFormatting = false;
        }
    }
}
