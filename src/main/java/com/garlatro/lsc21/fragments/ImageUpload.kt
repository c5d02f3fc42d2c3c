/*
 * Holds an image view, a type code, an optional file and an extension.
 */
package com.garlatro.lsc21.fragments

import android.widget.ImageView
import java.io.File

class ImageUpload(val imgView: ImageView , val type: Int, var img: File? = null, var ext: String = "JPEG"){}
