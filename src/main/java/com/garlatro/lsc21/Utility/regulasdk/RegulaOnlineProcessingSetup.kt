/*
 * Runs a scan of one or two document sides through the DocumentReader scanner and collects the
 * chosen text fields and images into one map, which goes to a callback supplied by the caller.
 * startOnlineProcessing resets the shared state, configures the reader and opens the scanner. The
 * completion then sends each scanner result to the error flow (a retry or cancel dialog) or to the
 * success flow. The first successful side is stored under index 0 only if the user agrees to scan
 * another side; the next successful side is stored under index 1 and ends the run. Text values are
 * looked up through the ScanningField objects and stored as pairs that prefer Arabic and English.
 */
package com.garlatro.lsc21.Utility.regulasdk

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Extentions.dialog.showConfirmDialogEx
import com.garlatro.lsc21.Extentions.dialog.showSuccessDialogEx
import com.regula.documentreader.api.DocumentReader
import com.regula.documentreader.api.completions.IDocumentReaderCompletion
import com.regula.documentreader.api.config.ScannerConfig
import com.regula.documentreader.api.errors.DocumentReaderException
import com.regula.documentreader.api.params.OnlineProcessingConfig
import com.regula.documentreader.api.results.DocumentReaderGraphicField
import com.regula.documentreader.api.results.DocumentReaderResults

/**
 * The constructor is private, so instances come only from getInstance in the companion.
 */
class RegulaOnlineProcessingSetup private constructor(val context: Context) {

    /**
     * Replaced on every startOnlineProcessing call, and invoked only from handleResults when a run
     * finishes.
     */
    private var callBack: ((map: Map<String, Any?>) -> Unit)? = null
    val TAG = "RegulaOnlineProcessingSetup"
    /**
     * Accumulates results across both sides until the callback receives it. Keys are ScanningField
     * simple names, "IMAGE_PORTRAIT", "IMAGE_0" and "IMAGE_1".
     */
    private var mapValues: java.util.HashMap<String, Any?> = hashMapOf()

    /**
     * The state is reset and the reader configured before showScanner, so a run never reuses map
     * entries or a side index from an earlier run.
     */
    fun startOnlineProcessing(callBack: (map: Map<String, Any?>) -> Unit) {
        mapValues.clear()
        scanImageIndex = 0
        this.callBack = callBack

        turnOnOffMultiPageProcessing(false)
        // The int color becomes an eight-digit ARGB hex string; for example, 0xFFFF0000 formats as
        // "#FFFF0000".
        showHideSkipPageButton(
            false, String.format("#%08X", context.getColor(R.color.red))
        )
        turnOnOffAnimation(false)

        showScanner()
    }


    private fun showHideSkipPageButton(isShow: Boolean, colorStr: String) {
        DocumentReader.Instance().functionality().edit().setShowSkipNextPageButton(isShow).apply()
        DocumentReader.Instance().customization()
            .edit()
            .setMultipageButtonBackgroundColor(colorStr)
            .apply()
    }

    private fun turnOnOffAnimation(isTurnOn: Boolean) {
        DocumentReader.Instance().customization()
            .edit().setShowNextPageAnimation(isTurnOn).apply()
    }

    /**
     * The flag turns manual multipage mode on or off and sets automatic multipage processing to
     * its opposite. The method then starts a new reader session, discarding pages from any earlier
     * scan.
     */
    private fun turnOnOffMultiPageProcessing(isTrue: Boolean) {

        DocumentReader.Instance().functionality()
            .edit()
            .setManualMultipageMode(isTrue)
            .apply()

        DocumentReader.Instance().processParams().multipageProcessing = !isTrue
        DocumentReader.Instance().processParams().doublePageSpread = isTrue

        DocumentReader.Instance().startNewSession()
    }

    /**
     * A new config is built for each opening. Every outcome comes back through the shared
     * completion field.
     */
    private fun showScanner() {
        val config = OnlineProcessingConfig.Builder(0).build()

        DocumentReader.Instance().showScanner(
            context, ScannerConfig.Builder(config).build(), completion
        )
    }

    /**
     * Stays 0 until the user accepts scanning another side in the first success dialog, then
     * becomes 1; startOnlineProcessing sets it back to 0.
     */
    private var scanImageIndex = 0

    private fun handleSuccessFlow(results: DocumentReaderResults?) {
        if (scanImageIndex == 0) {
            val msg =
                context.getString(R.string.would_you_like_to_scan_back_photo)
            // First side scanned: keep its results and offer to scan the back side
            context.showSuccessDialogEx(
                msg,
                context.getString(R.string.scan_another_photo)
            ) {
                // With isFinished false, the front side is merged into mapValues as IMAGE_0 and
                // the callback is not called. startNewPage runs before showScanner so the next
                // capture is added as a new page.
                handleResults(results, false, 0)
                DocumentReader.Instance().startNewPage()
                showScanner()
                // The increment is inside the dialog action, so the next successful completion
                // takes the else branch as the second side.
                scanImageIndex += 1
            }
        } else {
            // The second side is stored as IMAGE_1, and the callback receives everything collected
            // from both sides.
            handleResults(results, isFinished = true, 1)
        }
    }


