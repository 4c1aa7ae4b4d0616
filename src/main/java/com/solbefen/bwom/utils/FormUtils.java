/*
 * Holds static helpers for form input: null-tolerant checks for email, password and name, a
 * grouped number formatter, and a converter from a slash-separated year-first date string to a
 * short day-first form.
 */
package com.solbefen.bwom.utils;

import android.text.TextUtils;

import com.bzutils.BZUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormUtils {
    public static boolean isValidEmail(String email) {
        if (email == null) {
            return false;
        }
        return BZUtils.checkEmail(email);
    }

    public static boolean isValidPassword(String password) {
        if (password == null) {
            return false;
        }
        // Only the length is checked; at least 5 characters passes, so "abcde" is valid and "abcd"
        // is not.
        return password.length() >= 5;
    }

    public static boolean isNameValid(String name) {
        if (name == null) {
            return false;
        }
        // Rejects the empty string; whitespace such as " " still passes.
        return !TextUtils.isEmpty(name);
    }

    public static String formatNumber(Double number) {
        //1,233.23
        DecimalFormat formatter = new DecimalFormat("#,###.##");
        // Groups by thousands, keeps up to two decimals and drops trailing zeros, for example
        // 1233.5 gives "1,233.5" and 12.0 gives "12". The separators follow the default locale's
        // symbols.
        return formatter.format(number).toString();
    }

    /**
     * Returns null when the input cannot be parsed as year/month/day, after printing the stack
     * trace.
     */
    public static String getFormattedDate(String date) {
        String output = null;
        try {
            SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy/MM/dd");
            Date d = sdfInput.parse(date);
            SimpleDateFormat sdfOut = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
            output = sdfOut.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }
}
