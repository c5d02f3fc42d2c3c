package com.garlatro.lsc21.fragments

import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlatro.lsc21.AppCntx
import com.garlatro.lsc21.DB.Models.Cities
import com.garlatro.lsc21.DB.Models.DistrictInfo
import com.garlatro.lsc21.DB.Models.PossibleTransStatusInfos
import com.garlatro.lsc21.DB.Models.RegionInfo
import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.DB.Models.ReservableZoneInfo
import com.garlatro.lsc21.DB.Models.ReservationInfos
import com.garlatro.lsc21.DB.Models.ReservationStatus
import com.garlatro.lsc21.Extentions.*
import com.garlatro.lsc21.R
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.custom_components.RadioBtn
import java.io.File

class ReservationsAddFragment : MasterFragment() {

    /**
     * A null file means none has been picked on this screen. For an existing reservation, the
     * image checks then fall back on its *_exists flags.
     */
    private var commercialRegisterImg: File? = null
    private var identityImg: File? = null
    private var logoImg: File? = null
    private var reservable: ReservableInfos? = null
    /**
     * When non-null, the form is treated as editing an existing reservation. The image checks then
     * accept the matching *_exists flag in place of a newly picked file.
     */
    private var reservationInfos: ReservationInfos? = null
    private var selectSubType: ReservableInfos? = null
    private var selectedCity: Cities? = null
    private var selectedDisctrict: DistrictInfo? = null
    private var selectedPlateCity: Cities? = null
    private var selectedRegion: RegionInfo? = null
    /**
     * Only its status_id is read here, to decide whether the delivered value is required.
     */
    private var selectedReservationStatus: PossibleTransStatusInfos? = null
    private var selectedReservationZone: ReservableZoneInfo? = null
    private var truckImg1: File? = null
    private var truckImg2: File? = null
    private var truckImg3: File? = null

