/*
 * Shows a fixed layout under the given title and loads no data.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlatro.lsc21.R

class FreeFragment(_title :String):MasterFragment(){
    override var name: String = "FreeFragment"
    override var title: String = _title
    override var isViewImage: Boolean = false
    var isLoaded = false


    override fun onCreated() {
        // After the first call, later calls return at once. Nothing else is set up.
        if (isLoaded) return
        isLoaded = true

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_free, container, false)
    }
}
