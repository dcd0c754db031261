// Replacement for the OMID ad-session registry: the one list of the ad sessions in progress.
package com.iab.omid.library.dailymotion.b;

import java.util.ArrayList;
import java.util.Collection;

public class a {
    private static final a INSTANCE = new a();

    private final ArrayList<com.iab.omid.library.dailymotion.adsession.a> adSessions = new ArrayList<>();

    private a() {
    }

    public static a a() {
        return INSTANCE;
    }

    // The sessions in progress, as a copy, so a caller may add or remove while it goes through them.
    public synchronized Collection<com.iab.omid.library.dailymotion.adsession.a> b() {
        return new ArrayList<>(adSessions);
    }

    public synchronized void add(com.iab.omid.library.dailymotion.adsession.a adSession) {
        adSessions.add(adSession);
    }

    public synchronized void remove(com.iab.omid.library.dailymotion.adsession.a adSession) {
        adSessions.remove(adSession);
    }
}
