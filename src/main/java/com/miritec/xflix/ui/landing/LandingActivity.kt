/*
 * Hosts the landing screens' layout and forces dark mode for the app before the activity is
 * created.
 */
package com.miritec.xflix.ui.landing

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.miritec.xflix.R

class LandingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {

        // Set before super.onCreate, so the activity is created with the night configuration
        // already in effect.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing)
    }
}
