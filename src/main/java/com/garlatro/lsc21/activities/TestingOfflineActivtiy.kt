/*
 * Test screen that, when clickBtn is tapped, lowercases the text typed into inputEt. It passes
 * that text to stringSimilarity together with "male" and "female" and shows what the call returns
 * in resultTV.
 */
package com.garlatro.lsc21.activities

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.stringSimilarity
import com.garlatro.lsc21.Extentions.textEx
import com.garlatro.lsc21.databinding.ActivityTestingOfflineActivtiyBinding

class TestingOfflineActivtiy : AppCompatActivity() {
    /**
     * Assigned once in onCreate, before setEvents reads it.
     */
    private  var binding: ActivityTestingOfflineActivtiyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding  = ActivityTestingOfflineActivtiyBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Must come after the binding is inflated and set as content, since the listener is
        // attached to a view of that binding.
        setEvents()
    }

    private fun setEvents() {
        binding?.clickBtn.setOnClickListenerEx {
            binding?.resultTV?.setText(stringSimilarity(binding?.inputEt.textEx.toString().lowercase(), "male", "female"))
        }

    }
}
