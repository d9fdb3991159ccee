/*
 * Fetches the about data: id "7" requests "institutes/7/about" under the base URL, and the
 * callback runs on the main thread.
 */
package com.renrira.ssms.app.model;

import android.content.Context;

import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.app.helper.ApiHelper;

public class Institute {

    public static void about(Context context, String instituteId, Callback<AboutInstitute> callback) {
        ApiHelper.call(context, "GET", "institutes/" + instituteId + "/about", AboutInstitute.class, callback);
    }
}
