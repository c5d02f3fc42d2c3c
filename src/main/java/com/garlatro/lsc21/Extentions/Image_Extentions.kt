/*
 * Extension helpers that put images into ImageViews and build bitmaps and files for them: QR
 * codes, drawables by id or name, server images fetched through Glide, flags, pie-slice angles,
 * stacked bitmaps and JPEG files. Server loads take a relative path, wrap it with getImageUrlEx
 * into MyApp.urlImage with size limits, and fetch it through getUrl so each request carries an
 * Authorization header. The raw path is kept in the view's tag, which pickerEx later reads to show
 * the full image to admins. Picking goes pickerEx → picker2Ex → launcher, with the result arriving
 * through the two shared callbacks below.
 */
package com.garlatro.lsc21.Extentions

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.widget.ImageView

import androidmads.library.qrgenearator.QRGEncoder

import androidx.activity.result.ActivityResultLauncher
import androidx.core.graphics.drawable.toBitmap

import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.Extentions.dialog.showImageDialogEx
import com.garlatro.lsc21.Extentions.dialog.showCalenderDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.FaceDetectorHelper
import com.garlatro.lsc21.appCntx
import com.garlatro.lsc21.appDis
import com.garlatro.lsc21.crrAct
import com.garlatro.lsc21.crrContx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.github.dhaval2404.imagepicker.ImagePicker

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.Credentials

/**
 * Shared slot for the pending pick result, set by pickerEx on each click and cleared by itself
 * once run, so a later click overwrites any earlier pending pick.
 */
var imageCallBack : ((Uri) -> Unit)? = null
/**
 * Shared slot that pickerEx sets to re-enable the view, cleared by itself after running once.
 */
var imageAnyWayCallBack : (() -> Unit)? = null

// Plain form of the extension below (receiver passed first).
@JvmName("getQrCodeBitmapExPlain") fun getQrCodeBitmapEx(text: String?, color: String? = null): Bitmap? = text?.getQrCodeBitmapEx(color)
fun String.getQrCodeBitmapEx(color: String? = null): Bitmap?{
    // The encoder is built from the receiver text; its bitmap is only read in the try below.
    var multiFormatWriter: QRGEncoder = QRGEncoder(this,null,"TEXT_TYPE",4000)
    // With no colour the code keeps the encoder's own colours.
    if (color != null) {
        var colorCode = Color.parseColor(color)

        var hsv = FloatArray(3)
        Color.colorToHSV(colorCode, hsv)

        // Scaling the HSV value darkens the colour but keeps its hue, e.g. a value of 1.0 becomes
        // 0.6.
        hsv[2] *= 0.6f // value component
        colorCode = Color.HSVToColor(hsv)

        // The encoder's black role gets the transparent colour and its white role gets the
        // darkened colour.
        multiFormatWriter.setColorBlack(appCntx.getColor(R.color.trans))
        multiFormatWriter.setColorWhite(colorCode)
    }
    return try {
        multiFormatWriter.bitmap
    } catch (e: Exception) {
        // A failed encode shows an error dialog on crrContx, and the caller gets null.
        showErrorDialogEx(crrContx, e.message)
        null
    }
}

fun ImageView?.setImageResourceEx(id: Int) {
    if(this == null) return

    setImageResource(id)
}
fun ImageView?.setImageResourceEx(imgName: String) {
    if(this == null) return

    // The drawable is looked up by name at runtime, and getIdentifier returns 0 when no drawable
    // has that name.
    setImageResource(crrContx.resources.getIdentifier(imgName,"drawable",crrContx.packageName))
}

fun ImageView?.setImageByIdEx(type: String?, s: String?, maxWidth: Int, maxHeight: Int, extension: String = "png", placeholder: Int = R.drawable.ic_picture_gray,isClearCash: Boolean = false, strBeforeDot: String = "") {
    if(this == null) return

    // A null or empty id or a null type shows the placeholder without any network request.
    if(s.isNullOrEmpty() || type == null ) {
        setImageResource(placeholder)
        return
    }
    // Example: type "Users", s "12", strBeforeDot "_s" and the default extension give
    // "Images/Users/12_s.png".
    val url ="Images/$type/$s$strBeforeDot.$extension"
    setImageEx(url,maxWidth,maxHeight,placeholder,isClearCash)
}

