package com.garlatro.lsc21.Extentions

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.aallam.similarity.Cosine
import com.garlatro.lsc21.AppCntx
import com.garlatro.lsc21.CrrContx
import com.garlatro.lsc21.DB.Models.ParticipantDetailedInfo
import com.garlatro.lsc21.Extentions.dialog.showCalenderMinNowDialogEx
import com.garlatro.lsc21.Extentions.dialog.showGuestDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.ProfileFragment
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.card.MaterialCardView

import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.reflect.KProperty1
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import ru.rambler.libs.swipe_layout.SwipeLayout
import kotlin.reflect.KClass
import kotlin.reflect.full.memberProperties

/**
 * Index-aligned with enNumbers: each character maps to the ASCII digit at the same position, so
 * both strings must keep the same order and length.
 */
var arNumbers = "٩٨٧٦٥٤٣٢١٠".toCharArray()

var enNumbers = "9876543210".toCharArray()

// Plain form of the extensions below (a hint or label passed first).
@JvmName("getRequiredErrorByLangExPlain") fun getRequiredErrorByLangEx(text: CharSequence?): String = text.toStringEx().getRequiredErrorByLangEx()
fun CharSequence.getRequiredErrorByLangEx() = toStringEx().getRequiredErrorByLangEx()

/**
 * Word order depends on language: English puts the field name before the message, Arabic after it.
 */
fun String.getRequiredErrorByLangEx() = if (MyApp.isEn()) {
    "${this.toStringEx()} ${AppCntx.getString(R.string.err_x_required)}"
} else {
    "${AppCntx.getString(R.string.err_x_required)} ${this.toStringEx()}"
}


fun Context?.isNotGuestEx(showDialog: Boolean = true): Boolean {
    // A null context reads as not a member, matching isGuestEx.
    if (this == null) return false
    return !isGuestEx(showDialog)
}


fun Context?.isGuestEx(showDialog: Boolean = true): Boolean {
    // A null context counts as a guest and shows no dialog.
    if (this == null) return true

    // Participant ids 0 and 1 both count as guest. The dialog appears only when showDialog is
    // true.
    return if (shpParticipant.id == 1 || shpParticipant.id == 0) {
        if (showDialog) this.showGuestDialogEx()
        true
    } else false
}

/**
 * Two hex characters per byte, high nibble first: "0aff" gives 0x0a and 0xff (-1 as a signed
 * Byte). Input must have even length, or s[i + 1] throws on the trailing character.
 */
fun hexStringToByteArray(s: String): ByteArray {
    val len = s.length
    val data = ByteArray(len / 2)
    var i = 0
    while (i < len) {
        data[i / 2] = ((Character.digit(s[i], 16) shl 4) + Character.digit(s[i + 1], 16)).toByte()
        i += 2
    }
    return data
}

@Throws(NoSuchAlgorithmException::class)
fun String?.toSHA256Ex(): String {
    if (this == null) return ""
    // String bytes are UTF-8; the 32-byte digest encodes to 44 Base64 characters.
    val digest = MessageDigest.getInstance("SHA-256").digest(this.toByteArray())
    val vv = Base64.getMimeEncoder().encodeToString(digest)
    // The MIME encoder wraps lines; strip the line breaks
    return vv.replace("\r", "")
        .replace("\n", "")
}

/**
 * Yields 32 lowercase hex characters.
 */
fun String.toMD5Ex() = MessageDigest.getInstance("MD5")
    .digest(this.toByteArray())
    .toHexEx()
/**create html content style**/
// Plain form of the extension below (receiver passed first).
@JvmName("getStyledHtmlContentNewPlain") fun getStyledHtmlContentNew(html: String): String = html.getStyledHtmlContentNew()
fun String.getStyledHtmlContentNew(): String {
    // Text direction follows the device default locale, not MyApp.isEn(). All three font weights
    // point at the same asset file.
    return """
    <html dir="${(if (Locale.getDefault().language == "ar") "rtl" else "ltr")}">
    <head>
        <meta name="viewport" content="initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0,width=device-width,height=device-height,target-densitydpi=device-dpi,user-scalable=yes" />
        <style>
            @font-face {
                font-family: "almarai";
                font-style: normal;
                font-weight: 400;
                src: url("file:///android_asset/sst_arabic_medium.ttf");
            }
            
            @font-face {
                font-family: "almarai";
                font-style: normal;
                font-weight: 300;
                src: url("file:///android_asset/sst_arabic_medium.ttf");
            }
            
             @font-face {
                font-family: "almarai";
                font-style: normal;
                font-weight: 500;
                src: url("file:///android_asset/sst_arabic_medium.ttf");
            }
             
            body {
               font-family: "almarai" !important;
               font-size: 16px !important;
               font-style: normal;
            }

        </style>
    </head>
    <body>$this</body>
    </html>
    """.trimIndent()
}

@Throws(IOException::class)
fun ByteArray.toHexEx() = joinToString("") { "%02x".format(it) }


fun Int?.getIntEx() = try {
    this ?: 0
} catch (e: Exception) {
    0
}


/**
 * Mutates and returns the same Calendar, zeroing the time of day in the calendar's own time zone.
 */
fun Calendar.getStart(): Calendar {
    this.set(Calendar.HOUR_OF_DAY, 0)
    this.set(Calendar.MINUTE, 0)
    this.set(Calendar.SECOND, 0)
    this.set(Calendar.MILLISECOND, 0)
    return this
}


// Replaces Arabic-Indic digits with their ASCII counterparts
// Plain form of the extension below (receiver passed first).
@JvmName("toEngNoExPlain") fun toEngNoEx(text: String?): String = text.toEngNoEx()
fun String?.toEngNoEx(): String {
    if (this == null) return ""
    var strResult: String = this
    // Replaces each of the ten digits in turn and passes other characters through, so "١٢3"
    // becomes "123".
    arNumbers.forEachIndexed { index, char ->
        strResult = strResult.replace(char, enNumbers[index])
    }
    return strResult
}


fun EditText?.afterTextChangedEx(afterTextChanged: (String) -> Unit) {
    if (this == null) return
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The callback receives ASCII digits, and "" for a null Editable.
            afterTextChanged(s.toStringEx())
        }

        override fun beforeTextChanged(
            s: CharSequence?, start: Int,
            count: Int, after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}


