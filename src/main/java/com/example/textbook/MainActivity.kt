package com.example.textbook

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.example.textbook.database.Repository
import com.example.textbook.ui.PreviewFragment

/** The launcher: opens the textbook store and shows the preview screen. */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Repository.open(this)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, PreviewFragment.newInstance())
                .commit()
        }
    }

    // Leaving the screen keeps the reading position of the open textbook.
    override fun onStop() {
        (supportFragmentManager.findFragmentById(android.R.id.content) as? PreviewFragment)?.saveLastPage()
        super.onStop()
    }
}
