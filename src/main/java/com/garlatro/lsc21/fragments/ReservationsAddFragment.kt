package com.garlatro.lsc21.fragments

import android.widget.Toast
import com.garlatro.lsc21.Adapters.ReservableServicesAdapter
import com.garlatro.lsc21.DB.Models.Cities
import com.garlatro.lsc21.DB.Models.Countries
import com.garlatro.lsc21.DB.Models.DistrictInfo
import com.garlatro.lsc21.DB.Models.PossibleTransStatusInfos
import com.garlatro.lsc21.DB.Models.RegionInfo
import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.DB.Models.ReservableServiceInfo
import com.garlatro.lsc21.DB.Models.ReservableZoneInfo
import com.garlatro.lsc21.DB.Models.ReservationInfos
import com.garlatro.lsc21.Extentions.LsQuantity
import com.garlatro.lsc21.Extentions.addDayEx
import com.garlatro.lsc21.Extentions.formatDateEx
import com.garlatro.lsc21.Extentions.freeTimeEx
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.visibilityEx
import com.garlatro.lsc21.Extentions.isNullOrEmptyEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toDirhamEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.crrContx
import kotlinx.android.synthetic.main.fragment_reservations_add.*
import java.io.File
import java.util.Date

// Fragment for adding a reservation: holds its form state and works out the
// date-based and total cost of the reservation.
class ReservationsAddFragment  : MasterFragment() {

    var reservable: ReservableInfos?=null
    lateinit var parentReservableInfos : ReservableInfos
    private var selectSubType: ReservableInfos?=null
    private var selectSubTypeIndex=0


    private var selectedReservationZone: ReservableZoneInfo? =null

    private var selectedReservationStatus:PossibleTransStatusInfos?=null
    private var serviceAdp: ReservableServicesAdapter?=null
    private var _title=""
    override var name: String=ReservationsAddFragment::class.java.simpleName
    override var title:String=_title

    var toDate: Date?=null
    var fromDate: Date?=null
    var leaveDate: Date?=null
    var arriveDate: Date?=null
    override var isViewImage=false
    var isAddedByAdmin=false
    var isLoaded=false
    private var isWebViewLoaded=false
    var isChenge=false
    var fromAdmin=false
    var isCompanyReservations=false
    var isComToPay=false


    /**
     * Returns the cost adjusted for the reservation dates, the input cost unchanged when the date
     * rows are hidden or a date is unset, or -1.0 as a "no date cost" marker that calcCost checks
     * for.
     */
    fun getDateCost(_ct:Double):Double{
        var ct=_ct
        if(lyMToDate.visibilityEx && lyMFromDate.visibilityEx){
        if(toDate!=null && fromDate!=null){
             var fd=fromDate!!.freeTimeEx()!!
             val td=toDate!!.freeTimeEx()!!
            // 8.64E7 milliseconds in a day
            val days= ((td.time-fd.time)/8.64E7).toIntEx()
             val rp=reservable
            if(rp==null){
                Toast.makeText(context,
                    getString(R.string.str_select_reservation_subtype), Toast.LENGTH_SHORT).show()
                // -1.0 makes calcCost keep its own cost.
                return -1.0
            }
            // With no per-date prices the cost is charged per day. For example, from the 10th to
            // the 13th is 3 days, so ct becomes 3 × ct.
            if (isNullOrEmptyEx(reservable!!.reservabledatepriceinfo)){
                ct*=days
             }else{
                   // The per-date prices replace the passed-in cost entirely, so the zone price
                   // and quantity do not apply here. Days run from fromDate up to but not
                   // including toDate.
                   ct=0.0
                for (i in 0 until days){
                    val date=  addDayEx(fd,i)
                    val prs=reservable?.reservabledatepriceinfo?.filter { (fsToFormatDateEx(it.reservable_date)==(date?.formatDateEx()))  }?.toList()
                     // A single day without a price makes the whole date cost invalid.
                     if(prs.isNullOrEmpty()){
                         return  -1.0
                     }else{
                           val price= prs.first().reservable_price.toDoubleEx()
                         ct+=price
                     }
                }
            }
        }
        }
        return ct
    }