// Plain form of the extension below (receiver passed first).
@JvmName("isValidEmailExPlain") fun isValidEmailEx(text: String?): Boolean = text.isValidEmailEx()
fun String?.isValidEmailEx() = !this.isNullOrEmpty()
        && Patterns.EMAIL_ADDRESS.matcher(this).matches()


/**
 * Returns true when the name is invalid. Valid means at least 5 trimmed characters and at least
 * two parts when split on a single space, e.g. "Ab Cd".
 */
fun TextView?.isNotValidNameEx(ly: LinearLayout, tvError: TextView, mc: MaterialCardView): Boolean {
    if (this == null) return true
    val tvThis = this
    if (this.isEmptyEx(ly, tvError, this.hint.getRequiredErrorByLangEx())) {
        mc.visibilityEx = false
        return true
    } else if (this.textEx!!.trim().length >= 5 && this.textEx!!.trim().split(" ").size >= 2) {
        ly.setErrorEx(tvError, "", false)
        mc.visibilityEx = false
        return false
    } else {
        val msg = AppCntx.getString(R.string.err_username_gt_5)
        ly.setErrorEx(tvError, msg, true)
        // Admins only see the error. Other users also get a card that opens their profile and
        // clears the error once a participant comes back.
        if (!shpParticipant.isAdmin()) {
            mc.visibilityEx = true
            mc.setOnClickListenerEx {
                ParticipantDetailedInfo.getCurrentParticipant { isOk, code, data ->
                    if (isOk) {
                        val title = CrrContx.getString(R.string.str_profile)
                        MainActivity.replaceFragment(
                            ProfileFragment(title, data!!) {
                                if (it != null) {
                                    tvThis.textEx = it.participant_name
                                    ly.setErrorEx(tvError, "", false)
                                    mc.visibilityEx = false
                                }
                            })
                    }
                }
            }
        }
        return true
    }
}

fun EditText?.isNotValidNameEx(ly: LinearLayout, tvError: TextView): Boolean {
    if (this == null) return true
    if (this.isEmptyEx(ly, tvError, this.hint.getRequiredErrorByLangEx())) {
        return true
    } else if (this.textEx.trim().length >= 5 && this.textEx.trim().split(" ").size >= 2) {
        ly.setErrorEx(tvError, "", false)
        return false
    } else {
        val msg = AppCntx.getString(R.string.err_username_gt_5)
        ly.setErrorEx(tvError, msg, true)
        return true
    }
}


/**
 * Passes no error TextView and an empty message, so only the card stroke changes. A null context
 * reports not empty.
 */
fun Context?.validateEmptyWOMsgEx(et: EditText, cv: MaterialCardView, error: Boolean) =
    if (this != null)
        et.isEmptyEx(cv, null, "")
    else false


fun View?.errorEx(hasError: Boolean, color: Int? = null): Boolean {
    if (this == null) return false
    return if (hasError) {
        this.setBackgroundResource(R.drawable.sh_edit_text_error)
        true
    } else {
        this.setBackgroundResource(R.drawable.sh_edit_text)
        false
    }
}


// Plain forms of the setErrorEx / isEmptyEx / isNotValidNameEx extensions (receiver passed first).
// isEmptyEx runs the EditText check for an EditText field and the TextView check otherwise.
@JvmName("setErrorExPlain") fun setErrorEx(ly: LinearLayout?, tvError: TextView, err_msg: String, hasError: Boolean) = ly.setErrorEx(tvError, err_msg, hasError)
@JvmName("setErrorExPlain2") fun setErrorEx(ly: LinearLayout?, hasError: Boolean, tv: TextView?, err_msg: String?, color: Int = 0): Boolean = ly.setErrorEx(hasError, tv, err_msg, color)
@JvmName("isEmptyExPlain") fun isEmptyEx(field: TextView?, cv: LinearLayout, tv: TextView?, err_msg: String?): Boolean =
    if (field is EditText) field.isEmptyEx(cv, tv, err_msg.toStringEx()) else field.isEmptyEx(cv, tv, err_msg)
@JvmName("isNotValidNameExPlain") fun isNotValidNameEx(field: TextView?, ly: LinearLayout, tvError: TextView, mc: MaterialCardView): Boolean = field.isNotValidNameEx(ly, tvError, mc)

fun LinearLayout?.setErrorEx(
    tvError: TextView,
    err_msg: String,
    hasError: Boolean
) {
    if (this == null) return
    tvError.visibilityEx = hasError
    tvError.textEx = err_msg
    this.errorEx(hasError, Color.RED)
}


/**
 * Text is not trimmed, so whitespace-only input counts as filled. A null field returns false and
 * never blocks validation.
 */
fun EditText?.isEmptyEx(
    cv: LinearLayout,
    tv: TextView?,
    err_msg: String,
    color: Int = AppCntx.getColor(R.color.colorPrimary)
): Boolean {
    if (this == null) return false
    return if (this.text.toStringEx().isEmpty()) {
        cv.errorEx(true, Color.RED)
        tv?.visibilityEx = true
        tv?.textEx = err_msg
        true
    } else {
        cv.errorEx(false, color)
        tv?.textEx = ""
        tv?.visibilityEx = false
        false
    }
}


fun EditText?.isEmptyEx(
    cv: MaterialCardView,
    tv: TextView?,
    err_msg: String,
    color: Int = AppCntx.getColor(R.color.colorPrimary)
): Boolean {
    if (this == null) return false
    return if (this.text.toStringEx().isEmpty()) {
        cv.errorEx(true, Color.RED)
        tv?.visibilityEx = true
        tv?.textEx = err_msg
        true
    } else {
        cv.errorEx(false, color)
        tv?.textEx = ""
        tv?.visibilityEx = false
        false
    }
}

/**
 * A missing selection, or one whose text is empty, counts as empty. The default color 0 is fully
 * transparent ARGB.
 */
fun Spinner?.isEmptyEx(cv: MaterialCardView, color: Int = 0): Boolean {
    if (this == null) return false
    return if (this.selectedItem == null || this.selectedItem.toStringEx()
            .isEmpty()
    ) {
        cv.errorEx(true, Color.RED)
        true
    } else {
        cv.errorEx(false, color)
        false
    }
}


