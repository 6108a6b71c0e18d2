package ru.bratanor.life_taxi_driver

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.bratanor.life_taxi_driver.databinding.ActivityMainBinding

/**
 * The single activity: hosts the navigation graph, whose start destination is the start screen.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is not kept because this activity never touches its views afterwards.
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)
    }
}