fun ImageView?.setImage2Ex(url: String?, maxWidth: Int, maxHeight: Int, placeholder: Int = R.drawable.ic_picture_gray,isClearCash: Boolean = false) {
    if(this == null) return

    if(url == null) {
        setImageResource(placeholder)
        return
    }
    val url2 = url.getImageUrlEx(maxWidth,maxHeight)
    // The tag keeps the unwrapped path, not the sized URL, so pickerEx can hand it to the image
    // dialog.
    this.tag = url
    // Unlike setImageEx, this path resizes the view to the image's aspect ratio once the bitmap
    // arrives.
    setImageByUrl2Ex(url2,placeholder,maxWidth)
}

fun ImageView?.setImageEx(url: String?, maxWidth: Int, maxHeight: Int, placeholder: Int = R.drawable.ic_picture_gray,isClearCash: Boolean = false) {
    if(this == null) return

    if(url == null) {
        setImageResource(placeholder)
        return
    }
    val url2 = url.getImageUrlEx(maxWidth,maxHeight)
    // Same tag rule as setImage2Ex: the raw path is stored for later lookup.
    this.tag = url
    setImageByUrlEx(url2,placeholder,isClearCash)
}

// Plain form of the extension below (receiver passed first).
@JvmName("getImageUrlExPlain") fun getImageUrlEx(url: String?, maxWidth: Int, maxHeight: Int): String? = url.getImageUrlEx(maxWidth, maxHeight)
fun String?.getImageUrlEx(maxWidth: Int, maxHeight: Int): String? {

    if(this == null) return null

    val s = this.trim().trim()
    // Both trims remove surrounding whitespace before the path goes into the srcImage query
    // parameter, with the size limits appended after it.
    return "${MyApp.urlImage}?srcImage=$s&maxWidth=$maxWidth&maxHeight=$maxHeight"
}

fun getUrl(imUrl: String): GlideUrl {

    // The header value uses the HTTP Basic scheme from OkHttp's Credentials helper, and every
    // Glide load in this file goes through getUrl.
    val credentials = Credentials.basic("", "");

    val auth = credentials

    return GlideUrl(imUrl, LazyHeaders.Builder()
        .addHeader("Authorization", auth)
        .build())
}

fun ImageView?.setImageByUrlEx(imUrl: String?, placeholder: Int = R.drawable.ic_picture_gray,isClearCash: Boolean = false) {
    if(this == null) return

    if(imUrl.isNullOrEmpty()) return

    Log.e("imgUrl",imUrl)
    // Glide's disk cache clear must run off the main thread, hence the separate thread.
    if(isClearCash) Thread{Glide.get(appCntx).clearDiskCache()}.start()
    // The animated loading drawable is the placeholder; it is started only after into() so it
    // animates while the request runs.
    val drawabl = appCntx.getDrawable(R.drawable.loading) as AnimatedImageDrawable
    var ev = Glide.with(appCntx).load(getUrl(imUrl))
        .placeholder(drawabl)
    
    // With isClearCash the request also bypasses the disk and memory caches, so the image is
    // fetched fresh.
    if(isClearCash) {
        ev = ev.diskCacheStrategy(DiskCacheStrategy.NONE)
        ev.skipMemoryCache(true)
    }
    
    ev.error(placeholder)
    ev.into(this)
    drawabl.start()
}


