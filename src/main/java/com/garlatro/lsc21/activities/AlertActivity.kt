/*
 * Shows the alert layout, tells MainActivity an alert is now visible, and then reads an optional
 * integer "alertId" from the launching intent's extras.
 */
package com.garlatro.lsc21.activities

import android.os.Bundle
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.ui.LocalizationActivity

class AlertActivity : LocalizationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alert)

        MainActivity.setHasAlertVisibility(true)

        var alertId: Int? = null
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            alertId = bundle.getInt("alertId")
        }
    }
}