fun TextView?.isEmptyEx(
    cv: MaterialCardView,
    tv: TextView?,
    err_msg: String?,
    color: Int = 0
): Boolean {

    if (this == null) return false
    return if (this.text.toStringEx().isEmpty()) {
        cv.errorEx(true, Color.RED)
        tv?.visibilityEx = true
        tv?.textEx = err_msg
        true
    } else {
        tv?.visibilityEx = false
        tv?.textEx = ""
        cv.errorEx(false, color)
        false
    }
}

fun TextView?.isEmptyEx(
    cv: LinearLayout,
    tv: TextView?,
    err_msg: String?,
    color: Int = 0
): Boolean {

    if (this == null) return false
    return if (this.text.toStringEx().isEmpty()) {
        cv.errorEx(true, Color.RED)
        tv?.visibilityEx = true
        tv?.textEx = err_msg
        true
    } else {
        tv?.visibilityEx = false
        tv?.textEx = ""
        cv.errorEx(false, color)
        false
    }
}

fun LinearLayout?.setErrorEx(
    hasError: Boolean,
    tv: TextView?,
    err_msg: String?,
    color: Int = 0
): Boolean {
    if (this == null) return false
    return if (hasError) {
        this.errorEx(true, Color.RED)
        tv?.visibilityEx = true
        tv?.textEx = err_msg
        true
    } else {
        tv?.visibilityEx = false
        tv?.textEx = ""
        this.errorEx(false, color)
        false
    }
}

fun MaterialCardView?.errorCheckEx(
    hasError: Boolean,
    tv: TextView?,
    err_msg: String?,
    color: Int = AppCntx.getColor(R.color.colorPrimary)
): Boolean {

    if (this == null) return false
    return if (hasError) {
        this.errorEx(true, Color.RED)
        tv?.visibilityEx = true
        tv?.textEx = err_msg
        true
    } else {
        tv?.visibilityEx = false
        tv?.textEx = ""
        errorEx(false, color)
        false
    }
}

/**
 * An error always paints red; color is used only when clearing.
 */
fun MaterialCardView?.errorEx(
    hasError: Boolean,
    color: Int
): Boolean {

    if (this == null) return false
    return if (hasError) {
        this.strokeColor = Color.RED
        true
    } else {
        this.strokeColor = color
        false
    }
}

/**
 * Nothing is shared when url is null; a null data becomes an empty line.
 */
fun Context?.shareUrlEx(data: String?, url: String?) {
    if (this == null || url == null) return
    val sendIntent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.type = "text/plain"
    val msg = this.getString(R.string.app_name) + "\n " +
            "${data.toStringEx()}\n${url.toStringEx()}"
    sendIntent.putExtra(Intent.EXTRA_TEXT, msg)
    this.startActivity(Intent.createChooser(sendIntent, "Share"))
}

// Plain form, with the context first.
@JvmName("shareImageToWhatsappNumberExPlain") fun shareImageToWhatsappNumberEx(myContext: Context?, message: String, path: String, mobileNo: String? = null, callback: (isOk: Boolean, msg: String?) -> Unit) =
    myContext.shareImageToWhatsappNumberEx(message, path, mobileNo, callback)

fun Context?.shareImageToWhatsappNumberEx(
    data: String,
    imgPath: String,
    number: String? = null,
    callback: (isOk: Boolean, msg: String?) -> Unit
) {
    if (this == null) {
        callback(false, null)
        return
    }
    val imageUri = Uri.parse(imgPath)
    val intent = Intent(Intent.ACTION_SEND)
    intent.component =
        ComponentName(
            "com.whatsapp",
            "com.whatsapp.contact.picker.ContactPicker"
        )
    if (number != null) {
        val strippedPhone = PhoneNumberUtils.stripSeparators(number.trimMargin("+"))
        intent.putExtra("jid", "$strippedPhone@s.whatsapp.net")
    }
    intent.type = "image"
    intent.putExtra(Intent.EXTRA_STREAM, imageUri)
    intent.putExtra(Intent.EXTRA_TEXT, data)
    // Success means only that the activity started. Only ActivityNotFoundException is reported
    // through the callback; other exceptions propagate.
    try {
        this.startActivity(intent)
        callback(true, null)
    } catch (e: ActivityNotFoundException) {
        callback(false, e.message)
    }
}

/**
 * Requests the next page on a downward scroll once the last visible item reaches the end; 10
 * visible items from position 40 of 50 trigger it. loadingState is set before the callback, so
 * later scroll events are ignored until the caller clears it.
 */
fun RecyclerView?.addOnScrollListenerEx(
    layoutManager: LinearLayoutManager,
    callback: (pos: Boolean) -> Unit,
    loadingState: LoadingState
) {
    if (this == null) return

    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0) //check for scroll down
            {
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()
                if (!loadingState.isLoading()) {
                    if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        loadingState.setLoading(true)
                        callback(true)
                    }
                }
            }
        }
    })
}


/**
 * Without a loading guard this fires on every downward scroll event while the end is visible, so
 * the caller must ignore repeats.
 */
fun RecyclerView?.addOnScrollListenerEx(
    layoutManager: FlexboxLayoutManager,
    callback: (pos: Boolean) -> Unit
) {
    if (this == null) return
    var pastVisiblesItems: Int = 0
    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0

    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0) //check for scroll down
            {
                visibleItemCount = layoutManager.childCount
                totalItemCount = layoutManager.itemCount
                pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()
                if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                    callback(true)
                }
            }
        }
    })
}

fun Spinner?.onItemSelectedListenerEx(callback: (Any?) -> Unit) {
    if (this == null) return
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // A null parent passes null to the callback. Nothing is reported when the selection is
            // cleared.
            callback(parent?.getItemAtPosition(position))
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
}


/**
 * Converts dp to px with the system density, truncating: 10 at density 2.75 gives 27.
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

// Call forms of px: 20.getPx() and getPx(20).
@JvmName("getPxCall")
fun Int.getPx(): Int = px
@JvmName("getPxOf")
fun getPx(dp: Int): Int = dp.px

fun Char?.isEnglishCharEx(): Boolean {
    if (this == null) return false
    return (this in 'a'..'z' || this in 'A'..'Z')
}

/**
 * Null only for a null receiver; digits come back as ASCII.
 */
