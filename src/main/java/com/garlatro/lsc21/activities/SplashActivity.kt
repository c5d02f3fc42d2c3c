/*
 * Shows a splash screen where three image views and the logo container each play their own
 * entrance animation, then requests the home page and, once that succeeds, opens MainActivity as
 * the root of a fresh task. An optional alertId from the launching intent is passed on to
 * MainActivity unchanged. A failed request leaves the splash screen up and only shows a toast.
 */
package com.garlatro.lsc21.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.garlatro.lsc21.DB.Models.HOMEPAGE
import com.garlatro.lsc21.R
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.Utility.ui.LocalizationActivity
import com.garlatro.lsc21.crrAct
import com.garlatro.lsc21.crrContx

class SplashActivity : LocalizationActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Null when the launching intent has no extras at all; when extras exist without this key,
        // getInt returns 0 instead.
        var alertId: Int ? = intent.extras?.getInt("alertId")
        var imgLogo:ImageView= findViewById(R.id.imglLogo)
        imgLogo.animation = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.in_from_top)
        var imgArName:ImageView= findViewById(R.id.imgArName)
        imgArName.animation = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.in_from_right)
        var imgEnName:ImageView= findViewById(R.id.imgEnName)
        imgEnName.animation = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.in_from_left)
        var clyLogo:ConstraintLayout= findViewById(R.id.clyLogo)
        clyLogo.animation = android.view.animation.AnimationUtils.loadAnimation(this,R.anim.splash_logo_rotate)
        // Stores this activity in the shared crrAct and crrContx globals before the home-page
        // request begins.
        crrAct = this
        crrContx = this
        continueToHome(alertId)
    }
    fun continueToHome(alertId: Int ? ){
        // Blocks the calling thread, here the main thread coming from onCreate, for 100 ms before
        // the request is made.
        Thread.sleep(100)
        HOMEPAGE.get{ success: Boolean, msg: String? ->
            if(success){
                Log.d(TAG, "continueToHome: called ")
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("alertId",alertId)
                // Clearing the task makes MainActivity its root, so pressing back from it does not
                // return to this splash screen.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }else{
                // On failure there is no navigation and no retry, and msg is not shown, so the
                // user stays on the splash screen.
                Toast.makeText(applicationContext,"get Home page ", Toast.LENGTH_LONG).show()
            }
        }


    }
}
