/*
 * Reports whether a bitmap contains at least one face. It uses one Play Services vision
 * FaceDetector that is built lazily on the first hasFace call and shared by later calls. release()
 * frees the detector and clears the field, so the next hasFace call builds a new one.
 */
package com.garlatro.lsc21.Utility

import android.content.Context
import android.graphics.Bitmap
import android.util.SparseArray
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.face.Face
import com.google.android.gms.vision.face.FaceDetector

object FaceDetectorHelper {
    private var detector: FaceDetector? = null

    fun hasFace(context: Context, bitmap: Bitmap): Boolean {
        if (detector == null) {
            detector = createFaceDetector(context)
        }

        val frame = Frame.Builder().setBitmap(bitmap).build()
        val faces: SparseArray<Face>? = detector?.detect(frame)
        if (faces == null) return false

        return faces.size() > 0
    }

    fun release() {
        detector?.release()
        detector = null
    }

    private fun createFaceDetector(context: Context): FaceDetector {
        // Tracking and landmarks are off because hasFace reads only the number of faces found.
        return FaceDetector.Builder(context)
            .setTrackingEnabled(false)
            .setLandmarkType(FaceDetector.NO_LANDMARKS)
            .setMode(FaceDetector.FAST_MODE)
            .build()
    }
}
