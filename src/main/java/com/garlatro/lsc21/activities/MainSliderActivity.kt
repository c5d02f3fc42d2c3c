/*
 * Shows three panels for test results, activities and wallet, stacked in a vertical slider. The
 * panels are filled from MyApp.homePage. The intent extra "type", defaulting to 2, decides the
 * stacking order. Each close button returns through onBackPressed.
 */
package com.garlatro.lsc21.activities

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlatro.lsc21.Adapters.HomeActivitiesAdapter
import com.garlatro.lsc21.Adapters.WalletAdapter
import com.garlatro.lsc21.Extentions.px
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toDirhamEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.appDis
import com.garlatro.lsc21.Utility.SliderVertical
import com.garlatro.lsc21.Utility.ui.LocalizationActivity
import kotlinx.android.synthetic.main.activity_main_slider.*

class MainSliderActivity : LocalizationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_slider)
        val selInd = intent.getIntExtra("type", 2)
        // Sizes the container to the full display height in pixels so the stacked panels can slide
        // within it.
        lyCont.layoutParams.height = appDis.heightPixels
        initSlider(selInd)
        initActivities()
        initWallet()
        initTestResults()
    }

    fun initTestResults() {
    }

    fun initActivities() {
        val activities = MyApp.homePage?.participant_participations
        // Requires homePage and its participations to be loaded; a null list throws here.
        val adapter = HomeActivitiesAdapter(this,rvActivities,activities!!)
        rvActivities.layoutManager = LinearLayoutManager(this)
        rvActivities.adapter = adapter
        cvActivitiesClose.setOnClickListenerEx {
            onBackPressed()
        }

    }



    fun initWallet() {
        val transactionData =  MyApp.homePage?.participant_payments
        // tvWalletTotal displays the total amount


        if (transactionData != null) {
            tvWalletTotal.setTextEx(transactionData.total_payment.toDirhamEx())

            // rvWallet lists the transactions
            // Create a WalletAdapter and set it to the RecyclerView
            val adapter = WalletAdapter(this,rvWallet,transactionData.participantpaymentinfo ?: arrayListOf())
            rvWallet.layoutManager = LinearLayoutManager(this)
            rvWallet.adapter = adapter
            cvWalletClose.setOnClickListenerEx {
                onBackPressed()
            }
        }

    }

    // Order by type: 1 gives test, activity, wallet; 2 gives activity, wallet, test; 0 gives test,
    // wallet, activity. Any other value leaves the list empty.
    fun initSlider(selInd: Int) {
        val startOff = 0.px
        val endOff = 40.px
        val views = ArrayList<View>()
        when (selInd) {
            1 -> {
                views.add(dlgTestResult)
                views.add(dlgActivity)
                views.add(dlgWallet)
            }
            2 -> {
                views.add(dlgActivity)
                views.add(dlgWallet)
                views.add(dlgTestResult)
            }
            0 -> {
                views.add(dlgTestResult)
                views.add(dlgWallet)
                views.add(dlgActivity)

            }
        }
        // The offsets are 0 and 40 converted by px, passed as floats along with the ordered views.
        SliderVertical(startOff.toFloat(), endOff.toFloat(), views)
    }
}
