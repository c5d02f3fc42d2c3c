// Views of layout fragment_reservations_add, found by their ids in the fragment's view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to ReservationsAddFragment.kt.
package kotlinx.android.synthetic.main.fragment_reservations_add

import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garlatro.lsc21.R
import com.garlatro.lsc21.custom_components.RadioBtn

/**
 * Each of these properties walks the fragment's view tree on every read and caches nothing. This
 * layout has dozens of ids, so code that touches the same view repeatedly, for example while
 * toggling many fields, gains from holding the result in a local value.
 */
val Fragment.btnCheckDate: Button get() = view!!.findViewById<Button>(R.id.btnCheckDate)!!
val Fragment.btnPaymentSave: Button get() = view!!.findViewById<Button>(R.id.btnPaymentSave)!!
val Fragment.btnReservationAdminUpdate: Button get() = view!!.findViewById<Button>(R.id.btnReservationAdminUpdate)!!
val Fragment.btnReservationSave: Button get() = view!!.findViewById<Button>(R.id.btnReservationSave)!!
/**
 * chkAgreeTerms and chkReservationDelivered are CheckBox, so isChecked and
 * setOnCheckedChangeListener are available without a cast. The declared type must match the
 * layout's view class, or the first read throws ClassCastException.
 */
val Fragment.chkAgreeTerms: CheckBox get() = view!!.findViewById<CheckBox>(R.id.chkAgreeTerms)!!
val Fragment.chkReservationDelivered: CheckBox get() = view!!.findViewById<CheckBox>(R.id.chkReservationDelivered)!!
val Fragment.cutSpCountries: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.cutSpCountries)!!
/**
 * The date properties etArrivedDate, etCommercialLicenseExpiryDate, etFromDate, etLeaveDate and
 * etToDate are declared TextView, not EditText, despite the et prefix. Only TextView members are
 * reachable on them without a cast.
 */
val Fragment.etArrivedDate: TextView get() = view!!.findViewById<TextView>(R.id.etArrivedDate)!!
val Fragment.etCommercialLicenseExpiryDate: TextView get() = view!!.findViewById<TextView>(R.id.etCommercialLicenseExpiryDate)!!
val Fragment.etCommercialRegisterNo: EditText get() = view!!.findViewById<EditText>(R.id.etCommercialRegisterNo)!!
val Fragment.etCompanyName: EditText get() = view!!.findViewById<EditText>(R.id.etCompanyName)!!
val Fragment.etElecMeterNo: EditText get() = view!!.findViewById<EditText>(R.id.etElecMeterNo)!!
/**
 * etEmail here is an EditText, while fragment_register3 declares etEmail as a TextView over the
 * same id. The import in the using fragment decides which declared type it gets.
 */
val Fragment.etEmail: EditText get() = view!!.findViewById<EditText>(R.id.etEmail)!!
val Fragment.etFromDate: TextView get() = view!!.findViewById<TextView>(R.id.etFromDate)!!
val Fragment.etInstagram: EditText get() = view!!.findViewById<EditText>(R.id.etInstagram)!!
val Fragment.etLeaveDate: TextView get() = view!!.findViewById<TextView>(R.id.etLeaveDate)!!
val Fragment.etNotes: EditText get() = view!!.findViewById<EditText>(R.id.etNotes)!!
val Fragment.etOwnerName: EditText get() = view!!.findViewById<EditText>(R.id.etOwnerName)!!
val Fragment.etParkingNo: EditText get() = view!!.findViewById<EditText>(R.id.etParkingNo)!!
val Fragment.etPlateNo: EditText get() = view!!.findViewById<EditText>(R.id.etPlateNo)!!
val Fragment.etPriceListUrl: EditText get() = view!!.findViewById<EditText>(R.id.etPriceListUrl)!!
val Fragment.etReservationDeliveredValue: EditText get() = view!!.findViewById<EditText>(R.id.etReservationDeliveredValue)!!
val Fragment.etStickerNo: EditText get() = view!!.findViewById<EditText>(R.id.etStickerNo)!!
val Fragment.etTentNo: EditText get() = view!!.findViewById<EditText>(R.id.etTentNo)!!
val Fragment.etToDate: TextView get() = view!!.findViewById<TextView>(R.id.etToDate)!!
val Fragment.etUserName: EditText get() = view!!.findViewById<EditText>(R.id.etUserName)!!
/**
 * The images come in pairs, each an ImageView and a matching ImageView whose name ends in Btn:
 * commercial register, identity, logo and three truck images. Both members of each pair are typed
 * ImageView, so nothing in the declared type tells them apart; only the id does.
 */
