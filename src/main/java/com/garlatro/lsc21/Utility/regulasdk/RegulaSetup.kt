/*
 * Drives the document reader SDK from database preparation through license setup to a scan, and
 * only logs what the scan yields. start() begins a callback chain: the prepare completion calls
 * initialize, its success callback calls setProcessingScenario, and the scanner's completion
 * passes results to handleResults. One shared instance, built by getInstance with the first
 * context it receives, holds the license stream and the buffer that initialize fills. Nothing is
 * returned to callers, so outcomes show up only in the log.
 */
package com.garlatro.lsc21.Utility.regulasdk

import android.content.Context
import android.util.Log

import com.garlatro.lsc21.R
import com.regula.documentreader.api.DocumentReader
import com.regula.documentreader.api.completions.IDocumentReaderCompletion
import com.regula.documentreader.api.completions.IDocumentReaderPrepareCompletion
import com.regula.documentreader.api.config.ScannerConfig
import com.regula.documentreader.api.errors.DocumentReaderException
import com.regula.documentreader.api.params.DocReaderConfig
import com.regula.documentreader.api.results.DocumentReaderResults

/**
 * The constructor is private, so instances come only from getInstance.
 */
class RegulaSetup private constructor(val context: Context) {
    val TAG = "RegulaSetup"

    /**
     * The raw license resource is opened when the instance is built, and the buffer below is sized
     * from available() at that moment; the bytes themselves are read only later, in initialize.
     */
    val licInput = context.resources.openRawResource(R.raw.regula)
    val available = licInput.available()
    val license = ByteArray(available)

    companion object {
        private var instance: RegulaSetup? = null

        // The first call creates the instance; later calls return that same instance and ignore
        // the context passed in.
        fun getInstance(context: Context): RegulaSetup {
            if (instance == null) {
                instance = RegulaSetup(context)
            }
            return (instance as RegulaSetup)
        }

    }

    fun start() {
        prepareDatabase()
    }

    private fun prepareDatabase() {

        DocumentReader.Instance().prepareDatabase(
            context, "Full",
            object : IDocumentReaderPrepareCompletion {
                override fun onPrepareProgressChanged(progress: Int) {
                    Log.d(TAG, "onPrepareProgressChanged... progress:" + progress)
                }

                // initialize runs whatever status and error are, so a failed preparation still
                // moves on to reader initialization.
                override fun onPrepareCompleted(status: Boolean, error: DocumentReaderException?) {
                    Log.d(TAG, "onPrepareCompleted: done!")
                    initialize()
                }
            })
    }

    private fun initialize() {
        // Fills license from the stream opened at construction, just before the bytes are handed
        // to DocReaderConfig.
        licInput.read(license)
        DocumentReader.Instance().initializeReader(context, DocReaderConfig(license)) { success, error ->
            if (success) {
                Log.d(TAG, "initialization successful")
                // The scanner opens only after initialization succeeds; on failure the chain stops
                // with a log line.
                setProcessingScenario()
            } else {
                Log.d(TAG, "initialization was not successful!")
            }
        }
    }

    private fun setProcessingScenario() {
        val config: ScannerConfig = ScannerConfig.Builder("FullProcess")
            .build()

        // completion is a property, so it is already set when this runs, because the chain can
        // only start after construction has finished.
        DocumentReader.Instance().showScanner(context, config, completion)

    }

    // Actions 0 and 6 deliver results, action 4 reports an error
    private val completion: IDocumentReaderCompletion =
        IDocumentReaderCompletion { action, results, error ->
            when (action) {
                0, 6 -> {
                    Log.d(
                        TAG,
                        "document processing was finished, handling results... action:" + action
                    )
                    // results may be null here; handleResults guards each use with safe calls.
                    handleResults(results)
                }
                // error is nullable, so a missing error logs "null" for its code and message.
                4 -> Log.d(
                    TAG,
                    "Regula-ERROR: " + error?.getErrorCode() + ":" + error?.message
                        .toString() + " action:" + action
                )
                else -> {
                }
            }
        }

    private fun handleResults(results: DocumentReaderResults?) {
        val name = results?.getTextFieldValueByType(
            8,
            1057, 17, true
        )
        Log.d(TAG, "handleResults: name=" + name)
        val address = results?.getTextFieldValueByType(
            17,
            0, 18, true
        )
        Log.d(TAG, "handleResults: address=" + address)
        // extract all fields
        val textResult = results?.textResult
        // The field loop runs only when both results and its textResult exist; otherwise a single
        // "no values" line is logged.
        if (results != null && textResult != null) {
            Log.d(TAG, "get all fields::\n")
            for (textField in textResult.fields) {
                val textFieldValue =
                    results.getTextFieldValueByType(textField.fieldType, textField.lcid)
                Log.d(TAG, textFieldValue.toString() + "  \n")
            }
        } else
            Log.d(TAG, "get all fields:: no values")

        // extract images
        val documentImageWhite =
            results?.getGraphicFieldImageByType(207, 1, 0, 6)
        Log.d(TAG, "handleResults: documentImageWhite:" + documentImageWhite)
        val documentImageUV = results?.getGraphicFieldImageByType(207, 1, 0, 128)

        Log.d(TAG, "handleResults: documentImageUV:" + documentImageUV)
    }

    /**
     * Tears down the shared reader; it is not part of the start chain and must be called on its
     * own.
     */
    fun deinitialize() {
        DocumentReader.Instance().deinitializeReader()
    }
}
