/*
 * In the background the task returns null when d.b.b(b_3, d.b()) is true. Otherwise it hands b_3
 * to d.a and returns b_3 as a string. On completion a non-empty result goes, with c, to each
 * matching ad session's publisher through a(), and the listener is notified in every case.
 */
package com.iab.omid.library.dailymotion.walking.a;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public class f extends com.iab.omid.library.dailymotion.walking.a.a {
    public f(b.b_2 source, HashSet<String> adSessionIds, JSONObject json, long timestamp) {
        super(source, adSessionIds, json, timestamp);
    }

    protected String a(Object... params) {
        if (com.iab.omid.library.dailymotion.d.b.b(this.b_3, this.d.b())) {
            return null;
        }
        // d.a runs only on the branch that yields output, so a run that returns null leaves d
        // untouched.
        this.d.a(this.b_3);
        return this.b_3.toString();
    }

    @Override
    protected void a(String output) {
        // A null result from the early return is skipped here, so sessions get no call when
        // nothing was produced. TextUtils.isEmpty also skips an empty string.
        if (!TextUtils.isEmpty(output)) {
            b(output);
        }
        super.a(output);
    }

    // Hands the output to the state publisher of every ad session this task covers.
    private void b(String output) {
        com.iab.omid.library.dailymotion.b.a registry = com.iab.omid.library.dailymotion.b.a.a();
        if (registry != null) {
            for (com.iab.omid.library.dailymotion.adsession.a adSession : registry.b()) {
                if (this.a_5.contains(adSession.getAdSessionId())) {
                    adSession.getAdSessionStatePublisher().a(output, this.c);
                }
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return a(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        a((String) result);
    }
}