val Fragment.imgCommercialRegister: ImageView get() = view!!.findViewById<ImageView>(R.id.imgCommercialRegister)!!
val Fragment.imgCommercialRegisterBtn: ImageView get() = view!!.findViewById<ImageView>(R.id.imgCommercialRegisterBtn)!!
/**
 * imgIdentity is also declared in fragment_profile with the same type and id, so either import
 * yields the same view in a given fragment.
 */
val Fragment.imgIdentity: ImageView get() = view!!.findViewById<ImageView>(R.id.imgIdentity)!!
val Fragment.imgIdentityBtn: ImageView get() = view!!.findViewById<ImageView>(R.id.imgIdentityBtn)!!
val Fragment.imgLogo: ImageView get() = view!!.findViewById<ImageView>(R.id.imgLogo)!!
val Fragment.imgLogoBtn: ImageView get() = view!!.findViewById<ImageView>(R.id.imgLogoBtn)!!
/**
 * The Plus and Minus images for person count and quantity are ImageView, not Button. A click
 * listener set on them goes through View.setOnClickListener, which every View has.
 */
val Fragment.imgPersonCountMinus: ImageView get() = view!!.findViewById<ImageView>(R.id.imgPersonCountMinus)!!
val Fragment.imgPersonCountPlus: ImageView get() = view!!.findViewById<ImageView>(R.id.imgPersonCountPlus)!!
val Fragment.imgQuantityMinus: ImageView get() = view!!.findViewById<ImageView>(R.id.imgQuantityMinus)!!
val Fragment.imgQuantityPlus: ImageView get() = view!!.findViewById<ImageView>(R.id.imgQuantityPlus)!!
val Fragment.imgTruckImage1: ImageView get() = view!!.findViewById<ImageView>(R.id.imgTruckImage1)!!
val Fragment.imgTruckImage1Btn: ImageView get() = view!!.findViewById<ImageView>(R.id.imgTruckImage1Btn)!!
val Fragment.imgTruckImage2: ImageView get() = view!!.findViewById<ImageView>(R.id.imgTruckImage2)!!
val Fragment.imgTruckImage2Btn: ImageView get() = view!!.findViewById<ImageView>(R.id.imgTruckImage2Btn)!!
val Fragment.imgTruckImage3: ImageView get() = view!!.findViewById<ImageView>(R.id.imgTruckImage3)!!
val Fragment.imgTruckImage3Btn: ImageView get() = view!!.findViewById<ImageView>(R.id.imgTruckImage3Btn)!!
/**
 * Several fields have both an ly and an lyM container, for example lyArrivedDate and
 * lyMArrivedDate. They are distinct ids and distinct lookups, so setting visibility on one leaves
 * the other unchanged.
 */
val Fragment.lyAgreeTerms: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyAgreeTerms)!!
val Fragment.lyArrivedDate: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyArrivedDate)!!
val Fragment.lyCommercialLicenseExpiryDate: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyCommercialLicenseExpiryDate)!!
val Fragment.lyFromDate: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyFromDate)!!
val Fragment.lyLeaveDate: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyLeaveDate)!!
/**
 * This run of containers is all typed LinearLayout. LinearLayoutCompat, used in other files of
 * this set, does not extend LinearLayout. A layout edit that swaps any of these to it or another
 * ViewGroup needs the declared type changed too, or the read throws ClassCastException.
 */
