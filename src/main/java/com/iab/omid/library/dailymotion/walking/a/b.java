/*
 * Base AsyncTask that runs on a caller-chosen pool and, after finishing, hands itself to one
 * optional listener. Subclasses share the b_2 in d, which can return a JSONObject and accept one.
 */
package com.iab.omid.library.dailymotion.walking.a;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class b extends AsyncTask {
    protected final b_2 d;
    private a a_4;

    public interface b_2 {
        JSONObject b();

        void a(JSONObject json);
    }

    public interface a {
        void a(b task);
    }

    public void a(a listener) {
        this.a_4 = listener;
    }

    // Tells the listener, if any, that this task has finished.
    protected void a(String output) {
        a listener = this.a_4;
        if (listener != null) {
            listener.a(this);
        }
    }

    public b(b_2 source) {
        this.d = source;
    }

    /**
     * An AsyncTask can execute only once, so calling this a second time throws.
     */
    public void a(ThreadPoolExecutor executor) {
        executeOnExecutor(executor);
    }

    @Override
    protected void onPostExecute(Object result) {
        a((String) result);
    }
}