var TextView?.textEx: String?
    get() = if (this == null) null else this.text.toStringEx()
    set(v) {
        this?.text = v
    }

// Call forms of textEx: view.getTextEx(), view.setTextEx(v), getTextEx(view), setTextEx(view, v).
@JvmName("getTextExCall")
fun TextView?.getTextEx(): String? = textEx
@JvmName("setTextExCall")
fun TextView?.setTextEx(v: String?) {
    textEx = v
}
@JvmName("getTextExOf")
fun getTextEx(view: TextView?): String? = view.textEx
@JvmName("setTextExOf")
fun setTextEx(view: TextView?, v: String?) = view.setTextEx(v)



/**
 * Never null: a null EditText reads as "", and digits come back as ASCII.
 */
var EditText?.textEx: String
    get() {
        if (this == null) return ""
        return this.text.toStringEx().getStringEx()
    }
    set(v) {
        this?.setText(v)
    }

@JvmName("getTextExEditCall")
fun EditText?.getTextEx(): String = textEx

// Plain form of the extension below (receiver passed first).
@JvmName("readOnlyExPlain") fun readOnlyEx(et: EditText?) = et.readOnlyEx()
fun EditText?.readOnlyEx() {
    this?.inputType = InputType.TYPE_NULL
}


// Plain form of the extension below (receiver passed first).
@JvmName("callExPlain") fun callEx(context: Context?, number: String) = context.callEx(number)
fun Context?.callEx(number: String) {
    if (this == null) return
    // ACTION_DIAL opens the dialer with the number filled in rather than placing the call. It runs
    // inside the permission check's callback.
    this.checkCallPermissionEx { isOk ->
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.fromParts("tel", number, null)
        this.startActivity(callIntent)
    }
}

fun Context?.sentEmailEx(email: String) {
    if (this == null) return
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.fromParts("mailto", email, null)
    // Throws ActivityNotFoundException if nothing handles mailto.
    this.startActivity(intent)
}

