/*
 * Hosts the app's one screen: MasterFragment screens are stacked into a single container, and the
 * toolbar, drawer menu and footer tabs follow whichever screen is on top. The companion object
 * holds static view references, set by initStatic during onCreate, so fragments and payment
 * handlers can call replaceFragment, setFrmTitle, loadParticipantData or the payment result
 * methods without holding the activity. allStackFragments mirrors the fragment back stack:
 * replaceFragment appends to it, and onBackPressed removes the top entry and restyles the header
 * and footer from the new top. Payment results go into addToServer, which reports the temporary
 * Realm order to the server and, on success, runs a follow-up chosen by the order's fragment name.
 */
package com.garlatro.lsc21.activities

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.garlatro.lsc21.DB.Models.Alerts
import com.garlatro.lsc21.DB.Models.Devices
import com.garlatro.lsc21.DB.Models.HOMEPAGE
import com.garlatro.lsc21.DB.Models.News
import com.garlatro.lsc21.DB.Models.OrderTempData
import com.garlatro.lsc21.DB.Models.ParticipantDetailedInfo
import com.garlatro.lsc21.DB.Models.RACERS
import com.garlatro.lsc21.DB.Models.RaceParticipationDetailedInfo
import com.garlatro.lsc21.DB.Models.ReservationInfos
import com.garlatro.lsc21.DB.Models.Settings
import com.garlatro.lsc21.DB.Models.Socials
import com.garlatro.lsc21.Extentions.*
import com.garlatro.lsc21.Extentions.dialog.showConfirmDialogEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.Extentions.dialog.showExitAppDialogEx
import com.garlatro.lsc21.Extentions.dialog.showSuccessDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.activityVisible
import com.garlatro.lsc21.appCntx
import com.garlatro.lsc21.appDis
import com.garlatro.lsc21.crrAct
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.sRealm
import com.garlatro.lsc21.SharedPref.*
import com.garlatro.lsc21.Utility.ENUM_ALERT_TYPES
import com.garlatro.lsc21.Utility.LocaleHelper
import com.garlatro.lsc21.Utility.subscribeAndObserveOnMainThread
import com.garlatro.lsc21.Utility.throttleClicks
import com.garlatro.lsc21.Utility.ui.LocalizationActivity
import com.garlatro.lsc21.databinding.ActivityMainBinding
import com.garlatro.lsc21.fragments.AboutClubFragment
import com.garlatro.lsc21.fragments.ActivitiesFragment
import com.garlatro.lsc21.fragments.ContactUsFragment
import com.garlatro.lsc21.fragments.LoginFragment
import com.garlatro.lsc21.fragments.MainFragment
import com.garlatro.lsc21.fragments.MasterFragment
import com.garlatro.lsc21.fragments.NewsFragment
import com.garlatro.lsc21.fragments.NotificationFragment
import com.garlatro.lsc21.fragments.ProfileFragment
import com.garlatro.lsc21.fragments.RaceRegistration4Fragment
import com.garlatro.lsc21.fragments.ReservationsMyFragment
import com.garlatro.lsc21.fragments.SendNotifyFragment
import com.garlatro.lsc21.fragments.SettingsFragment
import com.garlatro.lsc21.fragments.TicketEventFragment
import com.garlatro.lsc21.fragments.TicketsMyFragment
import com.garlatro.lsc21.fragments.WebviewTitleFragment
import com.google.android.material.card.MaterialCardView
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import io.realm.RealmResults
import payment.sdk.android.cardpayment.CardPaymentData
import payment.sdk.android.core.Order

/**
 * Extends LocalizationActivity, whose setLanguage is what the drawer's language item calls to
 * apply a new locale.
 */
class MainActivity : LocalizationActivity() {
    /**
     * Assigned only in setUpNavigationComponent and read in onSupportNavigateUp, so that setup
     * must run before any navigate-up reaches this activity.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding


    private var contactUsFragment: ContactUsFragment? = null
    /**
     * Public so other code can reach the home screen. The home footer tab reuses it whenever it is
     * set. onCreate creates the first one, and the drawer's home item swaps in a fresh instance
     * after it refetches the home page.
     */
    var mainFragment: MainFragment? = null
    private var notificationFragment: NotificationFragment? = null
    private var profileFragment: ProfileFragment? = null
    private var settingsFragment: SettingsFragment? = null
    /**
     * Holds the live Realm results for the AlertsCount setting, so the object that carries the
     * badge's change listener stays referenced by the activity.
     */
    private var alertsCountSettings: RealmResults<Settings>? = null

