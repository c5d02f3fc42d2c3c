package com.garlatro.lsc21.fragments

import android.widget.TextView
import androidx.fragment.app.Fragment

class TabFragment (
	val title: String,
	val fragmint: Fragment,
	val image_id: Int? = null
) {
	var tvHeader: TextView? = null
}
//TODO : in class baraye fragment haye switchavle mese tab mavama estefade mishe
