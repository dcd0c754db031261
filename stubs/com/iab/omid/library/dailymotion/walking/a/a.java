// Replacement for the OMID state task base that tasks e and f extend: besides the source of the base
// task b, it holds the ids of the ad sessions the task covers, the state JSON and its timestamp.
package com.iab.omid.library.dailymotion.walking.a;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class a extends b {
    // Ids of the ad sessions whose publishers receive the state.
    protected final HashSet<String> a_5;
    // The state JSON.
    protected final JSONObject b_3;
    // The state's timestamp, handed to the publishers with it.
    protected final long c;

    public a(b.b_2 source, HashSet<String> adSessionIds, JSONObject json, long timestamp) {
        super(source);
        this.a_5 = adSessionIds;
        this.b_3 = json;
        this.c = timestamp;
    }
}
