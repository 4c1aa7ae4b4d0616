// Stand-in for the com.bzutils helper library (BZUtils): dates, alerts, keyboard and e-mail checks.
package com.bzutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class BZUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static Date stringToDate(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
    }

    public static void showSimpleMessage(Activity activity, String message) {
        showSimpleMessage(activity, message, null);
    }

    public static void showSimpleMessage(Activity activity, String message, DialogInterface.OnClickListener onOk) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onOk)
                .show();
    }

    public static void showRetryError(Activity activity, String title, DialogInterface.OnClickListener onOk,
                                      String cancelText, String okText) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(okText, onOk)
                .show();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.requestFocus();
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean checkEmail(String email) {
        return EMAIL.matcher(email).matches();
    }

    public static void printSignature(Context context) {
        Log.d("BZUtils", "Running " + context.getPackageName());
    }
}