fun Context?.openContactUsUrl(android_url: String, _web_url: String? = null): Boolean {
    // A null context reports true. False comes back when both URLs are empty, the URI fails to
    // parse, or no activity handles it.
    if (this == null) return true
    if (android_url.isEmpty())
        if (_web_url.isNullOrEmpty())
            return false
    val uri = try {
        // android_url wins when non-empty; otherwise the web URL is used.
        Uri.parse(if (android_url.isEmpty()) _web_url.toStringEx() else android_url)
    } catch (e: Exception) {
        return false
    }
    return try {
        this.startActivity(Intent(Intent.ACTION_VIEW, uri))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}

fun Boolean?.getBoolEx() = this ?: false

fun Context.getStringEx(id: Int, locale: String): String {
    // Copies the configuration so the locale change affects only the derived context, not the
    // app's own resources.
    var config = Configuration(resources.configuration)
    config.setLocale(Locale(locale))
    //pass new configuration
    val localizedContext = createConfigurationContext(config)
    //use above context to get string
    return localizedContext.resources.getString(id)
}

fun Switch?.setOnCheckedChangeListenerEx(callBack: (isOk: Boolean, v: Boolean) -> Unit) {
    // With a null Switch the callback fires once immediately with isOk false; otherwise isOk is
    // always true.
    if (this == null) return callBack(false, false)
    this.setOnCheckedChangeListener { compoundButton, b -> callBack(true, b) }
}

var Switch?.isCheckedEx: Boolean
    get() {
        if (this == null) return false
        return this.isChecked
    }
    set(v) {
        if (this == null) return
        this.isChecked = v
    }

// Call form of isCheckedEx (a null Switch reads as unchecked); renamed on the JVM so it does not
// clash with the property's getter.
@JvmName("isCheckedExCall")
fun Switch?.isCheckedEx(): Boolean = isCheckedEx

// Call form of the isCheckedEx setter: switch.setCheckedEx(v).
@JvmName("setCheckedExCall")
fun Switch?.setCheckedEx(v: Boolean) {
    isCheckedEx = v
}

var View?.isEnabledEx: Boolean
    get() {
        // A null view reads as enabled.
        if (this == null) return true
        return this.isEnabled
    }
    set(v) {
        if (this == null) return
        this.isEnabled = v
    }

// Other forms of isEnabledEx: view.setEnabledEx(v), setEnabledEx(view, v) and view.enabledEx.
@JvmName("setEnabledExCall")
fun View?.setEnabledEx(v: Boolean) {
    isEnabledEx = v
}
@JvmName("setEnabledExOf")
fun setEnabledEx(view: View?, v: Boolean) = view.setEnabledEx(v)
var View?.enabledEx: Boolean
    get() = isEnabledEx
    @JvmName("setEnabledExProperty")
    set(v) {
        isEnabledEx = v
    }

var View?.visibilityEx: Boolean
    get() {
        // A null view reads as visible. Hiding uses GONE, so the view takes no layout space.
        if (this == null) return true
        return this.visibility == View.VISIBLE
    }
    set(v) {
        if (this == null) return
        this.visibility = if (v) View.VISIBLE else View.GONE
    }

// Call forms of visibilityEx: view.getVisibilityEx(), view.setVisibilityEx(v), getVisibilityEx(view),
// setVisibilityEx(view, v).
@JvmName("getVisibilityExCall")
fun View?.getVisibilityEx(): Boolean = visibilityEx
@JvmName("setVisibilityExCall")
fun View?.setVisibilityEx(v: Boolean) {
    visibilityEx = v
}
@JvmName("getVisibilityExOf")
fun getVisibilityEx(view: View?): Boolean = view.visibilityEx
@JvmName("setVisibilityExOf")
fun setVisibilityEx(view: View?, v: Boolean) = view.setVisibilityEx(v)

// Disables the view while the callback runs to avoid double clicks
fun View?.setOnClickListenerEx(callback: (View) -> Unit) {
    if (this == null) return
    this.setOnClickListener {
        // The view is re-enabled as soon as the callback returns, so only its synchronous work is
        // covered. Clicks during posted or async work go through.
        it.isEnabledEx = false
        if (it != null)
            callback(it)
        it.isEnabledEx = true
    }
}

fun Spinner?.setSelectionEx(selectIndex: Int) {
    if (this == null) return
    this.setSelection(selectIndex)
}

var Spinner?.adapterEx: SpinnerAdapter?
    get() {
        if (this == null) return null
        return this.adapter
    }
    set(v) {
        if (this == null) return
        this.adapter = v
    }

/**
 * Null becomes "". Because this routes through toEngNoEx, every caller gets Arabic-Indic digits as
 * ASCII.
 */
// Plain form of the extension below (receiver passed first).
@JvmName("toStringExPlain") fun toStringEx(v: Any?): String = v.toStringEx()
fun Any?.toStringEx() = this?.toString().toEngNoEx()

/**
 * Builds a DecimalFormat pattern with one '#' per integer digit and a comma before every third
 * digit from the right. Up to three decimals are added only when there is a fraction. 12345.6
 * gives pattern "##,###.###" and output "12,345.6", while 1000.0 gives "1,000".
 */
fun Float?.toFloatStrEx(): String {
    if (this == null) return ""
    val thousandSeparator = ","
    val suffixDouble =
        if (this == (this.toLong().toFloat())) "" else (".###")
    val suffix = "#"
    var buffer = ""
    val strNumber = "${this.toLong()}"

    for (i in strNumber.indices) {
        if (i % 3 == 0 && i != 0) {
            buffer = "$thousandSeparator$buffer"
        }
        buffer = suffix + buffer
    }
    buffer += suffixDouble
    val decimalFormat = DecimalFormat(buffer)
    decimalFormat.format(this)
    // DecimalFormat uses default-locale symbols and may emit Arabic-Indic digits, so digits are
    // mapped back to ASCII before returning.
    return decimalFormat.format(this).toEngNoEx()
}

/**
 * Same pattern building with at most two decimals, then the dirham label after a space. 1234.5678
 * gives "1,234.57" before the label.
 */
fun Float?.toDirhamEx(): String {
    if (this == null) return ""
    val thousandSeparator = ","
    val suffixDouble =
        if (this == (this.toLong().toFloat())) "" else (".##")
    val suffix = "#"
    var buffer = ""
    val strNumber = "${this.toLong()}"

    for (i in strNumber.indices) {
        if (i % 3 == 0 && i != 0) {
            buffer = "$thousandSeparator$buffer"
        }
        buffer = suffix + buffer
    }
    buffer += suffixDouble

    val decimalFormat = DecimalFormat(buffer)
    decimalFormat.format(this)


    return (decimalFormat.format(this) + " ${CrrContx.getString(R.string.str_dirham)}").toEngNoEx()
}

fun Double?.formatEx(): String {
    if (this == null) return ""
    val thousandSeparator = ","
    val suffixDouble =
        if (this == (this.toLong().toDouble())) "" else (".##")
    val suffix = "#"
    var buffer = ""
    val strNumber = "${this.toLong()}"

    for (i in strNumber.indices) {
        if (i % 3 == 0 && i != 0) {
            buffer = "$thousandSeparator$buffer"
        }
        buffer = suffix + buffer
    }
    buffer += suffixDouble
    val decimalFormat = DecimalFormat(buffer)
    decimalFormat.format(this)
    return decimalFormat.format(this).toEngNoEx()
}

fun Double?.toDirhamEx(): String {
    if (this == null) return ""
    val thousandSeparator = ","
    val suffixDouble =
        if (this == (this.toLong().toDouble())) "" else (".##")
    val suffix = "#"
    var buffer = ""
    val strNumber = "${this.toLong()}"

    for (i in strNumber.indices) {
        if (i % 3 == 0 && i != 0) {
            buffer = "$thousandSeparator$buffer"
        }
        buffer = suffix + buffer
    }
    buffer += suffixDouble
    val decimalFormat = DecimalFormat(buffer)
    decimalFormat.format(this)
    return (decimalFormat.format(this) + " ${CrrContx.getString(R.string.str_dirham)}").toEngNoEx()
}

/**
 * The result comes from the Locale.ENGLISH formatter with no decimals: 1234567 gives "1,234,567"
 * followed by the dirham label.
 */
fun Int?.toDirhamEx(): String {
    if (this == null) return ""
    val thousandSeparator = ","
    val suffix = "#"
    var buffer = ""
    val strNumber = "${this.toLong()}"

    for (i in strNumber.indices) {
        if (i % 3 == 0 && i != 0) {
            buffer = "$thousandSeparator$buffer"
        }
        buffer = suffix + buffer
    }
    val formatter = NumberFormat.getInstance(Locale.ENGLISH)
    formatter.maximumFractionDigits = 0

    return (formatter.format(this) + " ${CrrContx.getString(R.string.str_dirham)}").toEngNoEx()
}

/**
 * Float and Double truncate toward zero (3.9 gives 3). Other values parse from their ASCII-digit
 * text, so "٤٢" gives 42, but "12.5" or an out-of-range Long falls back to default.
 */
// Plain form of the extension below (receiver passed first).
@JvmName("toIntExPlain") fun toIntEx(v: Any?, default: Int = 0): Int = v.toIntEx(default)
fun Any?.toIntEx(default: Int = 0) = try {
    if (this == null) default
    else (if (this is Float) this.toInt()
    else if (this is Double) this.toInt()
    else this.toStringEx().toInt())
} catch (e: Exception) {
    default
}

fun Any?.toLongEx(default: Long = 0) = try {
    if (this == null) default
    else (if (this is Float) this.toLong()
    else if (this is Double) this.toLong()
    else this.toStringEx().toLong())
} catch (e: Exception) {
    default
}

fun Any?.toFloatEx(default: Float = 0f) = try {
    if (this == null) default
    else this.toStringEx().toFloatOrNull() ?: default
} catch (e: Exception) {
    default
}

fun Boolean?.toBooleanEx() = try {
    if (this == null) false
    else this
} catch (e: Exception) {
    false
}

// Plain form of the extension below (receiver passed first).
@JvmName("atoBooleanExPlain") fun atoBooleanEx(v: Any?): Boolean = v.atoBooleanEx()
/**
 * Only exact "true" or "false" text counts, case-sensitively; "TRUE" or "1" give false.
 */
fun Any?.atoBooleanEx() = try {
    if (this == null) false
    else this.toString().toBooleanStrictOrNull() ?: false
} catch (e: Exception) {
    false
}

fun Any?.toDoubleEx(default: Double = 0.0) = try {
    if (this == null) default
    else this.toStringEx().toDouble()
} catch (e: Exception) {
    default
}


fun Context?.openUrlOnBrowserEx(_url: String, parameters: HashMap<String, Any?>? = null) {
    if (this == null) return
    // Appends with & when the URL already has a query, otherwise with ?, so "page?a=1" plus b=2
    // gives "page?a=1&b=2". Keys and values are joined as given, without percent-encoding.
    val strParameters =
        if (parameters != null) (parameters.toUrlParameterEx()).let {
            "$_url${if (_url.contains("?")) "&" else "?"}$it"
        } else _url
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(strParameters)
    val name = _url.lowercase()
    if (name.endsWith(".pdf")) {
        // setDataAndType is needed because setting the type alone clears the data. The .pdf test
        // looks at _url, before parameters are added.
        intent.setDataAndType(intent.data, "application/pdf")
    }
    this.startActivity(intent)
}


fun HashMap<String, Any?>.toUrlParameterEx(): String {
    // Parameter order follows HashMap iteration, which is unspecified. Null values become empty
    // strings.
    return this.map {
        "${it.key}=${it.value.toStringEx()}"
    }.joinToString(separator = "&")
}

fun String?.fromQueryStringToMapEx(): HashMap<String, String> {
    // The whole string is scanned, so a leading path stays in the first key. "x?a=1&b=&c" maps
    // "x?a" to "1" and b to "", and c is skipped for lacking '='. Later duplicates overwrite
    // earlier ones, and nothing is decoded.
    val URI_QUERY = Pattern.compile("([^&=]+)=([^&]*)")
    val map = HashMap<String, String>()
    if (this == null) return map
    val url = this
    val query: String = url

    val matcher: Matcher = URI_QUERY.matcher(query)
    while (matcher.find()) {
        val key: String = matcher.group(1)

        map[key] = matcher.group(2)
    }

    return map
}

// Plain form of the extension below (receiver passed first).
@JvmName("copyPlain") fun copy(text: String?, context: Context) = text.copy(context)
fun String?.copy(context: Context) {
    // Null or empty text copies nothing and shows no toast.
    if (this.isNullOrEmpty())
        return
    // Gets a handle to the clipboard service.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    // Creates a new text clip to put on the clipboard
    val clip = ClipData.newPlainText("UUID", this)
    // Set the clipboard's primary clip.
    clipboard.setPrimaryClip(clip)

    Toast.makeText(context, "Copied!", Toast.LENGTH_SHORT).show()
}

// Plain form of the extension below (receiver passed first).
@JvmName("ShowHidePassExPlain") fun ShowHidePassEx(et: EditText?, imgEyePassword: ImageView?) = et.ShowHidePassEx(imgEyePassword)
fun EditText?.ShowHidePassEx(imgEyePassword: ImageView?) {
    if (this == null || imgEyePassword == null) return
    else if (this.transformationMethod.equals(PasswordTransformationMethod.getInstance())) {
        imgEyePassword.setImageResource(R.drawable.ic_eye)
        this.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
    } else {
        imgEyePassword.setImageResource(R.drawable.ic_eye_slash)
        this.setTransformationMethod(PasswordTransformationMethod.getInstance())
    }
}

/**
 * Throws NoSuchElementException if no member has that name, or ClassCastException if it is not a
 * property. A null value reads as "".
 */
@Suppress("UNCHECKED_CAST")
fun Any?.getPropStringValueEx(propertyName: String): String =
    if (this == null) ""
    else
        (this::class.members.first { it.name == propertyName } as KProperty1<Any, *>).get(this).toStringEx()

// Plain form of the extension below (receiver passed first).
@JvmName("getStringByLocaleExPlain") fun getStringByLocaleEx(obj: Any?, propertyName: String): String = obj.getStringByLocaleEx(propertyName)
fun Any?.getStringByLocaleEx(propertyName: String): String {
    if (this == null) return ""
    val arPropName: String
    val enPropName: String
    // Derives the sibling name by swapping the last three characters, so "title_ar" also reads
    // "title_en". Any other suffix throws.
    if (propertyName.endsWith("_ar")) {
        arPropName = propertyName
        enPropName = "${propertyName.substring(0, propertyName.length - 3)}_en"
    } else if (propertyName.endsWith("_en")) {
        enPropName = propertyName
        arPropName = "${propertyName.substring(0, propertyName.length - 3)}_ar"
    } else throw Exception(" property name not end local _en or _ar")

    val strAr = getPropStringValueEx(arPropName)
    val strEn = getPropStringValueEx(enPropName)

    // English always takes the _en value, even when empty; otherwise an empty Arabic value falls
    // back to English.
    return if (MyApp.isEn()) strEn else if (strAr.isNotEmpty()) strAr else strEn

}


// Plain form of the extension below (receiver passed first).
@JvmName("isNullOrEmptyExPlain") fun <T> isNullOrEmptyEx(list: ArrayList<T>?): Boolean = list.isNullOrEmptyEx()
fun <T> ArrayList<T>?.isNullOrEmptyEx() = if (this == null) true else this.isEmpty()

fun <T> ArrayList<T>?.isNotNullOrEmptyEx() = !isNullOrEmptyEx<T>()

fun Any?.getStringByLocaleEx(propertyNameAr: String, propertyNameEn: String): String {
    if (this == null) return ""
    val strAr = getPropStringValueEx(propertyNameAr)
    val strEn = getPropStringValueEx(propertyNameEn)
    return if (MyApp.isEn()) strEn else if (strAr.isNotEmpty()) strAr else strEn
}

/**
 * Each row is measured at most 500 dp wide with unbounded height, then dividers between rows and
 * vertical padding are added. Three 100 px rows, 2 px dividers and 16 px padding on each side give
 * 336 px.
 */
fun ListView?.setHeightBasedOnItemsEx() {
    if (this == null) return
    this.adapter?.let { listAdapter ->
        var numberOfItems = listAdapter.count

        // Get total height of all items.
        var totalItemsHeight = 0
        for (itemPos in 0 until numberOfItems) {
            // Passing null as convertView inflates a new view for every row.
            val item = listAdapter.getView(itemPos, null, this)
            val px = 500 * (this.resources.displayMetrics.density)
            item.measure(
                View.MeasureSpec.makeMeasureSpec(
                    px.toInt(),
                    View.MeasureSpec.AT_MOST
                ), View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            totalItemsHeight += item.measuredHeight
        }

        // Get total height of all item dividers.
        val totalDividersHeight = this.dividerHeight *
                (numberOfItems - 1)

        // Get padding
        val totalPadding = this.paddingTop + this.paddingBottom

        // Set list height.
        val params = this.layoutParams
        params.height = totalItemsHeight + totalDividersHeight + totalPadding
        this.layoutParams = params
        this.requestLayout()
    }
}


fun ViewPager2?.OnPageChangeCallbackEx(callback: (pos: Int) -> Unit) {
    if (this == null) return
    this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            // Only page selection is forwarded; the scroll callbacks just call super.
            callback(position)
            super.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
        }
    })
}