    companion object {
        /**
         * Mirrors, in order, the screens added through the MasterFragment overload of
         * replaceFragment; the last entry is treated as the visible screen. It is cleared when a
         * screen opens with isMain, and back handling indexes its last element without a size
         * check, so callers assume it holds at least one entry.
         */
        var allStackFragments = ArrayList<MasterFragment>()
        /**
         * Captured in initStatic and handed by helper() to LocaleHelper.
         */
        var _Resources: Resources? = null

        /**
         * Set in initStatic. The static back and payment helpers reach it with a null-safe call,
         * so they do nothing before onCreate has run. replaceFragment commits only while this
         * instance is neither finishing nor destroyed.
         */
        var mainActivity: MainActivity? = null
        var _drawer: DrawerLayout? = null
        var _cvHasAlerts: MaterialCardView? = null
        var _imgClubLogo: ImageView? = null
        /**
         * lateinit, so setFrmTitle throws UninitializedPropertyAccessException if it runs before
         * initStatic has assigned it.
         */
        lateinit var _tvTitle: TextView
        var _imgMenu: ImageView? = null
        var _cvBack: MaterialCardView? = null
        var _lyFooter: LinearLayout? = null
        /**
         * lateinit like the title view. setFrmTitle sets its visibility from each screen's
         * isViewDelete flag, and the delete-all-alerts click in onCreate is attached to the same
         * view id.
         */
        lateinit var _imgAlertDelete: ImageView
        var _lyHProfile: ConstraintLayout? = null
        /**
         * The activity's supportFragmentManager, set in initStatic. Both replaceFragment overloads
         * and the stack clearing for isMain screens go through it.
         */
        lateinit var frmM: FragmentManager

        var _supportFragmentManager: FragmentManager? = null
        /**
         * Underline, label and icon for each footer tab, restyled together by setFooterBackground.
         * The services group is the one highlighted while ProfileFragment is on top.
         */
        var _tvHomeLine: TextView? = null
        var _tvHome: TextView? = null
        var _imgHome: ImageView? = null
        var _tvBtnServicesLine: TextView? = null
        var _tvBtnServices: TextView? = null
        var _imgBtnServices: ImageView? = null
        /**
         * loadParticipantData swaps this icon and label between the statistics and profile
         * versions, depending on whether the participant is an admin.
         */
        var _imgBtnProfile: ImageView? = null
        var _tvBtnProfile: TextView? = null
        var _tvNotificationLine: TextView? = null
        var _tvNotification: TextView? = null
        var _imgNotification: ImageView? = null
        var _tvSettingsLine: TextView? = null
        var _tvSettings: TextView? = null
        var _imgSettings: ImageView? = null
        var _tvContactUsLine: TextView? = null
        var _tvContactUs: TextView? = null
        var _imgContactUs: ImageView? = null
        var _tvTest: TextView? = null

        var _imgPaymentTest: ImageView? = null

        /**
         * Drawer header views, filled by loadParticipantData from the home page's participant
         * info.
         */
        var _imgNavUser: ImageView? = null
        var _imgNavParticipant: ImageView? = null
        var _tvNavUserName: TextView? = null
        var _tvNavUserID: TextView? = null
        /**
         * Drawer items whose visibility loadParticipantData sets from the guest, admin and idAs
         * state.
         */
        var _lyMnuLogout: LinearLayout? = null
        var _lyMnuLogIn: LinearLayout? = null
        var _lyMnuNotifyAll: LinearLayout? = null
        var _lyMnuParticipants: LinearLayout? = null
        var _lyMnuLogInAs: LinearLayout? = null
        var _lyMnuRestoreAccount: LinearLayout? = null

        /**
         * Reports a finished payment for orderUnique through addToServer, which also runs the
         * screen-specific success step when the server accepts it. On failure it also shows the
         * error text in a dialog and, when a reservationId is given, deletes that reservation.
         */
        @Suppress("UNUSED_PARAMETER")
        fun onPaymentSamsungResult(
            paymentStatus: Boolean,
            order: Order,
            code: String,
            orderUnique: Int,
            reservationId: Int? = null,
            error: String? = null
        ) {
            if (paymentStatus) {
                addToServer(true, orderUnique)
            } else {
                addToServer(false, orderUnique, error)
                // The dialog is shown on crrContx, the context that initStatic or a later screen
                // last stored, not necessarily this activity.
                crrContx.showErrorDialogEx(error) {
                }

                if (reservationId != null)
                    deleteReservation(reservationId)
            }
        }

        /**
         * requestCode is matched against order_unique to find the temporary order. Without a
         * matching row a toast is shown and nothing is reported. Only RESULT_OK is passed on to
         * the response parser; with any other resultCode the method returns without contacting the
         * server.
         */
        fun onPaymentCardResult(requestCode: Int, resultCode: Int, data: Intent) {
            val orderData = sRealm.where(OrderTempData::class.java)
                .equalTo("order_unique", requestCode).findFirst();
            if (orderData == null) {
                Toast.makeText(mainActivity, "Payment failed! Try again.", Toast.LENGTH_SHORT)
                    .show()
                return
            }

            when (resultCode) {
                Activity.RESULT_OK -> {
                    // The SDK rebuilds its CardPaymentData from the result intent. No
                    // reservationId is passed, so the deleteReservation steps in the parser are
                    // skipped for this path.
                    onCardPaymentResponse(
                        CardPaymentData.IntentResolver.getFromIntent(data),
                        orderData,
                    )
                }
            }
        }

        /**
         * Splits the SDK response code into four outcomes. Each outcome calls addToServer before
         * it shows its dialog, so the server report is already under way when the user sees the
         * result. deleteReservation runs in the failure branches only when reservationId is not
         * null.
         */
        private fun onCardPaymentResponse(
            paymentResponse: CardPaymentData, orderData: OrderTempData,
            reservationId: Int? = null
        ) {
            // Result codes of the card payment SDK
            when (paymentResponse.code) {
                // Codes 1 and 2 are handled the same way. The order is reported with status true,
                // which lets addToServer run the follow-up for the originating screen, and a
                // success dialog is shown, with an empty message if mainActivity is null.
                1, 2 -> {
                    addToServer(true, orderData.order_unique.toIntEx())

                    crrContx.showSuccessDialogEx(mainActivity?.getString(R.string.str_payment_successfully) ?: "") {
                    }
                }

                // Code 0 is reported as a failure with errorCode 0 and the SDK's reason text.
                0 -> {
                    addToServer(
                        false,
                        orderData.order_unique.toIntEx(), paymentResponse.reason, 0
                    )

                    crrContx.showErrorDialogEx(mainActivity?.getString(R.string.err_error_payment)) {
                    }

                    if (reservationId != null)
                        deleteReservation(reservationId)
                }

                -1 -> {
                    // In this branch and the else branch the raw SDK code is forwarded as
                    // errorCode. The branches differ only in the dialog text.
                    addToServer(
                        false,
                        orderData.order_unique.toIntEx(), paymentResponse.reason, paymentResponse.code
                    )

                    crrContx.showErrorDialogEx(mainActivity?.getString(R.string.err_error_payment)) {
                    }

                    if (reservationId != null)
                        deleteReservation(reservationId)
                }
                else -> {
                    addToServer(
                        false,
                        orderData.order_unique.toIntEx(),
                        paymentResponse.reason, paymentResponse.code
                    )

                    // Codes not listed above show the generic message followed by the SDK reason
                    // in parentheses.
                    crrContx.showErrorDialogEx("${mainActivity?.getString(R.string.failed_payment_unknown_payment_response)} (${paymentResponse.reason})") {
                    }

                    if (reservationId != null)
                        deleteReservation(reservationId)
                }
            }
        }

        /**
         * Leaves the reservation form with one back press; when the entry below the top is
         * ReservationsMyFragment, that list is reloaded too. Example: with a stack of
         * MainFragment, ReservationsMyFragment, ReservationsAddFragment the size is 3 and index 1
         * matches, so back runs and reloadData follows. With only two entries the reload is
         * skipped even if the first one is the list.
         */
        fun paymentSuccessfullyReservation() {
            if (allStackFragments.size > 2 && allStackFragments[allStackFragments.size - 2].name == "ReservationsMyFragment") {
                onBackPressed()
                ReservationsMyFragment.reloadData()
            } else {
                onBackPressed()
            }
        }

        /**
         * Follow-up chosen by the screen that started the ticket payment. From the event screen
         * the event is told about the payment and TicketsMyFragment.goTo is called. From the
         * tickets list, paging restarts at 1 and the list reloads. Any other fragment name does
         * nothing.
         */
        fun paymentSuccessfullyTicket(orderData: OrderTempData) {
            when (orderData.fragment) {
                "TicketEventFragment" -> {
                    TicketEventFragment.paymentSuccessfully()
                    TicketsMyFragment.goTo()
                }

                "TicketsMyFragment" -> {
                    TicketsMyFragment.pageNo = 1
                    TicketsMyFragment.reloadData() {

                    }
                }

            }
        }

        /**
         * Passes the success to the participation screen that started the payment. Fragment names
         * other than these two do nothing.
         */
        fun paymentSuccessfullyParticipation(orderData: OrderTempData) {
            when (orderData.fragment) {
                "ActivitiesFragment" -> {
                    ActivitiesFragment.paymentSuccess()
                }

                "RaceRegistration4Fragment" -> {
                    RaceRegistration4Fragment.paymentSuccess()
                }

            }
        }

        /**
         * The temporary order row is found by order_unique. If none exists, nothing is sent and
         * nothing is logged. The fragment-specific success step runs only when both the payment
         * and the server call succeeded. Any fragment name other than the two participation
         * screens and the reservation form is treated as a ticket purchase.
         */
        fun addToServer(
            status: Boolean,
            orderUnique: Int,
            error: String? = null,
            errorCode: Int? = null
        ) {
            // The order row is looked up again by its number, so callers need only order_unique.
            // When no row is found, the safe call below skips the server report entirely.
            var orderData = sRealm.where(OrderTempData::class.java)
                .equalTo("order_unique", orderUnique).findFirst()
            // OrderTempData.addToServer sends status, errorCode and error. Its callback gives flag
            // for whether the call succeeded and a message that is logged in every case.
            orderData?.addToServer(status, errorCode, error) { flag, message ->
                if (flag && status) {
                    orderData?.let {
                        // Both participation screens go to the same handler, which chooses again
                        // by fragment name. Any name not listed here, including a null fragment
                        // value, takes the ticket path.
                        when (it.fragment) {
                            "ActivitiesFragment" -> {
                                paymentSuccessfullyParticipation(it)
                            }

                            "RaceRegistration4Fragment" -> {
                                paymentSuccessfullyParticipation(it)
                            }

                            "ReservationsAddFragment" -> paymentSuccessfullyReservation()

                            else -> {
                                paymentSuccessfullyTicket(it)
                            }
                        }
                    }
                }
                Log.d(TAG, "addToServer: orderUnique=$orderUnique, message=$message")
            }

        }

        /**
         * Asks ReservationInfos to delete the reservation after a failed payment. The callback
         * ignores the outcome, so a failed delete is not reported here.
         */
        private fun deleteReservation(reservationId: Int) {
            ReservationInfos.delete(reservationId) { _, _ ->
            }
        }

        /**
         * Shows or hides the unread-alerts badge from anywhere in the app, and does nothing before
         * initStatic has stored the badge view.
         */
        fun setHasAlertVisibility(status: Boolean) {
            if (_cvHasAlerts != null) {
                _cvHasAlerts.setVisibilityEx(status)
            }
        }

        /**
         * Adds frm on top of the container instead of replacing it, so earlier screens stay in the
         * fragment manager underneath. The back-stack entry is named after frm.name. With isMain
         * the whole back stack is popped and the mirror list cleared first, so the new screen
         * becomes the only entry. Header and footer are restyled from frm before the commit, and
         * any exception is logged and swallowed.
         */
        fun replaceFragment(frm: MasterFragment, isMain: Boolean = false) {
            try {
                // When the home screen is the only entry, showMainBtns folds its buttons back
                // before another screen covers it.
                if (allStackFragments.size == 1 && allStackFragments[0].name == "MainFragment") {
                    if (allStackFragments[0] is MainFragment) {
                        val fRgM: MainFragment = allStackFragments[0] as MainFragment
                        fRgM.showMainBtns()
                    }
                }

                if (isMain) {
                    // Popping is queued; executePendingTransactions makes it finish now, before
                    // the mirror list is cleared and the new transaction begins.
                    frmM.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    frmM.executePendingTransactions()
                    allStackFragments.clear()
                }
                val ft = frmM.beginTransaction()
                ft.add(R.id.nav_host_fragment_content_main, frm)
                // Uses frm.name, the same string setFooterBackground, onBackPressedToFragment and
                // the back handling compare against.
                ft.addToBackStack(frm.name)
                // onBackPressed reads this flag: a main screen asks before the app exits instead
                // of being popped.
                frm.isMain = isMain

                setFrmTitle(frm)
                setFooterBackground(frm.name)
                // The entry is appended before the commit check below, so it is added even when
                // the commit is skipped.
                allStackFragments.add(frm)
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state; a finishing or destroyed activity only gets a log line.
                if (mainActivity != null && !mainActivity!!.isFinishing && !mainActivity!!.isDestroyed) {
                    ft.commitAllowingStateLoss()
                } else {
                    Log.d(
                        TAG,
                        "replaceFragment: isFinishing=${mainActivity?.isFinishing}, isDestroyed=${mainActivity?.isDestroyed}"
                    )
                }
            } catch (ex: Exception) {
                Log.d(TAG, "replaceFragment: error:" + ex.message)
            }
        }


        /**
         * For plain Fragments. It replaces the container content, tags the transaction and names
         * the back-stack entry with the class's simple name, and touches neither allStackFragments
         * nor the header and footer. If a fragment with that tag is already in the manager the
         * call does nothing, so a second request for the same class is ignored.
         */
        fun replaceFragment(frm: Fragment, isMain: Boolean = false) {
            var theVisibleFragment = frmM.findFragmentByTag(frm.javaClass.simpleName)

            if (theVisibleFragment == null) {
                val ft = frmM.beginTransaction()
                ft.replace(R.id.nav_host_fragment_content_main, frm, frm.javaClass.simpleName)
                ft.addToBackStack(frm.javaClass.simpleName)
                ft.commit()
            }
        }

        /**
         * Applies a MasterFragment's header flags. The logo wins over the title: with isViewImage
         * the title is hidden whatever isViewTitle says. The back card and the menu icon are shown
         * one at a time, and the start drawer is locked closed unless isAllowDrawer is set. The
         * profile block uses INVISIBLE rather than GONE, so it keeps its space in the header
         * layout.
         */
        fun setFrmTitle(frm: MasterFragment) {
            if (frm.isViewImage) {
                _tvTitle.setVisibilityEx(false)
                _imgClubLogo.setVisibilityEx(true)
            } else {
                _imgClubLogo.setVisibilityEx(false)
                if (frm.isViewTitle) {
                    _tvTitle.setVisibilityEx(true)
                    _tvTitle.setTextEx(frm.title)
                    Log.d(TAG, "setFrmTitle: title=" + frm.title)
                } else {
                    _tvTitle.setVisibilityEx(false)
                }
            }

            if (frm.isViewBack) {
                _cvBack.setVisibilityEx(true)
                _imgMenu.setVisibilityEx(false)
            } else {
                _cvBack.setVisibilityEx(false)
                _imgMenu.setVisibilityEx(true)
            }

            _imgAlertDelete.setVisibilityEx(frm.isViewDelete)

            if (frm.isAllowDrawer) _drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.START)
            else _drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.START)

