/*
 * Inflates the favorites layout. onCreated only sets the isLoaded flag and adds no data or
 * listeners.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlatro.lsc21.R

class FavoriteFragment(_title: String) : MasterFragment() {
    override var name = "FavoriteFragment"
    override var title: String = _title

    var isLoaded: Boolean = false

    override fun onCreated() {
        // Guard that makes repeat onCreated calls return at once; the body after it is empty.
        if (isLoaded) return
        isLoaded = true

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_favorite, container, false)
    }
}