    private fun handleErrorFlow(error: DocumentReaderException?) {
        // A non-empty SDK message gets the scan-again prompt added after it; a null or empty
        // message is replaced by a generic prompt.
        var msg = error?.message.let {
            if (!it.isNullOrEmpty()) {
                it + "\n" + context.getString(R.string.would_you_like_to_scan_again)
            } else {
                context.getString(R.string.something_went_wrong_please_scan_again)
            }
        }

        context.showConfirmDialogEx(
            msg,
            context.getString(R.string.try_again),
            false,
            {
                // A retry starts a new session but leaves scanImageIndex unchanged, so a retry
                // after the front was accepted still counts as the second side.
                DocumentReader.Instance().startNewSession()
                showScanner()
            },
            cancelCallBack = {
                handleResults(null, isFinished = true, 0)
            }
        )

    }

    private fun handleResults(
        results: DocumentReaderResults?,
        isFinished: Boolean,
        imgIndex: Int
    ) {
        // With no results there is nothing to merge, so the map is delivered only if this call
        // ends the run.
        if (results == null) {
            if (isFinished) {
                callBack?.invoke(mapValues)
            }
            return
        }

        results.textResult?.fields?.let { list ->
            list.forEach { field ->
                Log.d(
                    TAG,
                    "handleResults: type:${field.fieldType}, ${field.getFieldName(context)} = ${field.value}, "
                )
            }
        }

        val sb = StringBuilder("handleResults:\n")
        // Each sealed subclass is an object, so objectInstance is non-null. Its simple name, such
        // as "ID_Number", becomes the map key.
        ScanningField::class.sealedSubclasses.forEach { clazz ->
            val name = clazz.simpleName!!
            val field = clazz.objectInstance!!
            val value = getFieldValue(results, field)
            if (value!=null){
                sb.append("field Name=$name, value=$value\n")
                // The first value wins: a field found on the front is not overwritten by the back,
                // but a field missing on the front can be filled from the back.
                if (mapValues[name] == null) {
                    mapValues[name] = value
                }
            }
        }
        val images: ArrayList<Bitmap> = arrayListOf()

        results.graphicResult?.let { graphicResult ->
            graphicResult.fields?.let { list ->
                list.forEach { field: DocumentReaderGraphicField? ->
                    if (field?.bitmap != null) {
                        images.add(field.bitmap)
                        sb.append(
                            "type: ${field.fieldType}, name:${field.getFieldName(context)}, value:${field.bitmap}"
                        )
                    }
                    // 201: portrait image
                    if (field?.fieldType == 201) {
                        val img = field?.bitmap
                        if (img != null) {
                            // Kept from the first side that yields a portrait.
                            if (mapValues["IMAGE_PORTRAIT"] == null) {
                                mapValues["IMAGE_PORTRAIT"] = img
                            }
                        }
                    }
                    // 207: full document image of the current side
                    if (field?.fieldType == 207) {
                        val img = field?.bitmap
                        if (img != null) {
                            // Keyed by the side index; if one result holds several such fields,
                            // the last one replaces the others.
                            mapValues["IMAGE_$imgIndex"] = img
                        }
                    }
                }
            }

        }


        if (isFinished) {
            callBack?.invoke(mapValues)
        }
    }


    /**
     * Tries each combination in order, and the first group that yields any text values decides the
     * result. Values are gathered for every field of each type in the group's order, using that
     * field's own lcid. For example, ["محمد", "Mohammed"] gives Pair("محمد", "Mohammed"), while
     * ["Mohammed"] alone gives Pair("Mohammed", "Mohammed"). If no group matches, it returns null.
     */
    private fun getFieldValue(
        results: DocumentReaderResults,
        field: ScanningField
    ): Pair<String?, String?>? {
        field.possibleCombinations.forEach {
            val possibleCombinations = it
            val list = possibleCombinations.mapNotNull {
                val fieldType = it
                val list = results.textResult?.fields?.filter {
                    it.fieldType == fieldType
                }?.map {
                    results.getTextFieldValueByType(it.fieldType, it.lcid)
                }
                list
            }.flatten()
            if (list.isNotEmpty()){
                // Values containing "/" (e.g. dates) are language independent
                val fieldValue1 = list.firstOrNull()
                if (fieldValue1 != null) {
                    // Only the first value is tested, and both halves of the pair get it.
                    if (fieldValue1.contains("/")) {
                        return Pair(list.first(), list.first())
                    }
                }
                // Picks the first value with Arabic letters, then the first with Latin letters,
                // then the first value of any kind. fieldValueEn reverses the first two
                // preferences.
                val fieldValueAr =
                    list.firstOrNull({ it?.let { s -> detectLanguage(s) } == "ar" })
                        ?: list.firstOrNull({ it?.let { s -> detectLanguage(s) } == "en" })
                        ?: list.firstOrNull()
                val fieldValueEn =
                    list.firstOrNull({ it?.let { s -> detectLanguage(s) } == "en" })
                        ?: list.firstOrNull({ it?.let { s -> detectLanguage(s) } == "ar" })
                        ?: list.firstOrNull()
                Log.d(TAG, "getFieldValue: fieldValueAr=${fieldValueAr},fieldValueEn=${fieldValueEn},\n ")
                return Pair(fieldValueAr, fieldValueEn)
            }
        }
        return null
    }