fun View.setHeightInDp(context: Context, heightInDp: Int) {
    // Truncates to whole px. The view must already have layout params.
    val heightInPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        heightInDp.toFloat(), context.resources.displayMetrics
    ).toInt()
    val params = this.layoutParams
    params.height = heightInPx
    this.layoutParams = params
}

// Returns whichever of s1 / s2 is closer to value, or null if neither is similar at all
fun stringSimilarity(value: String, s1: String, s2: String): String? {
    // Cosine(1) profiles the strings by single characters. A tie with non-zero similarity returns
    // s2.
    val cosine = Cosine(1)


    val sim1 = cosine.similarity(value, s1)
    val sim2 = cosine.similarity(value, s2)
    return if (sim1 == 0.0 && sim2 == 0.0) null
    else if (sim1 > sim2) s1
    else s2
}

// Plain form of the extension below (receiver passed first).
@JvmName("setTextAndVisibilityPlain") fun setTextAndVisibility(tv: TextView, text: String?) = tv.setTextAndVisibility(text)
fun TextView.setTextAndVisibility(text: String?) {
    // Null or empty text hides the view and clears it.
    this.visibilityEx = !text.isNullOrEmpty()
    this.textEx = text ?: ""
}

fun String?.getStringEx() = this ?: ""
var TextView?.textArEn: Pair<String?, String?>?
    get() = null
    set(value) {
        this?.text = if (Locale.getDefault().language == "ar")
            value?.first ?: ""
        else value?.second ?: ""
    }

