/*
 * Small helpers: date formatting, opening a link in a viewer, Gson parsing, and reading the cached
 * user.
 */
package com.renrira.ssms.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.user.model.User;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {

    public static String formatDate(Date date, String format) {
        // Uses the default locale and a new formatter on each call.
        return new SimpleDateFormat(format).format(date);
    }

    public static void openLink(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static <T> T convert(String json, Class<T> type) {
        // A null or empty string gives null rather than an exception.
        return new Gson().fromJson(json, type);
    }

    public static User getUser(Context context) {
        return CacheHelper.getUser(context);
    }
}
