/*
 * Carries the three arguments of the explore details screen and converts them between a Bundle or
 * a SavedStateHandle and a typed object. toBundle and toSavedStateHandle write the same three keys
 * that fromBundle and fromSavedStateHandle read back, so a round trip gives an equal instance.
 * Both readers throw IllegalArgumentException when a key is missing or a string value is null.
 */
package com.miritec.xflix.ui.main.explore

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every field is required and non-null. The key strings below match these property names, and the
 * writers and readers must keep using the same strings, or a reader will treat the key as missing.
 */
data class ExploreDetailsFragmentArgs(
    val comeFrom: Int,
    val id: String,
    val tittle: String
) : NavArgs {
    /**
     * Writes comeFrom as an int and the two strings under their property names.
     * ExploreFragmentDirections builds a Bundle with these same keys, which fromBundle accepts.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("comeFrom", this.comeFrom)
        result.putString("id", this.id)
        result.putString("tittle", this.tittle)
        return result
    }

    /**
     * Stores the same three keys as toBundle, held as objects, for fromSavedStateHandle to read
     * back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("comeFrom", this.comeFrom)
        result.set("id", this.id)
        result.set("tittle", this.tittle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExploreDetailsFragmentArgs {
            // Set before any read so that any value unparcelled from this Bundle resolves its
            // classes through the class loader of this class.
            bundle.classLoader = ExploreDetailsFragmentArgs::class.java.classLoader
            val __comeFrom : Int
            // The checks run in field order and the first failure throws. For example, a Bundle
            // with comeFrom 2 and id "42" but no "tittle" passes the first two checks and fails on
            // the third.
            if (bundle.containsKey("comeFrom")) {
                __comeFrom = bundle.getInt("comeFrom")
            } else {
                throw IllegalArgumentException("Required argument \"comeFrom\" is missing and does not have an android:defaultValue")
            }
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                // containsKey cannot tell a stored null from a stored string, so a key that is
                // present with a null value gets its own error message.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __tittle : String?
            if (bundle.containsKey("tittle")) {
                __tittle = bundle.getString("tittle")
                if (__tittle == null) {
                    throw IllegalArgumentException("Argument \"tittle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tittle\" is missing and does not have an android:defaultValue")
            }
            return ExploreDetailsFragmentArgs(__comeFrom, __id, __tittle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExploreDetailsFragmentArgs {
            // Unlike a Bundle, the handle returns boxed objects, so even the int can come back
            // null and must be checked.
            val __comeFrom : Int?
            if (savedStateHandle.contains("comeFrom")) {
                __comeFrom = savedStateHandle["comeFrom"]
                if (__comeFrom == null) {
                    throw IllegalArgumentException("Argument \"comeFrom\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"comeFrom\" is missing and does not have an android:defaultValue")
            }
            val __id : String?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __tittle : String?
            if (savedStateHandle.contains("tittle")) {
                __tittle = savedStateHandle["tittle"]
                if (__tittle == null) {
                    throw IllegalArgumentException("Argument \"tittle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tittle\" is missing and does not have an android:defaultValue")
            }
            return ExploreDetailsFragmentArgs(__comeFrom, __id, __tittle)
        }
    }
}