fun ImageView?.setImageByUrl2Ex(imUrl: String?, placeholder: Int = R.drawable.ic_picture_gray,maxWidth: Int=-1) {
    if(this == null) return

    if(imUrl.isNullOrEmpty()) return

    Log.e("imgUrl",imUrl)
    val imgView = this
    val drabel = appCntx.getDrawable(R.drawable.loading) as AnimatedImageDrawable
    Glide.with(appCntx).asBitmap().load(getUrl(imUrl))
        .placeholder(drabel)
        .error(placeholder)
        .into(object : CustomTarget<Bitmap>(){
            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if(resource.width > 0) {
                    // The height keeps the bitmap's aspect ratio at maxWidth, e.g. maxWidth 540 on
                    // a 1080×720 bitmap gives 0.5 × 720 = 360.
                    val h = (maxWidth.toDouble() / resource.width.toDouble())*resource.height.toDouble()

                    imgView.requestLayout()
                    imgView.layoutParams.height = h.toInt()
                    // The width is set to the full display width from appDis, not to maxWidth.
                    imgView.layoutParams.width = appDis.widthPixels
                }
                // FIT_XY stretches the bitmap to exactly fill the resized view.
                imgView.scaleType = ImageView.ScaleType.FIT_XY
                imgView.setImageBitmap(resource)
            }
        })
    drabel.start()
}

fun ImageView?.setFavoriteEx(isFavorite: Boolean) {
    if(this == null) return

    if(!isFavorite) {
        setImageResource(R.drawable.ic_baseline_star_border_24)
    }else {
        setImageResource(R.drawable.ic_baseline_star_24)
    }
}

fun File?.reizeImageFileWithGlideEx(callback: (File?) -> Unit) {
    val file = this
    if(file == null) {
        callback(null)
        return
    }
    // The timestamp prefix plus createTempFile's random suffix keeps each output name distinct.
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss")
        .format(Date())
    val storageDir: File? = appCntx.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    val mFile:File = File.createTempFile("${timeStamp}_", ".jpg", storageDir)
    Glide.with(appCntx)
        .asBitmap()
        .load(file)
        .into(object : SimpleTarget<Bitmap?>() {

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback(null)
            }

            override fun onResourceReady(
                resource: Bitmap,
                glideAnimation: Transition<in Bitmap?>?
            ) {
                try {
                    val out = FileOutputStream(mFile.path)
                    // Glide decodes the file into a bitmap, which is re-encoded as JPEG at quality
                    // 40 into the temp file in the app's external Pictures directory.
                    resource.compress(Bitmap.CompressFormat.JPEG, 40, out)
                    out.flush()
                    out.close()
                    callback(mFile)
                } catch (e: IOException) {
                    // Both a Glide failure and a write failure report null, so callers get one
                    // failure signal.
                    callback(null)
                }
            }
        })
}

fun ImageView?.setFlagEx(flag: String?, placeholder: Int = R.drawable.ic_placeholder) {
    if(this == null) return

    if(flag == null){
        // A null flag always shows ic_placeholder, while a non-null flag loads a 50×50 image from
        // MyApp.urlFlage by two-letter country code.
        setImageResource(R.drawable.ic_placeholder)
    }else {
        setImageByUrlEx("${MyApp.urlFlage}?countryCode2=${flag}&maxWidth=50&maxHeight=50",placeholder)
    }
}

fun Int?.getAngleEx(max: Int): Float {
    if(this == null || max == 0) return 0f
    // Maps a part of max to degrees, e.g. 25 of 100 gives 90f; a null value or a zero max gives
    // 0f.
    return (this.toFloat() * 360 / max)
}

fun ImageView?.drawCircleAngleEx(width: Int, angle: Float,color: Int =  R.color.red_btn) {
    if(this == null) return
    val bmp = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    val paint = Paint()

    paint.style = Paint.Style.FILL
    paint.color = (appCntx.getColor(color))

    // The arc fills a centred square four-fifths of the bitmap's side, e.g. width 100 gives
    // (100*4/5)/2 = 40, so the bounds run 10..90. Integer division applies before the float
    // conversion. It sweeps from 0°, which Canvas puts at three o'clock, through angle degrees
    // drawn as a filled wedge.
    canvas.drawArc(
        (width / 2).toFloat() - ((width * 4 / 5) / 2).toFloat(),
        (width / 2).toFloat() - ((width * 4 / 5) / 2).toFloat(),
        (width / 2).toFloat() + ((width * 4 / 5) / 2).toFloat(),
        (width / 2).toFloat() + ((width * 4 / 5) / 2).toFloat(),
        0.toFloat(), angle, true, paint
    )

    setImageBitmap(bmp)
}

