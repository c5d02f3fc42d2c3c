// Stand-in for dhaval2404 ImagePicker's picker screen (not served here). Takes the picture a test
// handed in (ImagePicker.setTestImage), applies the options of the intent (square crop, maximum
// size, compression to at most N kB as JPEG), saves it in the cache directory and returns its
// file Uri with RESULT_OK. Without a picture it returns RESULT_CANCELED.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import java.io.ByteArrayOutputStream
import java.io.File

class ImagePickerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val picked = ImagePicker.testImage
        ImagePicker.testImage = null
        if (picked == null) {
            setResult(RESULT_CANCELED, Intent())
            finish()
            return
        }
        var image = picked
        if (intent.getBooleanExtra(ImagePicker.EXTRA_CROP_SQUARE, false)) {
            val side = minOf(image.width, image.height)
            image = Bitmap.createBitmap(image, (image.width - side) / 2, (image.height - side) / 2, side, side)
        }
        val maxW = intent.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0)
        val maxH = intent.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0)
        if (maxW > 0 && maxH > 0 && (image.width > maxW || image.height > maxH)) {
            val scale = minOf(maxW.toFloat() / image.width, maxH.toFloat() / image.height)
            image = Bitmap.createScaledBitmap(image, maxOf(1, (image.width * scale).toInt()), maxOf(1, (image.height * scale).toInt()), true)
        }
        val maxKb = intent.getLongExtra(ImagePicker.EXTRA_MAX_SIZE_KB, 0L)
        var quality = 100
        var bytes: ByteArray
        do {
            val out = ByteArrayOutputStream()
            image.compress(Bitmap.CompressFormat.JPEG, quality, out)
            bytes = out.toByteArray()
            quality -= 10
        } while (maxKb > 0 && bytes.size > maxKb * 1024 && quality > 0)
        val file = File(File(cacheDir, "image_picker").apply { mkdirs() }, "IMG_${System.currentTimeMillis()}.jpg")
        file.writeBytes(bytes)
        setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
        finish()
    }
}
