/*
 * Background task that turns b_3 into a string with toString. On completion it sends that string,
 * with c, to the state publisher of each ad session from the registry whose id is in a_5, and then
 * notifies the base listener.
 */
package com.iab.omid.library.dailymotion.walking.a;

import java.util.HashSet;

import org.json.JSONObject;

public class e extends com.iab.omid.library.dailymotion.walking.a.a {
    public e(b.b_2 source, HashSet<String> adSessionIds, JSONObject json, long timestamp) {
        super(source, adSessionIds, json, timestamp);
    }

    protected String a(Object... params) {
        return this.b_3.toString();
    }

    @Override
    protected void a(String output) {
        // Publishing comes before super.a, so the listener is told about the task only after the
        // sessions have received the output.
        b(output);
        super.a(output);
    }

    // Hands the output to the state publisher of every ad session this task covers.
    private void b(String output) {
        com.iab.omid.library.dailymotion.b.a registry = com.iab.omid.library.dailymotion.b.a.a();
        // If the registry accessor returns null, nothing is published, but the listener is still
        // notified.
        if (registry != null) {
            for (com.iab.omid.library.dailymotion.adsession.a adSession : registry.b()) {
                if (this.a_5.contains(adSession.getAdSessionId())) {
                    adSession.getAdSessionStatePublisher().b(output, this.c);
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