fun ImageView?.pickerEx(activityResultLauncher: ActivityResultLauncher<Intent>, isSquare: Boolean = false,isSkipAdmin: Boolean = false,isActive: Boolean = true,
    // isCopress false keeps the picked image at its full size. deletable / removeItem let a long
    // press clear the picked image, and callBack then gets null. The picker's sheet offers camera
    // or gallery images only, so isShowSheet, onlyImage and includeVideo change nothing.
    isCopress: Boolean = true, isShowSheet: Boolean = true, onlyImage: Boolean = true, includeVideo: Boolean = false, deletable: Boolean = false, removeItem: Boolean = false,
    callBack: (File?) -> Unit) {
    if(this == null) return
    val imgv = this
    // The long-press listener is attached only when deletable or removeItem is set; it clears both
    // the image and the tag, so the admin branch then falls back to the drawable.
    if (deletable || removeItem) imgv.setOnLongClickListener {
        imgv.setImageDrawable(null); imgv.tag = null; callBack(null); true
    }
    imgv.setOnClickListener{
        if(!isActive) return@setOnClickListener
        // The view stays disabled until the admin dialog returns, picker2Ex re-enables it, or
        // imageAnyWayCallBack runs, which blocks double taps.
        setEnabledEx(false)

        // Admins view the current image instead of picking, unless isSkipAdmin is set.
        if(!isSkipAdmin && shpParticipant.isAdmin()) {
            val s = toStringEx(imgv.getTag())
            // With no stored path the bitmap of the shown drawable is displayed, and with a path
            // the dialog loads it while the waiting indicator shows.
            if(s.isNullOrEmpty()){
                (imgv.drawable)?.toBitmap()?.let { b ->
                    showImageDialogEx(crrContx,b)
                }
            }else{
                crrAct?.runOnUiThread { MyApp.showWaiting(true) }
                showImageDialogEx(crrContx,s){crrAct?.runOnUiThread {MyApp.showWaiting(false)}}
            }
            setEnabledEx(true)
            return@setOnClickListener
        }

        // When a pick result arrives, the chosen URI is shown in the view, and callBack gets a
        // File for the URI's real path, or null when no path is found.
        imageCallBack ={
            imgv.setImageURI(it)
            callBack(
                com.github.dhaval2404.imagepicker.util.FileUriUtils.getRealPath(
                    imgv.context,
                    it
                )?.let { it1 -> File(it1) }
            )
            imageCallBack = null
        }
        imageAnyWayCallBack ={
            setEnabledEx(true)
            imageAnyWayCallBack = null
        }
        // Delegates to picker2Ex, passing isCopress on as isCompress.
        imgv.picker2Ex(activityResultLauncher,isSquare, isCompress = isCopress)
    }
}

// Date form of pickerEx: opens the app's calendar dialog at selectedCalendar and hands the picked
// day back as a Calendar. fragmentManager is not needed by that dialog.
@JvmName("pickerExPlain") fun pickerEx(context: Context?, fragmentManager: androidx.fragment.app.FragmentManager?, selectedCalendar: java.util.Calendar?, callBack: (java.util.Calendar) -> Unit) =
    context.showCalenderDialogEx(selectedCalendar?.time, null, null) { date -> callBack(java.util.Calendar.getInstance().apply { time = date }) }

fun ImageView?.picker2Ex(activityResultLauncher: ActivityResultLauncher<Intent>, isSquare: Boolean = false,isNormalCrop: Boolean = false, isCompress: Boolean = true) {

    // With no current activity, nothing is launched and the view is not re-enabled here.
    crrAct?.let {
        var a = ImagePicker.with(it)
        // Square crop takes precedence over free crop, and with neither flag set the picker does
        // not crop.
        if (isSquare) {
            a = a.cropSquare()
        } else if(isNormalCrop) {
            a = a.crop()
        }

        // Compression and the 1080×1080 size cap are applied only together, when isCompress is
        // true.
        if (isCompress) a = a.compress(512)
            .maxResultSize(1080, 1080)
        a.createIntent { intent ->
            activityResultLauncher.launch(intent)
        }
        setEnabledEx(true)
    }
}