    fun calcCost(){
        // The cost is not worked out while the main data is still being bound.
        if(isBindMainData){
            return
        }
        val res=reservable?:return
        var ct=res.cost.toDoubleEx()
        // A matching zone price replaces the base cost. Otherwise the base cost stays.
        if (selectedReservationZone!=null){
            val zoneprice=reservable!!.reservablezonepriceinfo?.filter { it.fk_reservable_zone.toIntEx()==selectedReservationZone?.reservable_zone_id.toIntEx() }?.firstOrNull()
            zoneprice?.let { ct= it.cost.toDoubleEx() }
        }
        if (lyMReservationQuantity.visibilityEx){
            // The quantity multiplies the base or zone cost before the date cost is applied.
            ct*=lsQuantity.get()
        }
        val nCt=getDateCost(ct)
        if(nCt!=-1.0){
            ct=nCt
        }
        for (r in serviceInfo){
              if (r.isChecked.toBooleanEx()){
                  ct+=r.quantity.toIntEx(0)*r.fees.toDoubleEx()
              }
            // Item fees are added whether or not the parent service is checked.
            r.reservableserviceiteminfo?.let { ri->
                for (rii in ri){
                    if (rii.isChecked.toBooleanEx()){
                        ct+=rii.fees.toDoubleEx()
                    }
                }

            }


        }
        totalCost=ct
        reservationInfos?.let {
            // Only the first calculation for an existing reservation is compared. A stored total
            // that differs overrides the computed one. The dialog shows only if the cost was not
            // already marked as changed.
            if(isFirst) {
                isFirst = false
                val cost = it.total_cost.toDoubleEx()

                if (totalCost != cost) {
                    if (!isChenge) {
                        showErrorDialogEx(
                            crrContx,
                            crrContx.getString(R.string.str_reservation_change_cost) + cost, "", false, null
                        )
                    }
                    isChenge = true
                    totalCost = cost
                }
            }
        }
        // A zero total shows the button labels without an amount.
        if(totalCost==0.0){
            btnReservationAdminUpdate.setTextEx(getString(R.string.str_save))
            btnReservationSave.setTextEx(getString(R.string.str_reservation_register))
            btnPaymentSave.setTextEx(getString(R.string.str_reservation_register))

        }else{

            // Company reservations hide the amount on the save buttons, but the payment button
            // still shows it.
            if(isCompanyReservations){
                btnReservationAdminUpdate.setTextEx(getString(R.string.str_save))
                btnReservationSave.setTextEx(getString(R.string.str_reservation_register))
            }else{
                btnReservationAdminUpdate.setTextEx(getString(R.string.str_save)+" / "+ totalCost.toDirhamEx())
                btnReservationSave.setTextEx(getString(R.string.str_reservation_register)+" / "+ totalCost.toDirhamEx())
            }
            btnPaymentSave.setTextEx(getString(R.string.str_payment)+" / "+ totalCost.toDirhamEx())

        }

    }

    val uaeCountry: Countries = MyApp.getCountry("971")
    var isFirst=true
    var reservationInfos: ReservationInfos?=null
    var serviceInfo=ArrayList<ReservableServiceInfo>()
    var isBindMainData=true
    private var subTypeList=ArrayList<ReservableInfos>()
    var totalCost=0.0
    var lsQuantity=LsQuantity()
    private var maxCount=0;
    private var count=0;
    var lsPersonCount=LsQuantity()
    private var canEditMobile=true
    private val countries: ArrayList<Countries> by lazy {
        MyApp.getCountries()
    }



    var selectedCity: Cities?=null
    var selectedCityIndex =-1
    var selectedPlateCity: Cities?=null
    var selectedPlateCityIndex =-1
    var selectedDisctrict: DistrictInfo?=null
    var selectedDisctrictIndex =-1
    var selectedRegion: RegionInfo?=null
    var selectedRegionIndex =-1
    var citiesList=ArrayList<Cities>()
    var country=MyApp.getCountry(shpParticipant.countryCode)
    var truckImg1: File?=null
    var truckImg2: File?=null
    var truckImg3: File?=null
    var identityImg: File?=null
    var commercialRegisterImg: File?=null
    var logoImg: File?=null
    var commercialLicenseExpiryDate: Date?=null



    companion object{

    }

}