    /**
     * Arabic is checked first, so a mixed string counts as "ar". A string of only digits or
     * symbols gets "" and is chosen only by the last fallback.
     */
    private fun detectLanguage(s: String): String {
        if (containsArabicCharacters(s)){
            return "ar"
        }else if (containsEnglishCharacters(s)) {
            return "en"
        }
        return ""
    }
    private fun containsArabicCharacters(s: String): Boolean {
        for (i in 0 until s.length) {
            val c: Char = s[i]
            // The range U+0600 to U+06FF is the Arabic Unicode block.
            if ('\u0600' <= c && c < '\u0700') {
                return true
            }
        }
        return false
    }

    private fun containsEnglishCharacters(s: String): Boolean {
        for (i in 0 until s.length) {
            val c: Char = s[i]
            // Only ASCII letters count, so accented Latin letters alone do not make a string "en".
            if (c in 'A'..'Z' || c in 'a'..'z') {
                return true
            }
        }
        return false
    }

    /**
     * Shared by every showScanner call, including retries and the second side. Action values not
     * listed in the when are ignored.
     */
    private val completion: IDocumentReaderCompletion =
        IDocumentReaderCompletion { action, results, error ->
            when (action) {
                4, 6 -> {
                    handleErrorFlow(error)

                    Log.d(
                        TAG,
                        "Regula-ERROR: ${error?.errorCode}:${error?.message} action:$action"
                    )
                }

                0 -> {
                    Log.d(
                        TAG,
                        "document processing was finished, handling results... action:$action"
                    )
                    Log.d(TAG, "morePagesAvailable: ${results?.morePagesAvailable}")
                    Log.d(TAG, "textResult: ${results?.textResult}")

                    // This reads as (size ?: 0) == 0. A finished result with no text fields goes
                    // to the error flow, where a null error shows the generic message.
                    if (results?.textResult?.fields?.size ?: 0 == 0) {
                        handleErrorFlow(error)
                    } else {
                        handleSuccessFlow(results)
                    }
                }

                else -> {}
            }
        }

    /**
     * Each object lists groups of reader field type numbers that getFieldValue tries in order, and
     * the object's simple name is its key in the result map.
     */
    sealed class ScanningField(val possibleCombinations: List<List<Int>>) {
        object ID_Number : ScanningField(
            listOf(
                listOf(7),
                listOf(142),
                listOf(2),
            )
        )

        object ExpiryDate : ScanningField(
            listOf(
                listOf(3),
                listOf(668, 106),
            )
        )

        object Nationality : ScanningField(
            listOf(
                listOf(11),
                listOf(256),
            )
        )

        object Nationality_Number : ScanningField(
            listOf(
                listOf(135),
            )
        )

        object Nationality_Code : ScanningField(
            listOf(
                listOf(26),
            )
        )

        /**
         * Name has five groups; the earliest group with any matching field is used, even if a
         * later group would give more parts.
         */
        object Name : ScanningField(
            listOf(
                listOf(645, 146, 650),
                listOf(645, 647, 648, 649, 650),
                listOf(9, 8),
                listOf(25),
                listOf(645, 129, 126),
            )
        )

        object Gender : ScanningField(
            listOf(
                listOf(12),
            )
        )

        object BirthDate : ScanningField(
            listOf(
                listOf(5),
                listOf(671, 667),
            )
        )

        object Address : ScanningField(
            listOf(
                listOf(17),
            )
        )
    }

    companion object {
        private var instance: RegulaOnlineProcessingSetup? = null


        /**
         * A new instance is created whenever a different context is passed.
         */
        fun getInstance(context: Context): RegulaOnlineProcessingSetup {
            // Contexts are compared by identity, so passing another context drops the earlier
            // instance along with its map, side index and callback.
            if (instance == null || instance?.context !== context) {
                instance = RegulaOnlineProcessingSetup(context)
            }
            return instance!!
        }
    }


}