            _lyFooter.setVisibilityEx(frm.isViewFooter)
            _lyHProfile?.visibility = if (frm.isViewProfile) View.VISIBLE else View.INVISIBLE
        }

        /**
         * Highlights one footer tab, chosen by screen name. Each branch passes true to exactly one
         * group. ProfileFragment lights the services tab, and any unlisted name, null included,
         * lights Home. Example: "SettingsFragment" selects the settings group and deselects the
         * other four.
         */
        fun setFooterBackground(frmName: String?) {
            if (frmName == "MainFragment") {
                setFooterBackgroundColor(_tvHomeLine, _tvHome, _imgHome, true)
                setFooterBackgroundColor(_tvBtnServicesLine, _tvBtnServices, _imgBtnServices, false)
                setFooterBackgroundColor(
                    _tvNotificationLine,
                    _tvNotification,
                    _imgNotification,
                    false
                )
                setFooterBackgroundColor(_tvSettingsLine, _tvSettings, _imgSettings, false)
                setFooterBackgroundColor(_tvContactUsLine, _tvContactUs, _imgContactUs, false)
            } else if (frmName == "ProfileFragment") {
                setFooterBackgroundColor(_tvHomeLine, _tvHome, _imgHome, false)
                setFooterBackgroundColor(_tvBtnServicesLine, _tvBtnServices, _imgBtnServices, true)
                setFooterBackgroundColor(
                    _tvNotificationLine,
                    _tvNotification,
                    _imgNotification,
                    false
                )
                setFooterBackgroundColor(_tvSettingsLine, _tvSettings, _imgSettings, false)
                setFooterBackgroundColor(_tvContactUsLine, _tvContactUs, _imgContactUs, false)
            } else if (frmName == "NotificationFragment") {
                setFooterBackgroundColor(_tvHomeLine, _tvHome, _imgHome, false)
                setFooterBackgroundColor(_tvBtnServicesLine, _tvBtnServices, _imgBtnServices, false)
                setFooterBackgroundColor(
                    _tvNotificationLine,
                    _tvNotification,
                    _imgNotification,
                    true
                )
                setFooterBackgroundColor(_tvSettingsLine, _tvSettings, _imgSettings, false)
                setFooterBackgroundColor(_tvContactUsLine, _tvContactUs, _imgContactUs, false)
            } else if (frmName == "SettingsFragment") {
                setFooterBackgroundColor(_tvHomeLine, _tvHome, _imgHome, false)
                setFooterBackgroundColor(_tvBtnServicesLine, _tvBtnServices, _imgBtnServices, false)
                setFooterBackgroundColor(
                    _tvNotificationLine,
                    _tvNotification,
                    _imgNotification,
                    false
                )
                setFooterBackgroundColor(_tvSettingsLine, _tvSettings, _imgSettings, true)
                setFooterBackgroundColor(_tvContactUsLine, _tvContactUs, _imgContactUs, false)
            } else if (frmName == "ContactUsFragment") {
                setFooterBackgroundColor(_tvHomeLine, _tvHome, _imgHome, false)
                setFooterBackgroundColor(_tvBtnServicesLine, _tvBtnServices, _imgBtnServices, false)
                setFooterBackgroundColor(
                    _tvNotificationLine,
                    _tvNotification,
                    _imgNotification,
                    false
                )
                setFooterBackgroundColor(_tvSettingsLine, _tvSettings, _imgSettings, false)
                setFooterBackgroundColor(_tvContactUsLine, _tvContactUs, _imgContactUs, true)
            } else {
                setFooterBackgroundColor(_tvHomeLine, _tvHome, _imgHome, true)
                setFooterBackgroundColor(_tvBtnServicesLine, _tvBtnServices, _imgBtnServices, false)
                setFooterBackgroundColor(
                    _tvNotificationLine,
                    _tvNotification,
                    _imgNotification,
                    false
                )
                setFooterBackgroundColor(_tvSettingsLine, _tvSettings, _imgSettings, false)
                setFooterBackgroundColor(_tvContactUsLine, _tvContactUs, _imgContactUs, false)
            }
        }

        /**
         * Delegates to the activity's own onBackPressed, so the drawer, home, login and exit rules
         * all apply. Does nothing when no activity is registered.
         */
        fun onBackPressed() {
            mainActivity?.onBackPressed()
        }

        /**
         * Presses back once for every entry above the newest entry named frmName. Example: with
         * Main, A, B, C on the stack and frmName "A", idx is 1 and back is pressed twice. If no
         * entry matches, idx stays 0 and back is pressed for everything above the first entry.
         * Each press goes through the activity's back rules, not a direct pop.
         */
        fun onBackPressedToFragment(frmName: String) {
            var idx = 0
            // Searching from the top down makes the most recent instance win when a name appears
            // more than once.
            for (i in allStackFragments.size - 1 downTo 0) {
                if (allStackFragments[i].name == frmName) {
                    idx = i
                    break
                }
            }

            // The range end is read once, when the loop starts, so onBackPressed shrinking the
            // list does not cut the number of presses short.
            for (i in idx + 1 until allStackFragments.size) {
                mainActivity?.onBackPressed()
            }
        }

        /**
         * Selected: label, icon and underline all take red_btn. Not selected: label and icon take
         * gray_b and the underline turns white. The colours are read through crrAct, so initStatic
         * must already have set it.
         */
        private fun setFooterBackgroundColor(
            tvLine: TextView?,
            tvTitle: TextView?,
            img: ImageView?,
            isSelected: Boolean
        ) {
            var clr = crrAct.getColor(R.color.gray_b)
            if (isSelected) clr = crrAct.getColor(R.color.red_btn)
            tvTitle?.setTextColor(clr)

            if (isSelected) {
                img?.setColorFilter(crrAct.getColor(R.color.red_btn))
                tvLine?.setBackgroundColor(clr)
            } else {
                img?.setColorFilter(clr)
                tvLine?.setBackgroundColor(crrAct.getColor(R.color.white))
            }
        }

        /**
         * Reapplies the stored locale through LocaleHelper using the resources captured in
         * initStatic; before that it does nothing.
         */
        fun helper() {
            _Resources?.let { LocaleHelper.fixLocaleOnStopAndBack(it) }
        }

        /**
         * Rebuilds the drawer and footer for the current session. Guests see only Log in.
         * Signed-in users see Log out, Log in as only when they are admins, and Restore account
         * while idAs holds a positive id. It works on the static views, so initStatic must have
         * run first.
         */
        fun loadParticipantData() {
            if (appCntx.isGuestEx(false)) {
                _lyMnuLogout.setVisibilityEx(false)
                _lyMnuLogIn.setVisibilityEx(true)

                _lyMnuLogInAs.setVisibilityEx(false)
                _lyMnuRestoreAccount.setVisibilityEx(false)
            } else {
                _lyMnuLogout.setVisibilityEx(true)
                _lyMnuLogIn.setVisibilityEx(false)

                _lyMnuLogInAs.setVisibilityEx(shpParticipant.isAdmin)
                // idAs is non-zero while an admin is viewing as another participant; restoring the
                // account and logging out both reset it to 0.
                _lyMnuRestoreAccount.setVisibilityEx(shpParticipant.idAs.toIntEx() > 0)
            }

            // Admins get a statistics button in place of the profile tab; anyone else gets the
            // profile tab back.
            if (shpParticipant.isAdmin) {
                _imgBtnProfile?.setImageResource(R.drawable.statistics)
                _tvBtnProfile.setTextEx(crrContx.getString(R.string.str_statistic))
            } else {
                _imgBtnProfile?.setImageResource(R.drawable.ic_placeholder)
                _tvBtnProfile.setTextEx(crrContx.getString(R.string.str_profile))
            }

            // Notify-all and the participants list are shown only to admins; loadParticipantData
            // hides them for everyone else.
            _lyMnuNotifyAll.setVisibilityEx(shpParticipant.isAdmin)
            _lyMnuParticipants.setVisibilityEx(shpParticipant.isAdmin)

            val participantInfo = MyApp.homePage?.participantInfo
            // Only a participant id above 1 fills the header, so ids 0 and 1 and a missing
            // home-page participant all get the default logo header.
            if (participantInfo != null && participantInfo.participant_id.toIntEx() > 1) {
                _tvNavUserID.setVisibilityEx(true)

                _tvNavUserName.setTextEx(participantInfo.participant_name)
                _tvNavUserID.setTextEx(participantInfo.participant_id.toStringEx())

                // The same participant image is loaded at two sizes, 74.px for the drawer's user
                // image and 30.px for the participant image, each falling back to ic_avatar.
                _imgNavUser.setImageByIdEx(
                    "Participants",
                    participantInfo.participant_id.toStringEx(),
                    74.px, 74.px, "jpg", R.drawable.ic_avatar, true
                )
                _imgNavParticipant.setImageByIdEx(
                    "Participants",
                    participantInfo.participant_id.toStringEx(),
                    30.px,
                    30.px,
                    "jpg",
                    R.drawable.ic_avatar,
                    true
                )
            } else {
                // Default header: the id text gets a placeholder and is then hidden, and both
                // images show the app logo.
                _tvNavUserName.setTextEx("Welcome in LIWA club")
                _tvNavUserID.setTextEx("000")
                _tvNavUserID.setVisibilityEx(false)
                _imgNavUser?.setImageResource(R.drawable.logo)
                _imgNavParticipant?.setImageResource(R.drawable.logo)
            }
        }

        /**
         * Fetches the home page through HOMEPAGE.get, refreshes the menu and, by default, restarts
         * the stack with a new MainFragment as its only entry. If the fetch fails nothing on
         * screen changes.
         */
        fun loadHomePageData(withGoToMainFragment: Boolean = true) {
            HOMEPAGE.get { flag, _ ->
                if (flag) {
                    loadParticipantData()
                    if (withGoToMainFragment) {
                        replaceFragment(MainFragment(), true)
                    }
                }
            }
        }
    }

    /**
     * Order matters: initStatic must run right after setContentView, because loadParticipantData
     * and every static helper read the views and crrAct/crrContx that it assigns. The first
     * MainFragment is added with isMain, so the stack starts with it alone. An alertId extra then
     * opens that alert's screen on top, and the update check comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initStatic()
        loadParticipantData()

        if (shpParticipant.isAdmin) {
            findViewById<ImageView>(R.id.imgBtnProfile).setImageResource(R.drawable.statistics)
            findViewById<TextView>(R.id.tvBtnProfile).setTextEx(crrContx.getString(R.string.str_statistic))
        }

        // Registers this device; a failed call shows a toast, and checkIsTest runs once the call
        // returns, whatever its outcome.
        Devices.add { flag, _ ->
            if (!flag) {
                Toast.makeText(applicationContext, "add Devices", Toast.LENGTH_LONG).show()
            }

            (application as MyApp).checkIsTest {
            }
        }

        Settings.getInitCount()
        // settings[0] is read and its value parsed as an Int, so a Settings row named AlertsCount
        // with a numeric value must exist when this runs, or onCreate throws.
        val settings = sRealm.where(Settings::class.java).equalTo("name", "AlertsCount")
            .findAll()
        alertsCountSettings = settings
        // Keeps the badge in step with Realm: a stored value of 3 shows it, and 0 hides it
        // whenever the row changes.
        settings.addChangeListener { _ ->
            _cvHasAlerts.setVisibilityEx(settings[0]!!.value.toInt() > 0)
        }
        _cvHasAlerts.setVisibilityEx(settings[0]!!.value.toInt() > 0)

        // The delete icon is visible only on screens whose isViewDelete is set. It asks for
        // confirmation, then clears every alert and shows a toast when that succeeds; cancel does
        // nothing.
        findViewById<ImageView>(R.id.imgAlertDelete).setOnClickListenerEx {
            crrContx.showConfirmDialogEx(
                crrContx.getString(R.string.confirm_delete_alert),
                "",
                false,
                {
                    Alerts.clearAll(crrContx) { b ->
                        if (b) Toast.makeText(crrContx, crrContx.getString(R.string.deleted_successfully), Toast.LENGTH_LONG).show()
                    }
                },
                crrContx.getString(R.string.str_ok),
                crrContx.getString(R.string.str_cancel),
                {

                }
            )

        }

        // Applies the same login rule as onBackPressed before it: a LoginFragment on top handles
        // its own back, and anything else goes through the full back handling.
        findViewById<MaterialCardView>(R.id.cvBack).setOnClickListenerEx {
            val frm = allStackFragments[allStackFragments.size - 1]
            if (frm.name == "LoginFragment") {
                (frm as LoginFragment).back()
            } else {
                onBackPressed()
            }

        }
        // Guests get no response. For others the current participant is fetched, and a
        // ProfileFragment is pushed only when the fetch succeeds with data. The drawer's Profile
        // item and the non-admin footer tab use the same flow.
        findViewById<MaterialCardView>(R.id.cvProfile).setOnClickListenerEx {
            if (isGuestEx()) {
                return@setOnClickListenerEx
            }

            ParticipantDetailedInfo.getCurrentParticipant { flag, _, p ->
                if (flag && p != null) {
                    profileFragment = ProfileFragment(getString(R.string.str_profile), p)
                    replaceFragment(profileFragment!!)
                }
            }
        }

        // A null tint list keeps the drawer icons in their own colours instead of the
        // NavigationView tint.
        findViewById<NavigationView>(R.id.nav_view).itemIconTintList = null
        findViewById<ImageView>(R.id.imgMenu).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer).openDrawer(Gravity.START)

        }

        footerClick()
        // The login-as arrow keeps its drawn direction for English and is turned 180 degrees for
        // any other locale.
        findViewById<ImageButton>(R.id.loginAsBtn).rotation = if (MyApp.isEn) 0f else 180f
        menuClick()

        mainFragment = MainFragment()
        replaceFragment(mainFragment!!, true)


        if (shpLocale.locale == "en") {
            findViewById<TextView>(R.id.tvMnuLanguage).setTextEx("عريي")
        } else {
            findViewById<TextView>(R.id.tvMnuLanguage).setTextEx("English")
        }

        val extras = intent.extras
        // Bundle.getInt returns 0 for a missing key, so alert_id is null only when the intent has
        // no extras at all. An id with no stored Alerts row opens nothing.
        val alert_id = extras?.getInt("alertId")
        if (alert_id != null) {
            val alert = sRealm.where(Alerts::class.java).equalTo("alert_id", alert_id).findFirst()
            // This runs after the first MainFragment has been added, so the alert's screen goes on
            // top of home.
            alert?.gotoFragment()
        }

        updateApp()

        findViewById<TextView>(R.id.tvTest).setVisibilityEx(shpGeneral.isTest)
        findViewById<ImageView>(R.id.imgPaymentTest).setVisibilityEx(shpGeneral.isPaymentTest)
    }

    /**
     * Asks Play Core for update info. When an immediate update is available, a dialog offers to
     * open the store page through a market URI, or to close the app's task with finishAffinity.
     * Only a success listener is attached, so a failed check leaves the app running as usual.
     */
    private fun updateApp() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                crrContx.showConfirmDialogEx(
                    getString(R.string.str_is_app_update),
                    "",
                    false,
                    {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                    },
                    getString(R.string.str_update_app),
                    getString(R.string.str_close_app),
                    {
                        finishAffinity()
                    }
                )
            }
        }
    }

    /**
     * Wires every drawer item. Items that need an account return early for guests, before
     * closeDrawer runs, so the drawer stays open for them. Most items that load data close the
     * drawer right away and push their screen when the request returns; Restore account closes it
     * only on success.
     */
    private fun menuClick() {
        findViewById<LinearLayout>(R.id.lyMnuHome).setOnClickListenerEx {
            // With a single screen on the stack, the home screen is added again as the only entry.
            // Otherwise the home page is fetched first, the menu rebuilt, and a new MainFragment
            // replaces the stored one.
            if (allStackFragments.size == 1) {
                if (mainFragment == null) {
                    mainFragment = MainFragment()
                }
                replaceFragment(mainFragment!!, true)
            } else {
                HOMEPAGE.get { flag, _ ->
                    if (flag) {
                        loadParticipantData()

                        mainFragment = MainFragment()
                        replaceFragment(mainFragment!!, true)
                    }
                }
            }
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.START)
        }

        findViewById<LinearLayout>(R.id.lyMnuAbout).setOnClickListenerEx {
            val title = getString(R.string.str_about_club)
            val frm: AboutClubFragment = AboutClubFragment.newInstance(title)
            // Which replaceFragment overload runs depends on the declared type of
            // AboutClubFragment, and that decides whether the screen enters allStackFragments and
            // updates the header.
            replaceFragment(frm, false)
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.START)
        }

        findViewById<LinearLayout>(R.id.lyMnuLogIn).setOnClickListenerEx {
            val title = getString(R.string.str_login)
            val frm: LoginFragment = LoginFragment(title)
            replaceFragment(frm, false)

            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.START)
        }

        // Logs out on this device only. The old id is kept in idTemp, id is set to 1 and idAs to
        // 0, the personal fields are blanked and the cached home-page participant is dropped. The
        // menu is then rebuilt, and the login screen becomes the only stack entry because isMain
        // clears everything beneath it.
        findViewById<LinearLayout>(R.id.lyMnuLogout).setOnClickListenerEx {
            shpParticipant.idTemp = shpParticipant.id
            shpParticipant.id = 1
            shpParticipant.idAs = 0

            shpParticipant.nameAr = ""
            shpParticipant.nameEn = ""
            shpParticipant.name = ""
            shpParticipant.email = ""
            shpParticipant.mobile = ""
            shpParticipant.password = ""
            shpParticipant.isAdmin = false
            MyApp.homePage?.participantInfo = null

            loadParticipantData()

            val title = getString(R.string.str_login)
            val frm: LoginFragment = LoginFragment(title)
            replaceFragment(frm, true)

            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.START)
        }


        // The arrow button and the keyboard's Done action both run getSingleParticipant.
        findViewById<ImageButton>(R.id.loginAsBtn).setOnClickListener { getSingleParticipant() }

        findViewById<EditText>(R.id.etMnuLogInAs).setOnEditorActionListener { _, actionId, _ ->

            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    getSingleParticipant()
                    // Returning false leaves the action unconsumed, so the system's default Done
                    // handling still runs after the lookup starts.
                    return@setOnEditorActionListener false
                }
                else -> return@setOnEditorActionListener false
            }
        }


        // The participant kept in idAs (the admin) is fetched first. Only on success is that
        // participant saved back as the signed-in one, idAs reset, and the home page reloaded.
        findViewById<LinearLayout>(R.id.lyMnuRestoreAccount).setOnClickListenerEx {
            ParticipantDetailedInfo.getSingleParticipant(
                shpParticipant.idAs.toIntEx().toLong()
            ) { flag, msg, p ->
                if (flag) {
                    MenuClickLogoutCallback(this)(flag, msg, p)
                    shpParticipant.idAs = 0
                    loadHomePageData()
                    findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.START)
                }
            }
        }

        findViewById<LinearLayout>(R.id.lyMnuNews).setOnClickListenerEx {
            // Page 1 of the news is fetched before the screen opens. A null list becomes an empty
            // one, so the screen still opens whenever the call reports success.
            News.getPerPage(1) { flag, _, data ->
                if (flag) replaceFragment(NewsFragment(getString(R.string.str_news), data ?: ArrayList()))
            }

            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.START)
        }

        findViewById<LinearLayout>(R.id.lyMnuSettings).setOnClickListenerEx {
            if (isGuestEx()) {
                return@setOnClickListenerEx
            }

            val title = getString(R.string.str_settings)
            val frm: SettingsFragment? = SettingsFragment(title)
            replaceFragment(frm!!, false)
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.START)
        }

        findViewById<LinearLayout>(R.id.lyMnuProfile).setOnClickListenerEx {
            if (isGuestEx()) {
                return@setOnClickListenerEx
            }

            ParticipantDetailedInfo.getCurrentParticipant { flag, _, p ->
                if (flag && p != null) {
                    profileFragment = ProfileFragment(getString(R.string.str_profile), p)
                    replaceFragment(profileFragment!!)
                }
            }
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.START)
        }

        findViewById<LinearLayout>(R.id.lyMnuParticipants).setOnClickListenerEx {
            if (isGuestEx()) {
                return@setOnClickListenerEx
            }

            // Loads page 1 of participants; what appears when the call returns is up to
            // MenuClickParticipantsCallback, which holds this activity.
            ParticipantDetailedInfo.getPerPage(1, mCallback = MenuClickParticipantsCallback(this))
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.START)
        }

        findViewById<LinearLayout>(R.id.lyMnuActivities).setOnClickListenerEx {
            if (isGuestEx()) {
                return@setOnClickListenerEx
            }

            // The participations request, and the screen it leads to, are handled by
            // MenuClickActivitiesCallback, which receives this activity.
            RaceParticipationDetailedInfo.getMyParticipations(null, mCallback = MenuClickActivitiesCallback(this))
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.START)
        }

        // Switches the saved locale between en and ar, turns the login-as arrow, then has
        // LocalizationActivity.setLanguage apply the new locale.
        findViewById<LinearLayout>(R.id.lyMnuLanguage).setOnClickListenerEx {
            if (MyApp.isEn) {
                shpLocale.locale = "ar"
                findViewById<ImageButton>(R.id.loginAsBtn).rotation = 0f
            } else {
                shpLocale.locale = "en"
                findViewById<ImageButton>(R.id.loginAsBtn).rotation = 180f
            }
            setLanguage(shpLocale.locale)
        }


        findViewById<LinearLayout>(R.id.lyMnuMyRacers).setOnClickListenerEx {
            if (isGuestEx()) {
                return@setOnClickListenerEx
            }

            // The racers page request reports back to MenuClickRacersCallback, which receives this
            // activity.
            RACERS.getPage(null, MenuClickRacersCallback(this))
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.START)
        }

        // Open to guests; Socials.goToContactUs decides how the contact screen is reached.
        findViewById<LinearLayout>(R.id.lyMnuContactUs).setOnClickListenerEx {
            Socials.goToContactUs()
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.START)
        }

        // Nothing here checks for admin rights. Access comes from loadParticipantData, which shows
        // this item only to admins.
        findViewById<LinearLayout>(R.id.lyMnuNotifyAll).setOnClickListenerEx {
            val frm: SendNotifyFragment ?= SendNotifyFragment(
                getString(R.string.str_send_notification),
                getString(R.string.str_send_notification),
                ENUM_ALERT_TYPES.none,
                -1,
            )
            replaceFragment(frm!!, false)
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.START)
        }
    }

    /**
     * Reads the typed participant id; text that is not a whole number returns without any request.
     * After a successful lookup a confirmation dialog shows the participant's name, and only
     * confirming switches the session to that participant.
     */
    private fun getSingleParticipant() {
        val participantId = findViewById<EditText>(R.id.etMnuLogInAs).text.toString().toLongOrNull() ?: return
        ParticipantDetailedInfo.getSingleParticipant(participantId) { flag, _, info ->
            if (flag && info != null) {
                val title: String =
                    getString(R.string.str_view_as_confirm) + "\n" + info.participant_name

                crrContx.showConfirmDialogEx(
                    title,
                    "",
                    false,
                    {
                        // GetSingleParticipantCallback keeps the admin in idAs; then the id changes,
                        // and the reloads below rebuild the menu and home screen for the chosen participant.
                        GetSingleParticipantCallback(info, this)()
                        shpParticipant.id = info.participant_id.toIntEx()

                        loadParticipantData()
                        // loadHomePageData calls loadParticipantData again once the page arrives.
                        // The menu is therefore built twice: first from the new id alone, then
                        // with the new home-page participant.
                        loadHomePageData()

                        findViewById<DrawerLayout>(R.id.drawer).closeDrawer(Gravity.START)
                    },
                    "متابعة"
                )
            }
        }
    }

    /**
     * Wires the footer tabs used with replaceFragment. Home reuses mainFragment when it is set,
     * and otherwise fetches the home page first. Profile, Notifications and Settings need an
     * account, and Contact us is open to everyone.
     */
    private fun footerClick() {
        findViewById<LinearLayout>(R.id.lyHome).setOnClickListenerEx {
            if (mainFragment == null) {
                HOMEPAGE.get { flag, _ ->
                    if (flag) {
                        loadParticipantData()

                        replaceFragment(MainFragment(), true)
                    }
                }
            } else {
                replaceFragment(mainFragment!!, true)
            }
        }

        findViewById<LinearLayout>(R.id.lyBtnProfile).setOnClickListenerEx {
            if (isGuestEx()) {
                return@setOnClickListenerEx
            }

            // Admins get the statistics web page in place of a profile. Its title is the tab's
            // current label, which loadParticipantData set to the statistics string.
            if (shpParticipant.isAdmin) {
                WebviewTitleFragment.openFile(
                    MyApp.urlBase + "/Pages/AdminStatistics.aspx",
                    findViewById<TextView>(R.id.tvBtnProfile).getTextEx()
                )
            } else {
                ParticipantDetailedInfo.getCurrentParticipant { flag, _, p ->
                    if (flag && p != null) {
                        profileFragment = ProfileFragment(getString(R.string.str_profile), p)
                        replaceFragment(profileFragment!!)
                    }
                }
            }
        }

        findViewById<LinearLayout>(R.id.lyNotification).setOnClickListenerEx {
            if (isGuestEx()) {
                return@setOnClickListenerEx
            }

            val title = getString(R.string.str_notifications)
            val frm: NotificationFragment = NotificationFragment(title)
            replaceFragment(frm, false)
        }

        findViewById<LinearLayout>(R.id.lySettings).setOnClickListenerEx {
            if (isGuestEx()) {
                return@setOnClickListenerEx
            }

            val title = getString(R.string.str_settings)
            val frm: SettingsFragment? = SettingsFragment(title)
            replaceFragment(frm!!, false)
        }

        findViewById<LinearLayout>(R.id.lyContactUs).setOnClickListenerEx {
            Socials.goToContactUs()
        }
    }

    /**
     * Navigation-component version of the footer: each tab recolours through navTo and moves by
     * destination id on the nav_host controller. allStackFragments, setFrmTitle and
     * setFooterBackground play no part in this path. Most tabs subscribe through throttleClicks on
     * the main thread; the profile tab uses a plain click listener.
     */
    private fun bottomNavEvents() {
        binding.lyHome.throttleClicks().subscribeAndObserveOnMainThread {
            navTo(binding.tvHome, binding.imgHome, binding.tvHomeLine)
            findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.MainFragment)
        }

        binding.lyBtnProfile.setOnClickListener {
            if (isGuestEx()) {
                return@setOnClickListener
            }

            if (shpParticipant.isAdmin) {
                // The keys in this bundle are the arguments the WebviewTitleFragment destination
                // receives: the title, url and flags, with empty data and button text.
                val bnd = Bundle()
                bnd.putString("title", binding.tvBtnProfile.getTextEx())
                bnd.putBoolean("isLogin", false)
                bnd.putString("url", MyApp.urlBase + "/Pages/AdminStatistics.aspx")
                bnd.putString("data", "")
                bnd.putString("btnTitle", "")
                bnd.putBoolean("withRefresh", false)
                navTo(binding.tvBtnProfile, binding.imgBtnProfile, binding.tvBtnProfileLine)
                findNavController(R.id.nav_host_fragment_content_main).navigate(
                    R.id.WebviewTitleFragment,
                    bnd
                )
            } else {
                navTo(binding.tvBtnProfile, binding.imgBtnProfile, binding.tvBtnProfileLine)
                findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.ProfileFragment)
            }
        }

        binding.lyNotification.throttleClicks().subscribeAndObserveOnMainThread {
            if (isGuestEx()) {
                return@subscribeAndObserveOnMainThread
            }

            navTo(binding.tvNotification, binding.imgNotification, binding.tvNotificationLine)
            findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.NotificationFragment)
        }

        binding.lySettings.throttleClicks().subscribeAndObserveOnMainThread {
            if (isGuestEx()) {
                return@subscribeAndObserveOnMainThread
            }

            navTo(binding.tvSettings, binding.imgSettings, binding.tvSettingsLine)
            findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.SettingsFragment)
        }

        // Unlike the contact tab in footerClick, this one returns early for guests.
        binding.lyContactUs.throttleClicks().subscribeAndObserveOnMainThread {
            if (isGuestEx()) {
                return@subscribeAndObserveOnMainThread
            }

            navTo(binding.tvContactUs, binding.imgContactUs, binding.tvContactUsLine)
            // An empty Socials array is passed, so the contact destination gets no entries from
            // this tab, only its title.
            val bnd = bundleOf(
                "socials" to arrayListOf<Socials>().toTypedArray(),
                "title" to crrContx.getString(R.string.str_contact_us)
            )
            findNavController(R.id.nav_host_fragment_content_main).navigate(
                R.id.ContactUsFragment,
                bnd
            )
        }
    }

    /**
     * Sets all five footer icons, labels and underlines to bottom_nav_unselected, then colours the
     * given group bottom_nav_selected, so one tab ends up highlighted. Unlike
     * setFooterBackgroundColor, an unselected underline takes the label's colour, not white.
     */
    private fun navTo(tv: TextView, img: ImageView, tvLine: TextView) {
        val color = resources.getColor(R.color.bottom_nav_unselected)
        binding.imgSettings.setColorFilter(color)
        binding.imgBtnProfile.setColorFilter(color)
        binding.imgHome.setColorFilter(color)
        binding.imgNotification.setColorFilter(color)
        binding.imgContactUs.setColorFilter(color)

        binding.tvSettings.setTextColor(color)
        binding.tvBtnProfile.setTextColor(color)
        binding.tvHome.setTextColor(color)
        binding.tvNotification.setTextColor(color)
        binding.tvContactUs.setTextColor(color)

        binding.tvSettingsLine.setBackgroundColor(color)
        binding.tvBtnProfileLine.setBackgroundColor(color)
        binding.tvHomeLine.setBackgroundColor(color)
        binding.tvNotificationLine.setBackgroundColor(color)
        binding.tvContactUsLine.setBackgroundColor(color)

        val selectedColor = resources.getColor(R.color.bottom_nav_selected)
        tv.setTextColor(selectedColor)
        img.setColorFilter(selectedColor)
        tvLine.setBackgroundColor(selectedColor)
    }

    /**
     * Publishes this activity's views, and the activity itself, into the companion and into the
     * shared crrAct and crrContx, so static helpers and dialogs started from fragments act on this
     * instance. It needs the inflated layout for findViewById. The shared appDis metrics and
     * MyApp's progress bar are filled here too.
     */
    private fun initStatic() {
        _imgBtnProfile = findViewById(R.id.imgBtnProfile)
        _tvBtnProfile = findViewById(R.id.tvBtnProfile)
        _tvTest = findViewById(R.id.tvTest)

        _imgPaymentTest = findViewById(R.id.imgPaymentTest)

        _Resources = resources
        mainActivity = this

        _drawer = findViewById(R.id.drawer)
        _cvHasAlerts = findViewById(R.id.cvNotificationCount)
        _imgClubLogo = findViewById(R.id.imgClubLogo)
        _tvTitle = findViewById(R.id.tvTitle)
        _imgMenu = findViewById(R.id.imgMenu)
        _cvBack = findViewById(R.id.cvBack)
        _lyFooter = findViewById(R.id.lyFooter)
        _lyHProfile = findViewById(R.id.lyHProfile)
        _imgAlertDelete = findViewById(R.id.imgAlertDelete)


        frmM = supportFragmentManager
        windowManager.defaultDisplay.getMetrics(appDis)

        MyApp.progressBarSt = findViewById(R.id.progressBar)

        crrAct = this
        crrContx = this


        _tvHomeLine = findViewById(R.id.tvHomeLine)
        _tvHome = findViewById(R.id.tvHome)
        _imgHome = findViewById(R.id.imgHome)

        _tvBtnServicesLine = findViewById(R.id.tvBtnServicesLine)
        _tvBtnServices = findViewById(R.id.tvBtnServices)
        _imgBtnServices = findViewById(R.id.imgBtnServices)

        _tvNotificationLine = findViewById(R.id.tvNotificationLine)
        _tvNotification = findViewById(R.id.tvNotification)
        _imgNotification = findViewById(R.id.imgNotification)

        _tvSettingsLine = findViewById(R.id.tvSettingsLine)
        _tvSettings = findViewById(R.id.tvSettings)
        _imgSettings = findViewById(R.id.imgSettings)

        _tvContactUsLine = findViewById(R.id.tvContactUsLine)
        _tvContactUs = findViewById(R.id.tvContactUs)
        _imgContactUs = findViewById(R.id.imgContactUs)

        _imgNavUser = findViewById(R.id.imgNavUser)
        _imgNavParticipant = findViewById(R.id.imgNavParticipant)
        _tvNavUserName = findViewById(R.id.tvNavUserName)
        _tvNavUserID = findViewById(R.id.tvNavUserID)
        _lyMnuLogout = findViewById(R.id.lyMnuLogout)
        _lyMnuLogIn = findViewById(R.id.lyMnuLogIn)
        _lyMnuNotifyAll = findViewById(R.id.lyMnuNotifyAll)
        _lyMnuParticipants = findViewById(R.id.lyMnuParticipants)
        _lyMnuLogInAs = findViewById(R.id.lyMnuLogInAs)
        _lyMnuRestoreAccount = findViewById(R.id.lyMnuRestoreAccount)
    }

    /**
     * Every back press comes through here. An open drawer only closes. On MainFragment an open
     * "More" folds first. LoginFragment handles its own back. A fragment
     * marked isMain asks before finishing. Any other top fragment is popped.
     */
    @Suppress("MissingSuperCall")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Building this log line reads the last entry, so every back press assumes
        // allStackFragments holds at least one screen.
        Log.d(
            TAG,
            "onBackPressed: allStackFragments[allStackFragments.count() - 1] = " + allStackFragments[allStackFragments.count() - 1]
        )

        if (findViewById<DrawerLayout>(R.id.drawer).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(GravityCompat.START)
        } else {
            Log.d(TAG, "onBackPressed: ald navigation approach")

            val frmName = allStackFragments[allStackFragments.count() - 1].name
            val frm = allStackFragments[allStackFragments.count() - 1]

            // The More panel counts as open while cSContenerMore is shown; back then folds it
            // instead of leaving home.
            if (frmName == "MainFragment" && frm is MainFragment && frm.view?.findViewById<View>(R.id.cSContenerMore)?.isShown == true) {
                (frm).showMainBtns()
            } else if (frmName == "LoginFragment") {
                (frm as LoginFragment).back()
            } else if (frm.isMain)
                // The list is static and outlives the activity, so the main screen is removed from
                // it once the activity finishes.
                showExitAppDialogEx {
                    finish()
                    allStackFragments.remove(frm)
                }
            else {
                // killWaiting runs first, then the framework pops the top fragment transaction.
                // Example: a stack of MainFragment and NewsFragment pops back to MainFragment,
                // which then sets the header and highlights the Home tab.
                MyApp.killWaiting()
                super.onBackPressed()
                if (!frm.isAdded) allStackFragments.remove(frm) // unless its own back callback kept it (old reservations)

                // The new last entry is read without a check, so at least one screen must remain
                // after the pop.
                val frm2 = allStackFragments[allStackFragments.count() - 1]
                setFrmTitle(frm2)
                setFooterBackground(frm2.name)
            }
        }
    }

    override fun onResume() {
        // activityVisible is true only between onResume and onPause; a drawer left open is closed
        // whenever the screen returns.
        activityVisible = true
        if (findViewById<DrawerLayout>(R.id.drawer).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer).closeDrawer(GravityCompat.START)
        }
        super.onResume()

    }

    override fun onPause() {
        activityVisible = false

        super.onPause()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy: MainActivity")
        super.onDestroy()
    }


    /**
     * Builds the AppBarConfiguration from the nav_host controller's graph, so its start
     * destination counts as top level for navigateUp.
     */
    private fun setUpNavigationComponent() {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        appBarConfiguration = AppBarConfiguration(navController.graph)
    }

    /**
     * The nav controller handles Up first; only when it cannot move up does the default activity
     * behaviour run.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        return navController.navigateUp(appBarConfiguration) ||
                super.onSupportNavigateUp()
    }
}
