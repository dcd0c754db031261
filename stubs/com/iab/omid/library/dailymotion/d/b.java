// Replacement for the OMID JSON comparison: whether two state JSONs hold the same keys and values,
// compared in depth (numbers by value, arrays in order); two nulls are the same.
package com.iab.omid.library.dailymotion.d;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class b {
    private b() {
    }

    public static boolean b(JSONObject first, JSONObject second) {
        if (first == null || second == null) return first == second;
        if (first.length() != second.length()) return false;
        Iterator<String> keys = first.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!second.has(key) || !same(first.opt(key), second.opt(key))) return false;
        }
        return true;
    }

    private static boolean same(Object first, Object second) {
        if (first instanceof JSONObject && second instanceof JSONObject) {
            return b((JSONObject) first, (JSONObject) second);
        }
        if (first instanceof JSONArray && second instanceof JSONArray) {
            JSONArray one = (JSONArray) first;
            JSONArray other = (JSONArray) second;
            if (one.length() != other.length()) return false;
            for (int i = 0; i < one.length(); i++) {
                if (!same(one.opt(i), other.opt(i))) return false;
            }
            return true;
        }
        if (first instanceof Number && second instanceof Number) {
            return Double.compare(((Number) first).doubleValue(), ((Number) second).doubleValue()) == 0;
        }
        return first.equals(second);
    }
}