val Fragment.lyMArrivedDate: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMArrivedDate)!!
val Fragment.lyMCommercialLicenseExpiryDate: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMCommercialLicenseExpiryDate)!!
val Fragment.lyMCommercialRegister: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMCommercialRegister)!!
val Fragment.lyMCommercialRegisterNo: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMCommercialRegisterNo)!!
val Fragment.lyMCompanyName: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMCompanyName)!!
val Fragment.lyMElecMeterNo: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMElecMeterNo)!!
val Fragment.lyMEmail: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMEmail)!!
val Fragment.lyMFromDate: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMFromDate)!!
val Fragment.lyMIdentity: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMIdentity)!!
val Fragment.lyMInstagram: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMInstagram)!!
val Fragment.lyMIsParticipantOwner: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMIsParticipantOwner)!!
val Fragment.lyMLeaveDate: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMLeaveDate)!!
val Fragment.lyMLogo: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMLogo)!!
val Fragment.lyMNotes: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMNotes)!!
val Fragment.lyMOwnerMobile: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMOwnerMobile)!!
val Fragment.lyMOwnerName: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMOwnerName)!!
val Fragment.lyMParkingNo: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMParkingNo)!!
val Fragment.lyMPersonCount: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMPersonCount)!!
val Fragment.lyMPlateCity: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMPlateCity)!!
val Fragment.lyMPlateNo: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMPlateNo)!!
val Fragment.lyMPriceListUrl: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMPriceListUrl)!!
val Fragment.lyMReservationCity: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMReservationCity)!!
val Fragment.lyMReservationDeliveredValue: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMReservationDeliveredValue)!!
val Fragment.lyMReservationQuantity: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMReservationQuantity)!!
val Fragment.lyMReservationZone: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMReservationZone)!!
val Fragment.lyMStickerNo: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMStickerNo)!!
val Fragment.lyMTentNo: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMTentNo)!!
val Fragment.lyMToDate: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMToDate)!!
val Fragment.lyMTruckImage1: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMTruckImage1)!!
val Fragment.lyMTruckImage2: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMTruckImage2)!!
val Fragment.lyMTruckImage3: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMTruckImage3)!!
val Fragment.lyMUserName: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMUserName)!!
/**
 * The container and the text of a city field have separate ids: lyPlateCity with tvPlateCity, and
 * lyReservationCity with tvReservationCity. Updating the text does not touch the container, and
 * the reverse.
 */
val Fragment.lyPlateCity: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyPlateCity)!!
val Fragment.lyReservationCity: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyReservationCity)!!
val Fragment.lyReservationDistrict: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyReservationDistrict)!!
val Fragment.lyReservationRegion: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyReservationRegion)!!
val Fragment.lyReservationZone: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyReservationZone)!!
val Fragment.lyToDate: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyToDate)!!
/**
 * mWebView returns the view currently attached under this id. A reference kept from an earlier
 * read keeps pointing to the old instance after the fragment's view is recreated, and reading the
 * property after onDestroyView throws through view!!.
 */
val Fragment.mWebView: WebView get() = view!!.findViewById<WebView>(R.id.mWebView)!!
/**
 * rbNo and rbYes are the project's RadioBtn type. The cast checks against that class, so the
 * layout must declare RadioBtn or a subclass under these ids.
 */
val Fragment.rbNo: RadioBtn get() = view!!.findViewById<RadioBtn>(R.id.rbNo)!!
val Fragment.rbYes: RadioBtn get() = view!!.findViewById<RadioBtn>(R.id.rbYes)!!
val Fragment.tvCommercialLicenseExpiryDate: TextView get() = view!!.findViewById<TextView>(R.id.tvCommercialLicenseExpiryDate)!!
/**
 * tvFromDateError and tvToDateError are the only error TextViews in this file.
 * tvCommercialLicenseExpiryDate is a TextView separate from the etCommercialLicenseExpiryDate
 * TextView above, with its own id.
 */
val Fragment.tvFromDateError: TextView get() = view!!.findViewById<TextView>(R.id.tvFromDateError)!!
val Fragment.tvPlateCity: TextView get() = view!!.findViewById<TextView>(R.id.tvPlateCity)!!
val Fragment.tvReservationCity: TextView get() = view!!.findViewById<TextView>(R.id.tvReservationCity)!!
val Fragment.tvToDateError: TextView get() = view!!.findViewById<TextView>(R.id.tvToDateError)!!