// Call form of textArEn: view.setTextArEn(Pair(ar, en)).
@JvmName("setTextArEnCall")
fun TextView?.setTextArEn(value: Pair<String?, String?>?) {
    textArEn = value
}

// ---------------------------------------------------------------- dates
// The server sends and takes dates in the app's Gson format (RetrofitClient); screens show
// day-month-year with dashes, for example "05-03-2025", and times as 24-hour "14:30".
// Digits are always written in English, whatever the app's language.
const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
const val DATE_FORMAT = "dd-MM-yyyy"
const val TIME_FORMAT = "HH:mm"
const val DATE_TIME_FORMAT = "$DATE_FORMAT $TIME_FORMAT"
const val DATE_TIME_SECONDS_FORMAT = "$DATE_FORMAT HH:mm:ss"

// Every form a date string reaches the app in: server forms first, then the screen forms.
private val DATE_PARSE_FORMATS = listOf(
    SERVER_DATE_FORMAT, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss",
    "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
    DATE_TIME_SECONDS_FORMAT, DATE_TIME_FORMAT, DATE_FORMAT,
    "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm", "dd/MM/yyyy", "yyyy/MM/dd"
)

// A pattern that ends in the 'Z' marker reads and writes UTC, as the server means it.
private fun dateFormatEx(pattern: String) = SimpleDateFormat(pattern, Locale.ENGLISH).apply {
    isLenient = false
    if (pattern.endsWith("'Z'")) timeZone = TimeZone.getTimeZone("UTC")
}

/**
 * Reads a date in any of the forms above; null when the text is empty or in none of them.
 */
fun String?.toDateTimeEx(): Date? {
    val text = this.toEngNoEx().trim()
    if (text.isEmpty()) return null
    for (pattern in DATE_PARSE_FORMATS) {
        val pos = java.text.ParsePosition(0)
        val date = dateFormatEx(pattern).parse(text, pos)
        // The whole text must match, so "2025-03-05" is not read as "2025-03-05 HH:mm".
        if (date != null && pos.index == text.length) return date
    }
    return null
}

@JvmName("toDateTimeExOf")
fun toDateTimeEx(text: String?): Date? = text.toDateTimeEx()

/** Writes a date the way the server takes it; null for a null date. */
fun Date?.toServerFormatDateEx(): String? = this?.let { dateFormatEx(SERVER_DATE_FORMAT).format(it) }

/** A date as the screens show it ("05-03-2025"), or with the time ("05-03-2025 14:30"). */
fun Date?.formatDateEx(withTime: Boolean = false): String =
    this?.let { dateFormatEx(if (withTime) DATE_TIME_FORMAT else DATE_FORMAT).format(it) } ?: ""

/** The time of day as the screens show it ("14:30"). */
fun Date?.formatTimeEx(): String = this?.let { dateFormatEx(TIME_FORMAT).format(it) } ?: ""

/** A date in the given pattern, for example toString("yyyy-MM-dd"). */
fun Date?.toString(pattern: String): String = this?.let { dateFormatEx(pattern).format(it) } ?: ""

/**
 * A date from the server shown as the screens show it (or in the given pattern); text that is not
 * a date comes back unchanged, and null as "".
 */
fun String?.fsToFormatDateEx(pattern: String = DATE_FORMAT): String =
    this.toDateTimeEx()?.let { dateFormatEx(pattern).format(it) } ?: this.toStringEx()

@JvmName("fsToFormatDateExOf")
fun fsToFormatDateEx(text: String?): String = text.fsToFormatDateEx()

