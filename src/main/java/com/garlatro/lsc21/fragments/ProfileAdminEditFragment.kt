/*
 * Handles the image upload step of an admin profile edit for one participant. uploadImg sends a
 * list of images one at a time, and each upload starts only after the previous one reports
 * success; the shared count field is the index into the list. When the list is used up or empty,
 * showMassage finishes: once count equals maxCount, it hides the waiting indicator, reloads
 * participant data through MainActivity and shows a success dialog. Closing that dialog clears
 * Glide's disk cache on a separate thread.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlatro.lsc21.DB.Models.Cities
import com.garlatro.lsc21.DB.Models.Countries
import com.garlatro.lsc21.DB.Models.IMAGE
import com.garlatro.lsc21.DB.Models.ParticipantInfo
import com.garlatro.lsc21.Extentions.dialog.showSuccessDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.appCntx
import com.garlatro.lsc21.crrContx
import com.bumptech.glide.Glide
import java.io.File

class ProfileAdminEditFragment(_title:String,var part:ParticipantInfo):MasterFragment() {

    override var title: String = _title
    override var name: String = "ProfileAdminEditFragment"
    var isLoaded:Boolean = false

    var selectedCity:Cities? = null
    var selectedCountry:Countries? = null

    var citiesLists:ArrayList<Cities> = ArrayList<Cities>()


    override fun onCreated() {
        if (isLoaded)
            return
        isLoaded = true



    }

    var selectedCityIndex:Int = -1

    fun getCityList(data:ArrayList<Cities>):ArrayList<Cities>{
        // The list is walked but returned unchanged; no selection index is set here
        data.forEachIndexed{ index, item ->
        }

        return data
    }

    private var profileImageFile:File? = null
    private var identityImg0: File? = null

    fun loadCity(county_id:Int){

    }



    /**
     * Position in the image list, read and advanced across calls rather than passed along.
     * showMassage compares it with maxCount to decide whether to finish.
     */
    var count = 0
    var maxCount = 0

    /**
     * For upload participation images
     */
    fun uploadImg(imgList: ArrayList<ImageUpload>, id: Int){
        // An empty list skips uploading and goes straight to showMassage.
        if(imgList.size == 0){
            showMassage()
            return
        }

        // An entry with a file uses the file form of IMAGE.upload with type, id, file and
        // extension. Otherwise, the entry's image view is sent instead.
        if(imgList[count].img != null){
            IMAGE.upload(
                imgList[count].type!!,
                id,
                imgList[count].img!!,
                imgList[count].ext
            ){success, img ->
                if(success){
                    // The next image is requested only inside the success callback, so uploads run
                    // strictly in order. With three images, count goes 0, 1, 2, 3, and the third
                    // success calls showMassage. When success is false, nothing further runs.
                    count++
                    if(count < imgList.size)
                        uploadImg(imgList, id)
                    else
                        showMassage()
                }
            }
        }else{
            IMAGE.upload(
                imgList[count].type!!,
                id,
                imgList[count].imgView
            ){success, img ->
                if(success){
                    count++
                    if(count < imgList.size)
                        uploadImg(imgList, id)
                    else
                        showMassage()
                }
            }
        }
    }


    // for finish after all image uploads
    fun showMassage(){
        // With count 3 and maxCount 3 the finishing steps run; any other pair of values makes this
        // call do nothing.
        if(count == maxCount){
            MyApp.showWaiting(false)
            MainActivity.loadParticipantData()
            crrContx.showSuccessDialogEx(getString(R.string.str_edited_successfully),getString(R.string.str_success)){
                // Glide's clearDiskCache must not run on the main thread, hence the new Thread.
                Thread {
                    Glide.get(appCntx).clearDiskCache()
                }.start()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_profile_admin_edit, container, false)
    }

}
