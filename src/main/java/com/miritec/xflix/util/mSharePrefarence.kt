package com.miritec.xflix.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miritec.xflix.data.response.subscription.ResponseMySubscription

/**
 * The app's one SharedPreferences file. init must run before any other member.
 */
object mSharePrefarence {

    /**
     * Any member used before init throws UninitializedPropertyAccessException here, because the
     * field is lateinit.
     */
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        // Every key below lives in this one file, so a different file name would make stored
        // values such as the token and login state unreadable.
        preferences = context.getSharedPreferences("xflix", Context.MODE_PRIVATE)
    }

    /**
     * A null value removes the key.
     */
    fun write(key: String, value: String?) {
        // apply updates the in-memory map at once and writes to disk later, so a read right after
        // this sees the new value.
        preferences.edit().putString(key, value).apply()
    }

    fun read(key: String, defValue: String? = null): String? {
        return preferences.getString(key, defValue)
    }

    fun writeInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    /**
     * 0 when the key was never written.
     */
    fun readInt(key: String): Int {
        return preferences.getInt(key, 0)
    }

    fun saveToken(token: String) {
        write("token", token)
    }

    fun getToken(): String? {
        return read("token")
    }

    fun getUserId(): String? {
        return read("user_id")
    }

    fun saveIsLogin(isLogin: Boolean) {
        preferences.edit().putBoolean("is_login", isLogin).apply()
    }

    fun isLogin(): Boolean {
        return preferences.getBoolean("is_login", false)
    }

    fun setIsPremium(isPremium: Boolean) {
        preferences.edit().putBoolean("is_premium", isPremium).apply()
    }

    fun isPremium(): Boolean {
        return preferences.getBoolean("is_premium", false)
    }

    /**
     * Whether push notifications are on; on until the user turns them off.
     */
    var notification: Boolean
        get() = preferences.getBoolean("notification", true)
        set(value) {
            preferences.edit().putBoolean("notification", value).apply()
        }

    /**
     * The stored subscription, kept as JSON under "subscription_data"; null when none is stored.
     */
    val mySubscription: ResponseMySubscription.Data?
        get() = read("subscription_data")?.let {
            // A stored value that is not valid JSON for Data makes Gson throw here instead of
            // giving null.
            Gson().fromJson(it, ResponseMySubscription.Data::class.java)
        }

    fun saveMySubscription(data: ResponseMySubscription.Data) {
        write("subscription_data", Gson().toJson(data))
    }

    /**
     * Counts one more click toward the next interstitial and returns the new count, kept under
     * "click_count"; the ad side compares it with "interstitial_click" and writes it back to 0.
     */
    fun clickCount(): Int {
        // For example, from a fresh install or after a reset to 0, three calls return 1, 2 and 3.
        val count = readInt("click_count") + 1
        writeInt("click_count", count)
        return count
    }

    /**
     * "google", "facebook", "startup", "custom" or "none", as the splash stored it.
     */
    fun adType(): String? {
        // The key is spelled "add_type" and must match the key the splash writes exactly.
        return read("add_type")
    }

    fun nativeId(): String? {
        return read("native_id")
    }

    fun nativeLink(): String? {
        return read("native_link")
    }

    fun nativeImage(): String? {
        return read("native_image")
    }

    /**
     * Items between two native ads in the "you may also like" and episode lists; 0 means none.
     */
    fun adsInYouLike(): Int {
        return readInt("add_in_you_like")
    }

    fun adsInSeries(): Int {
        return readInt("add_in_series")
    }

    /**
     * The ids of the user's favorite videos as strings; null until a list is saved.
     */
    fun getFavoriteList(): ArrayList<String>? {
        return read("favorite_list")?.let {
            // The TypeToken keeps the String element type, which a plain Class argument would
            // lose.
            Gson().fromJson<ArrayList<String>>(it, object : TypeToken<ArrayList<String>>() {}.type)
        }
    }

    fun saveFavoriteList(list: ArrayList<String>) {
        // An empty list is stored as "[]" and reads back as an empty list, not as null.
        write("favorite_list", Gson().toJson(list))
    }

    fun getOneSignalId(): String? {
        return read("one_signal_id")
    }

    fun saveOneSignalId(id: String) {
        write("one_signal_id", id)
    }
}