/** A date-time from the server as "05-03-2025 14:30", or "05-03-2025 14:30:15" with seconds. */
fun String?.fsToFormatDateTimeEx(withSeconds: Boolean = false): String =
    this.fsToFormatDateEx(if (withSeconds) DATE_TIME_SECONDS_FORMAT else DATE_TIME_FORMAT)

/** The time of day of a date from the server ("14:30"). */
fun String?.fsToFormatTimeEx(): String = this.fsToFormatDateEx(TIME_FORMAT)

@JvmName("fsToFormatTimeExOf")
fun fsToFormatTimeEx(text: String?): String = text.fsToFormatTimeEx()

/** The date moved by the given number of days; null for a null date. */
fun Date?.addDayEx(days: Int): Date? {
    if (this == null) return null
    val c = Calendar.getInstance()
    c.time = this
    c.add(Calendar.DAY_OF_MONTH, days)
    return c.time
}

@JvmName("addDayExOf")
fun addDayEx(date: Date?, days: Int): Date? = date.addDayEx(days)

/** The same day at 00:00:00.000, so days can be counted between two dates. */
fun Date?.freeTimeEx(): Date? {
    if (this == null) return null
    val c = Calendar.getInstance()
    c.time = this
    return c.getStart().time
}

/** Whole days from this date to the other one (negative when the other one is earlier). */
fun Date?.getDifferenceDays(other: Date?): Long {
    val from = this.freeTimeEx() ?: return 0
    val to = other.freeTimeEx() ?: return 0
    // Rounded, so a day that is an hour short or long (clock change) still counts as one.
    return Math.round((to.time - from.time) / 86_400_000.0)
}

/** A picked day as the server writes dates. */
fun Calendar?.getTimestampEx(): String? = this?.time.toServerFormatDateEx()

fun Date?.getTimestampEx(): String? = this.toServerFormatDateEx()

/**
 * A date read by the document scanner in any known form, written as the screens show it; text
 * that is not a date comes back unchanged.
 */
fun formatAnyFormat(date: String?): String = date.fsToFormatDateEx()

/**
 * Opens the calendar from today on when the view is tapped and writes the picked day into it.
 */
fun TextView?.calenderWithMinNowEx(context: Context) {
    val view = this ?: return
    view.setOnClickListener {
        context.showCalenderMinNowDialogEx(view.textEx.toDateTimeEx(), null) { date ->
            view.textEx = date.formatDateEx().toEngNoEx()
        }
    }
}

// ---------------------------------------------------------------- swipe rows
/**
 * Turns swiping to both sides of a row on or off. The side panels show only while swiping is on,
 * and a recycled row is closed again.
 */
fun SwipeLayout?.enableLeftRightEx(isEnabled: Boolean, lyL: View?, lyR: View?) {
    if (this == null) return
    setLeftSwipeEnabled(isEnabled)
    setRightSwipeEnabled(isEnabled)
    lyL.visibilityEx = isEnabled
    lyR.visibilityEx = isEnabled
    reset()
}

@JvmName("enableLeftRightExOf")
fun enableLeftRightEx(swipe: SwipeLayout?, isEnabled: Boolean, lyL: View?, lyR: View?) =
    swipe.enableLeftRightEx(isEnabled, lyL, lyR)

/**
 * One row action has a button on each side (mcvLeft, mcvRight), so it works from either swipe
 * side. Both show only when isVisible; a tap closes the row and runs the action.
 */
fun SwipeLayout?.setOnClickSwipeLayoutListenerEx(isVisible: Boolean, mcvLeft: View?, mcvRight: View?, click: () -> Unit) {
    mcvLeft.visibilityEx = isVisible
    mcvRight.visibilityEx = isVisible
    val onClick: (View) -> Unit = {
        this?.animateReset()
        click()
    }
    mcvLeft.setOnClickListenerEx(onClick)
    mcvRight.setOnClickListenerEx(onClick)
}

// ---------------------------------------------------------------- maps
/**
 * Puts the marker at the point (draggable only when isDraggable) and, unless moveCamera is false,
 * centres the map on it at the given zoom (12.5 as the demand screens use).
 */
fun GoogleMap?.setLocationEx(
    latitude: Double,
    longitude: Double,
    isDraggable: Boolean = false,
    zoom: Float = 12.5f,
    moveCamera: Boolean = true
) {
    if (this == null) return
    val point = LatLng(latitude, longitude)
    addMarker(MarkerOptions().position(point).draggable(isDraggable))
    if (moveCamera) moveCamera(CameraUpdateFactory.newLatLngZoom(point, zoom))
}

/**
 * Opens the point in the map app (or the browser); note the order: longitude, then latitude.
 * Nothing opens without a point.
 */
fun Context?.openMapEx(longitude: Double?, latitude: Double?) {
    if (this == null || longitude == null || latitude == null) return
    val uri = Uri.parse("https://www.google.com/maps/search/?api=1&query=$latitude,$longitude")
    try {
        startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, uri.toString(), Toast.LENGTH_SHORT).show()
    }
}

@JvmName("openMapExOf")
fun openMapEx(context: Context?, longitude: Double?, latitude: Double?) = context.openMapEx(longitude, latitude)

// ---------------------------------------------------------------- text
/**
 * Fades the old text out and the new one in, over duration ms in all; the same text is left as
 * it is.
 */
fun TextView?.setTextAnimation(text: String, duration: Long) {
    val view = this ?: return
    if (view.text.toString() == text) return
    view.animate().alpha(0f).setDuration(duration / 2).withEndAction {
        view.text = text
        view.animate().alpha(1f).setDuration(duration / 2).start()
    }.start()
}

// ---------------------------------------------------------------- request bodies
/**
 * The object's properties as a request body: keys are the upper-case property names, or the
 * replaceEx value for that key; properties named in ex and properties without a value are left out.
 */
fun <T : Any> T.getObjectDataAsHashMapEx(
    kClass: KClass<T>,
    ex: List<String>,
    replaceEx: HashMap<String, String>
): HashMap<String, Any> {
    val map = HashMap<String, Any>()
    kClass.memberProperties.forEach { kProperty ->
        if (!ex.contains(kProperty.name) && kProperty.visibility == kotlin.reflect.KVisibility.PUBLIC) {
            val key = kProperty.name.uppercase()
            kProperty.get(this)?.let { map[replaceEx[key] ?: key] = it }
        }
    }
    return map
}