    // Validates every visible field, marks the errors on screen and returns
    // whether any check failed together with the first layout holding an error.
    fun isEmpty(): Pair<Boolean, LinearLayout?> {
        // Each section is checked only while it is visible and, in most cases, while its
        // LinearLayout tag reads true through atoBooleanEx. Sections that skip the tag are noted
        // where they occur.
        Log.d(TAG, "isEmpty: started!")
        // hasError is never set back to false. Each "if (hasError && firstErrorLayout == null)"
        // therefore assigns only for the first section that fails. For example, if the email is
        // empty and a later date is too, firstErrorLayout stays on lyMEmail.
        var hasError = false
        var firstErrorLayout: LinearLayout? = null
        //---lyMUserName------------------------------------------------------------------------------------------

        getVisibilityEx(requireView().findViewById(R.id.lyMUserName)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMUserName).tag)
            ) {
                // The user name goes through isNotValidNameEx, so more than emptiness can fail
                // here. firstErrorLayout is set to the inner lyUserName right away.
                if (isNotValidNameEx(
                        requireView().findViewById<TextView>(R.id.etUserName),
                        requireView().findViewById(R.id.lyUserName),
                        requireView().findViewById(R.id.tvUserNameError),
                        requireView().findViewById(R.id.btnUserNameError)
                    )
                ) {
                    hasError = true
                    firstErrorLayout = requireView().findViewById(R.id.lyUserName)
                }
            }
        }

        //---lyMEmail------------------------------------------------------------------------------------------

        getVisibilityEx(requireView().findViewById(R.id.lyMEmail)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMEmail).tag)
                && isEmptyEx(
                    requireView().findViewById(R.id.etEmail),
                    requireView().findViewById(R.id.lyEmail),
                    requireView().findViewById(R.id.tvEmailError),
                    getRequiredErrorByLangEx(requireView().findViewById<EditText>(R.id.etEmail).hint)
                )
            ) {
                // An empty required email fails here, and the else branch with the format check is
                // then skipped.
                hasError = true

            } else {
                // This branch also runs when the email section is hidden or not required. It shows
                // the format error when isValidEmailEx fails, but the format error is only
                // displayed; hasError is left as it is.
                setErrorEx(
                    requireView().findViewById(R.id.lyEmail),
                    requireView().findViewById(R.id.tvEmailError),
                    AppCntx.getString(R.string.err_email_format),
                    !isValidEmailEx(
                        requireView().findViewById<EditText>(R.id.etEmail).getTextEx()
                    )
                )
            }
        }
        // Unlike the user name, this points at the outer lyMEmail layout. It only assigns if email
        // is the first section to fail.
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyMEmail)
        }

        //---lyMOwnerMobile--------------------------------------------------------------------------------------

        getVisibilityEx(requireView().findViewById(R.id.lyMOwnerMobile)).also { visibility ->
            if (visibility) {
                // The owner mobile is required whenever its section is visible; the tag is not
                // consulted.
                if (isEmptyEx(
                        requireView().findViewById(R.id.etOwnerMobile),
                        requireView().findViewById(R.id.lyOwnerMobile),
                        requireView().findViewById(R.id.tvOwnerMobileError),
                        getRequiredErrorByLangEx(requireView().findViewById<EditText>(R.id.etOwnerMobile).hint)
                    )
                ) {
                    hasError = true

                }
            }
        }
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyMOwnerMobile)
        }

        //---lyMSubType------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMSubType)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMSubType).tag)
            ) {
                // A null selection means nothing was picked. hint!! throws if tvSubType has no
                // hint.
                if (selectSubType == null) {
                    setErrorEx(
                        requireView().findViewById(R.id.lySubType),
                        requireView().findViewById(R.id.tvSubTypeError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvSubType).hint!!),
                        true
                    )
                    hasError = true
                } else {
                    // Passing an empty message with false clears any error left from an earlier
                    // run.
                    setErrorEx(
                        requireView().findViewById(R.id.lySubType),
                        requireView().findViewById(R.id.tvSubTypeError),
                        "",
                        false
                    )
                }
                // Unlike the text fields above, this assignment sits inside the visibility branch.
                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lySubType)
                }
            }
        }

        //---lyMFromDate------------------------------------------------------------------------------------------

        getVisibilityEx(requireView().findViewById(R.id.lyMFromDate)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMFromDate).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById(R.id.etFromDate),
                        requireView().findViewById(R.id.lyFromDate),
                        requireView().findViewById(R.id.tvFromDateError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.etFromDate).hint)
                    )
                ) {
                    hasError = true

                }
            }
        }
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyMFromDate)
        }

        //---lyMToDate------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMToDate)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMToDate).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById(R.id.etToDate),
                        requireView().findViewById(R.id.lyToDate),
                        requireView().findViewById(R.id.tvToDateError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.etToDate).hint)
                    )
                ) {
                    hasError = true

                }
            }
        }

        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyMToDate)
        }

        //---lyMFromDateTo ---lyMToDate  ----------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMFromDate)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMFromDate).tag)
            ) {
                // This visibility shadows the outer one; it holds the state of lyMToDate.
                getVisibilityEx(requireView().findViewById(R.id.lyMToDate)).also { visibility ->
                    if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMToDate).tag)
                    ) {
                        // A getDateCost result of -1.0 is taken to mean the chosen period cannot
                        // be booked. This check runs whenever both date sections are shown and
                        // required, even if the earlier emptiness checks on those fields failed.
                        if (getDateCost(0.0) == -1.0) {
                            // The message quotes the first and last entries of
                            // reservabledatepriceinfo as the bookable span. reservable!! throws if
                            // no reservable is set. first() and last() throw
                            // NoSuchElementException on an empty list. A null list passes null to
                            // fsToFormatDateEx.
                            var error =
                                "${getString(R.string.booking_cannot_be_made_during_this_period_booking_must_be_from_the_date)}${
                                    reservable!!.reservabledatepriceinfo?.first()?.reservable_date.fsToFormatDateEx()
                                } الى تاريخ ${
                                    reservable!!.reservabledatepriceinfo?.last()?.reservable_date.fsToFormatDateEx()
                                }"
                            // This is the four-argument setErrorEx overload, with the flag before
                            // the TextView. The same message is put on both the to-date and
                            // from-date fields.
                            setErrorEx(
                                requireView().findViewById(R.id.lyToDate),
                                true,
                                requireView().findViewById<TextView>(R.id.tvToDateError),
                                error
                            )

                            setErrorEx(
                                requireView().findViewById(R.id.lyFromDate),
                                true,
                                requireView().findViewById<TextView>(R.id.tvFromDateError),
                                error
                            )


                            hasError = true
                        }
                    }
                }


            }
        }
        // A range failure here points at the outer lyMFromDate.
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyMFromDate)
        }

        //---lyMArrivedDate------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMArrivedDate)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMArrivedDate).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById(R.id.etArrivedDate),
                        requireView().findViewById(R.id.lyArrivedDate),
                        requireView().findViewById(R.id.tvArrivedDateError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.etArrivedDate).hint)
                    )
                ) {
                    hasError = true

                }
            }
        }
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyMArrivedDate)
        }

        //---lyMLeaveDate------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMLeaveDate)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMLeaveDate).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById<TextView>(R.id.etLeaveDate),
                        requireView().findViewById(R.id.lyLeaveDate),
                        requireView().findViewById(R.id.tvLeaveDateError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.etLeaveDate).hint)
                    )
                ) {
                    hasError = true

                }
            }
        }
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyMLeaveDate)
        }

        //----lyIdentity----------------------------------------------------------------------------------------

        Log.d(TAG, "isEmpty: lyIdentity setError: ${" reservationInfos=$reservationInfos"}, identityImg=$identityImg, lyMIdentity.visibilityEx=${getVisibilityEx(requireView().findViewById(R.id.lyMIdentity))}, lyMIdentity.tag=${requireView().findViewById<LinearLayout>(R.id.lyMIdentity).tag}")
        // && binds tighter than ||, so this reads as two cases. A new reservation
        // (reservationInfos null) fails when no identity file was picked. An existing one fails
        // only when no file was picked and id_card_image_exists is not true. The tag is not
        // consulted, so the image is required whenever lyMIdentity is visible.
        if (reservationInfos == null && identityImg == null && getVisibilityEx(requireView().findViewById(R.id.lyMIdentity))
            || reservationInfos != null && identityImg == null && getVisibilityEx(requireView().findViewById(R.id.lyMIdentity))
            && !reservationInfos?.id_card_image_exists.toBooleanEx()
        ) {
            // Error Is Visible ...
            setErrorEx(
                requireView().findViewById(R.id.lyIdentity),
                requireView().findViewById(R.id.tvIdentityError),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvIdentity).getTextEx()!!),
                true
            )
            // The label text, not a hint, supplies the message. getTextEx()!! throws if it returns
            // null, in either branch.
            hasError = true
        } else {

            // Error Is Gone ...
            setErrorEx(
                requireView().findViewById(R.id.lyIdentity),
                requireView().findViewById(R.id.tvIdentityError),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvIdentity).getTextEx()!!),
                false
            )

        }
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyIdentity)
        }

        //----lyCommercialRegister----------------------------------------------------------------------------------------

        if (reservationInfos == null && getVisibilityEx(requireView().findViewById(R.id.lyMCommercialRegister))
            && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMCommercialRegister).tag)
            && commercialRegisterImg == null
            || reservationInfos != null && getVisibilityEx(requireView().findViewById(R.id.lyMCommercialRegister))
            && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMCommercialRegister).tag)
            && commercialRegisterImg == null
            && !reservationInfos!!.comm_reg_image_exists!!
        ) {
            // Error Is Visible ...
            setErrorEx(
                requireView().findViewById(R.id.lyCommercialRegister),
                requireView().findViewById(R.id.tvCommercialRegisterError),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvCommercialRegister).getTextEx()!!),
                true
            )
            // Reached for a new reservation with no file picked, or an existing one whose
            // comm_reg_image_exists is false. When editing, the !! in the condition throws if that
            // flag is null. The same pattern holds for the truck images and the logo below.
            hasError = true
        } else {
            // Error Is Gone ...
            setErrorEx(
                requireView().findViewById(R.id.lyCommercialRegister),
                requireView().findViewById(R.id.tvCommercialRegisterError),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvCommercialRegister).getTextEx()!!),
                false
            )

        }
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyCommercialRegister)
        }

        //----lyTruckImage1----------------------------------------------------------------------------------------

        if (reservationInfos == null && truckImg1 == null && getVisibilityEx(
                requireView().findViewById(
                    R.id.lyMTruckImage1
                )
            ) && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMTruckImage1).tag)
            || reservationInfos != null && truckImg1 == null && getVisibilityEx(
                requireView().findViewById(
                    R.id.lyMTruckImage1
                )
            ) && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMTruckImage1).tag)
            && !reservationInfos!!.truck_image1_exists!!
        ) {
            // Error Is Visible ...
            setErrorEx(
                requireView().findViewById(R.id.lyTruckImage1),
                requireView().findViewById(R.id.tvTruckImage1Error),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvTruckImage1).getTextEx()!!),
                true
            )
            hasError = true
        } else {
            // Error Is Gone ...
            setErrorEx(
                requireView().findViewById(R.id.lyTruckImage1),
                requireView().findViewById(R.id.tvTruckImage1Error),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvTruckImage1).getTextEx()!!),
                false
            )

        }
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyTruckImage1)
        }

        //----lyTruckImage2----------------------------------------------------------------------------------------

        if (reservationInfos == null && truckImg2 == null && getVisibilityEx(
                requireView().findViewById(
                    R.id.lyMTruckImage2
                )
            ) && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMTruckImage2).tag)
            || reservationInfos != null && truckImg2 == null && getVisibilityEx(
                requireView().findViewById(
                    R.id.lyMTruckImage2
                )
            ) && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMTruckImage2).tag)
            && !reservationInfos!!.truck_image2_exists!!
        ) {
            // Error Is Visible ...
            setErrorEx(
                requireView().findViewById(R.id.lyTruckImage2),
                requireView().findViewById(R.id.tvTruckImage2Error),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvTruckImage2).getTextEx()!!),
                true
            )
            hasError = true
        } else {
            // Error Is Gone ...
            setErrorEx(
                requireView().findViewById(R.id.lyTruckImage2),
                requireView().findViewById(R.id.tvTruckImage2Error),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvTruckImage2).getTextEx()!!),
                false
            )

        }
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyTruckImage2)
        }

        //----lyTruckImage3----------------------------------------------------------------------------------------

        if (reservationInfos == null && truckImg3 == null && getVisibilityEx(
                requireView().findViewById(
                    R.id.lyMTruckImage3
                )
            ) && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMTruckImage3).tag)
            || reservationInfos != null && truckImg3 == null && getVisibilityEx(
                requireView().findViewById(
                    R.id.lyMTruckImage3
                )
            ) && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMTruckImage3).tag)
            && !reservationInfos!!.truck_image3_exists!!
        ) {
            // Error Is Visible ...
            setErrorEx(
                requireView().findViewById(R.id.lyTruckImage3),
                requireView().findViewById(R.id.tvTruckImage3Error),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvTruckImage3).getTextEx()!!),
                true
            )
            hasError = true
        } else {
            // Error Is Gone ...
            setErrorEx(
                requireView().findViewById(R.id.lyTruckImage3),
                requireView().findViewById(R.id.tvTruckImage3Error),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvTruckImage3).getTextEx()!!),
                false
            )

        }
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyTruckImage3)
        }

        //----lyLogo----------------------------------------------------------------------------------------

        if (reservationInfos == null && logoImg == null && getVisibilityEx(requireView().findViewById(R.id.lyMLogo)) && atoBooleanEx(
                requireView().findViewById<LinearLayout>(R.id.lyMLogo).tag
            )
            || reservationInfos != null && logoImg == null && getVisibilityEx(requireView().findViewById(R.id.lyMLogo)) && atoBooleanEx(
                requireView().findViewById<LinearLayout>(R.id.lyMLogo).tag
            ) && !reservationInfos!!.logo_exists!!
        ) {
            // Error Is Visible ...
            setErrorEx(
                requireView().findViewById(R.id.lyLogo),
                requireView().findViewById(R.id.tvLogoError),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvLogo).getTextEx()!!),
                true
            )
            hasError = true
        } else {
            // Error Is Gone ...
            setErrorEx(
                requireView().findViewById(R.id.lyLogo),
                requireView().findViewById(R.id.tvLogoError),
                getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvLogo).getTextEx()!!),
                false
            )

        }
        if (hasError && firstErrorLayout == null) {
            firstErrorLayout = requireView().findViewById(R.id.lyLogo)
        }

        //---etFromDate etToDate btnCheckDateFalse------------------------------------------------------------------------------------------
        if (getVisibilityEx(requireView().findViewById<TextView>(R.id.etFromDate))
            && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMFromDate).tag)
            && getVisibilityEx(requireView().findViewById<TextView>(R.id.etToDate))
            && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMToDate).tag)
            && getVisibilityEx(requireView().findViewById<ImageView>(R.id.btnCheckDateFalse))
        ) {
            // When both dates are shown and required and btnCheckDateFalse is visible, this counts
            // as an error. No error text is set here.
            hasError = true
        }

        if (hasError && firstErrorLayout == null) {
            // This points at the inner lyFromDate, unlike the earlier date checks, which point at
            // lyMFromDate.
            firstErrorLayout = requireView().findViewById(R.id.lyFromDate)
        }

        //---lyCommercialRegisterNo------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMCommercialRegisterNo)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMCommercialRegisterNo).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById(R.id.etCommercialRegisterNo),
                        requireView().findViewById(R.id.lyCommercialRegisterNo),
                        requireView().findViewById(R.id.tvCommercialRegisterNoError),
                        getRequiredErrorByLangEx(requireView().findViewById<EditText>(R.id.etCommercialRegisterNo).hint)
                    )
                ) {
                    hasError = true

                }

                // From here on, the first-error assignment sits inside the visibility branch and
                // points at the inner layout.
                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyCommercialRegisterNo)
                }
            }
        }

        //---lyParkingNo------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMParkingNo)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMParkingNo).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById(R.id.etParkingNo),
                        requireView().findViewById(R.id.lyParkingNo),
                        requireView().findViewById(R.id.tvParkingNoError),
                        getRequiredErrorByLangEx(requireView().findViewById<EditText>(R.id.etParkingNo).hint)
                    )
                ) {
                    hasError = true

                }

                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyParkingNo)
                }
            }
        }

        //---lyElecMeterNo------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMElecMeterNo)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMElecMeterNo).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById(R.id.etElecMeterNo),
                        requireView().findViewById(R.id.lyElecMeterNo),
                        requireView().findViewById(R.id.tvElecMeterNoError),
                        getRequiredErrorByLangEx(requireView().findViewById<EditText>(R.id.etElecMeterNo).hint)
                    )
                ) {
                    hasError = true

                }

                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyElecMeterNo)
                }
            }
        }

        //---lyPlateNo------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMPlateNo)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMPlateNo).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById(R.id.etPlateNo),
                        requireView().findViewById(R.id.lyPlateNo),
                        requireView().findViewById(R.id.tvPlateNoError),
                        getRequiredErrorByLangEx(requireView().findViewById<EditText>(R.id.etPlateNo).hint)
                    )
                ) {
                    hasError = true

                }

                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyPlateNo)
                }
            }
        }

        //---lyPersonCount------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMPersonCount)).also { visibility ->
            if (visibility && getParentReservableInfos().persons_count_required.toBooleanEx()) {
                // The required flag here comes from
                // getParentReservableInfos().persons_count_required instead of the section tag.
                // The counter TextView is what gets tested for emptiness.
                if (isEmptyEx(
                        requireView().findViewById<TextView>(R.id.tvPersonCount_Counter),
                        requireView().findViewById(R.id.lyPersonCount),
                        requireView().findViewById(R.id.tvPersonCountError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvPersonCount).text.toString())
                    )
                ) {
                    hasError = true
                }

                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyPersonCount)
                }
            }
        }

        //---lyTentNo------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMTentNo)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMTentNo).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById(R.id.etTentNo),
                        requireView().findViewById(R.id.lyTentNo),
                        requireView().findViewById(R.id.tvTentNoError),
                        getRequiredErrorByLangEx(requireView().findViewById<EditText>(R.id.etTentNo).hint)
                    )
                ) {
                    hasError = true

                }

                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyTentNo)
                }
            }
        }

        //---lyStickerNo------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMStickerNo)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMStickerNo).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById(R.id.etStickerNo),
                        requireView().findViewById(R.id.lyStickerNo),
                        requireView().findViewById(R.id.tvStickerNoError),
                        getRequiredErrorByLangEx(requireView().findViewById<EditText>(R.id.etStickerNo).hint)
                    )
                ) {
                    hasError = true

                }

                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyStickerNo)
                }
            }
        }

        //---lyCommercialLicenseExpiryDate------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMCommercialLicenseExpiryDate)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMCommercialLicenseExpiryDate).tag)
            ) {
                if (isEmptyEx(
                        requireView().findViewById<TextView>(R.id.etCommercialLicenseExpiryDate),
                        requireView().findViewById(R.id.lyCommercialLicenseExpiryDate),
                        requireView().findViewById(R.id.tvCommercialLicenseExpiryDateError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.etCommercialLicenseExpiryDate).hint)
                    )
                ) {
                    hasError = true

                }

                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout =
                        requireView().findViewById(R.id.lyCommercialLicenseExpiryDate)
                }
            }
        }



        //---lyReservationDeliveredValue------------------------------------------------------------------------------------------
        ReservationStatus.DELIVERED.value.also { value ->
            if (selectedReservationStatus?.status_id == value) {
                // This has a side effect: it makes lyMReservationDeliveredValue visible during
                // validation. It is gated only on the selected status matching DELIVERED, not on
                // visibility or tag. A null selectedReservationStatus skips it.
                requireView().findViewById<LinearLayout>(R.id.lyMReservationDeliveredValue)
                    .setVisibilityEx(true)
                if (isEmptyEx(
                        requireView().findViewById(R.id.etReservationDeliveredValue),
                        requireView().findViewById(R.id.lyReservationDeliveredValue),
                        requireView().findViewById(R.id.tvReservationDeliveredValueError),
                        getRequiredErrorByLangEx(requireView().findViewById<EditText>(R.id.etReservationDeliveredValue).hint)
                    )
                ) {
                    hasError = true
                }
                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyReservationDeliveredValue)
                }
            }
        }


        //---lyReservationCity------------------------------------------------------------------------------------------

        getVisibilityEx(requireView().findViewById(R.id.lyMReservationCity)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMReservationCity).tag)
            ) {
                if (selectedCity == null) {
                    setErrorEx(
                        requireView().findViewById(R.id.lyReservationCity),
                        requireView().findViewById(R.id.tvReservationCityError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvReservationCity).hint!!),
                        true
                    )
                    hasError = true
                } else {
                    setErrorEx(
                        requireView().findViewById(R.id.lyReservationCity),
                        requireView().findViewById(R.id.tvReservationCityError),
                        "",
                        false
                    )
                }


                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyReservationCity)
                }
            }
        }


        //---lyReservationDistrict------------------------------------------------------------------------------------------

        getVisibilityEx(requireView().findViewById(R.id.lyMReservationDistrict)).also { visibility ->
            if (visibility) {
                // The district is required whenever visible; the tag is not consulted.
                if (selectedDisctrict == null) {
                    setErrorEx(
                        requireView().findViewById(R.id.lyReservationDistrict),
                        requireView().findViewById(R.id.tvReservationDistrictError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvReservationDistrict).hint!!),
                        true
                    )
                    hasError = true
                } else {
                    setErrorEx(
                        requireView().findViewById(R.id.lyReservationDistrict),
                        requireView().findViewById(R.id.tvReservationDistrictError),
                        "",
                        false
                    )
                }


                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyReservationDistrict)
                }
            }
        }


        //---lyReservationRegion------------------------------------------------------------------------------------------

        getVisibilityEx(requireView().findViewById(R.id.lyMReservationRegion)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMReservationRegion).tag)
            ) {
                if (selectedRegion == null) {
                    setErrorEx(
                        requireView().findViewById(R.id.lyReservationRegion),
                        requireView().findViewById(R.id.tvReservationRegionError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvReservationRegion).hint!!),
                        true
                    )
                    hasError = true
                } else {
                    setErrorEx(
                        requireView().findViewById(R.id.lyReservationRegion),
                        requireView().findViewById(R.id.tvReservationRegionError),
                        "",
                        false
                    )
                }


                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyReservationRegion)
                }
            }
        }

        //---lyPlateCity------------------------------------------------------------------------------------------

        getVisibilityEx(requireView().findViewById(R.id.lyMPlateCity)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMPlateCity).tag)
            ) {
                if (selectedPlateCity == null) {
                    setErrorEx(
                        requireView().findViewById(R.id.lyPlateCity),
                        requireView().findViewById(R.id.tvPlateCityError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvPlateCity).hint!!),
                        true
                    )
                    hasError = true
                } else {
                    setErrorEx(
                        requireView().findViewById(R.id.lyPlateCity),
                        requireView().findViewById(R.id.tvPlateCityError),
                        "",
                        false
                    )
                }


                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyPlateCity)
                }
            }
        }


        //---lyReservationZone------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMReservationZone)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMReservationZone).tag)
            ) {
                if (selectedReservationZone == null) {
                    setErrorEx(
                        requireView().findViewById(R.id.lyReservationZone),
                        requireView().findViewById(R.id.tvReservationZoneError),
                        getRequiredErrorByLangEx(requireView().findViewById<TextView>(R.id.tvReservationZone).hint!!),
                        true
                    )
                    hasError = true
                } else {
                    setErrorEx(
                        requireView().findViewById(R.id.lyReservationZone),
                        requireView().findViewById(R.id.tvReservationZoneError),
                        "",
                        false
                    )
                }


                if (hasError && firstErrorLayout == null) {
                    firstErrorLayout = requireView().findViewById(R.id.lyReservationZone)
                }
            }
        }

        //---lyMIsParticipantOwner------------------------------------------------------------------------------------------
        getVisibilityEx(requireView().findViewById(R.id.lyMIsParticipantOwner)).also { visibility ->
            if (visibility && atoBooleanEx(requireView().findViewById<LinearLayout>(R.id.lyMIsParticipantOwner).tag)
            ) {

                // An error is raised when neither rbYes nor rbNo is checked. No error message is
                // set for this case.
                if (!requireView().findViewById<RadioBtn>(R.id.rbYes).isChecked && !requireView().findViewById<RadioBtn>(
                        R.id.rbNo
                    ).isChecked
                ) {
                    hasError = true
                }


                if (hasError && firstErrorLayout == null) {
                    // This targets the inner lyIsParticipantOwner, not the lyM section that was
                    // checked for visibility.
                    firstErrorLayout = requireView().findViewById(R.id.lyIsParticipantOwner)
                }
            }
        }




        Log.d(TAG, "isEmpty: ...hasError=$hasError, firstErrorLayout${firstErrorLayout}")
        // first is true when any check failed. second is the layout of the first failing section
        // in the order checked above. It is null when nothing failed, since it is only assigned
        // once hasError is true.
        return Pair(hasError, firstErrorLayout)
    }
}
