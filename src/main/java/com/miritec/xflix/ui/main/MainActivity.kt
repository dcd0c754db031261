/*
 * Hosts the main navigation graph, links the bottom navigation bar to its controller and forces
 * the dark theme for the app.
 */
package com.miritec.xflix.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.miritec.xflix.R
import com.miritec.xflix.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The night mode is a process-wide default, and it is set here before the layout is
        // inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must run after setContentView, because the host fragment comes from the inflated
        // layout. If that container is not a NavHostFragment, the cast throws.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) as NavHostFragment
        val navController = navHostFragment.navController
        binding.bottomNavigationView.setupWithNavController(navController)
        // With a reselection listener set, tapping the tab that is already selected no longer
        // reaches the selection handler that setupWithNavController installed. As a result, the
        // screen does not navigate again.
        binding.bottomNavigationView.setOnItemReselectedListener { item ->
            // Do nothing
        }
    }
}
