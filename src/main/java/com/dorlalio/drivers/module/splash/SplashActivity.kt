package com.dorlalio.drivers.module.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorlalio.drivers.databinding.ActivitySplashBinding

/**
 * The launcher screen.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashBinding.inflate(layoutInflater).root)
    }
}