// Plain form of the extension below (receiver passed first).
@JvmName("downloadImageExPlain") fun downloadImageEx(context: Context?, url: String?, callBack: (Bitmap?) -> Unit) = context.downloadImageEx(url, callBack)
fun Context?.downloadImageEx(url: String?, callBack: (Bitmap?) -> Unit){
    // A null context or url returns without calling callBack.
    if(this == null || url == null) return

    Thread{
        try {
            val futureTarget =
                Glide.with(appCntx)
                    .downloadOnly()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .load(getUrl(url))
            // submit().get() blocks until the download finishes, so this must stay on the
            // background thread. DATA caching keeps the downloaded source on disk.
            val file = futureTarget.submit().get()
            // The decoded bitmap goes back on crrAct's UI thread, and callBack is not called when
            // crrAct is null.
            crrAct?.runOnUiThread { callBack(BitmapFactory.decodeFile(file.absolutePath)) }
        }catch (e: Exception){
            crrAct?.runOnUiThread { callBack(null) }
        }
    }.start()
}


// Plain form of the extension below (receiver passed first).
@JvmName("combineBitmapsVerticallyPlain") fun combineBitmapsVertically(img: ImageView, bitmaps: List<Bitmap>, context: Context) = img.combineBitmapsVertically(bitmaps, context)
fun ImageView.combineBitmapsVertically(bitmaps: List<Bitmap>,context: Context ) {
    // Create a new bitmap with the combined height of all the bitmaps
    var totalHeight = 0

    var pList:  MutableList<Bitmap> = mutableListOf()
    var face:  Bitmap? = null
    for (bitmap in bitmaps) {
        // Face detection runs once per bitmap, and only the first bitmap with a face is kept.
        // Later bitmaps with faces are dropped, and bitmaps without faces keep their order.
        if(FaceDetectorHelper.hasFace(context, bitmap)){
            if(face == null) face = bitmap
        }else
            pList.add(bitmap)
    }

    // The face bitmap, if any, is moved to the top of the stack.
    if(face != null) pList.add(0,face)

    for (bitmap in pList) {
        totalHeight += bitmap.height
    }
    // At least one bitmap is required, because the width and config come from the first entry, so
    // wider later bitmaps are cut off on the right.
    val combinedBitmap = Bitmap.createBitmap(
        pList[0].width, totalHeight, pList[0].config
    )

    // Create a canvas to draw the bitmaps onto
    val canvas = Canvas(combinedBitmap)

    // Draw each bitmap onto the canvas
    var yOffset = 0.toFloat()
    for (bitmap in pList) {
        canvas.drawBitmap(bitmap, 0.toFloat(), yOffset, null)
        // Each bitmap is drawn directly below the previous one, e.g. heights 200 and 300 give
        // offsets 0 and 200 on a 500-pixel-tall result.
        yOffset += bitmap.height
    }
    setImageBitmap(combinedBitmap)
}

// Plain form of the extension below (receiver passed first).
@JvmName("bitmapToFilePlain") fun bitmapToFile(context: Context, bitmap: Bitmap, fileNameToSave: String): File? = context.bitmapToFile(bitmap, fileNameToSave)
fun Context.bitmapToFile(bitmap:Bitmap, fileNameToSave:String): File? {
    var file: File? = null

    try {
        // The file sits in the app cache dir under the given name, and createNewFile leaves an
        // existing file in place so the write replaces its contents.
        file = File(cacheDir, fileNameToSave)
        file.createNewFile()

        //Convert bitmap to byte array
        val bos = ByteArrayOutputStream()
        // The bitmap is encoded as JPEG at quality 70 in memory before any bytes are written to
        // the file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos)
        val bitmapdata = bos.toByteArray()

        //write the bytes in file
        val fos = FileOutputStream(file)
        fos.write(bitmapdata)
        fos.flush()
        fos.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // The file is assigned before encoding and writing, so a later exception is only printed and
    // the same File is still returned.
    return file
}
