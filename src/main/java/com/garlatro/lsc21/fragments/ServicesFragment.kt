/*
 * Shows a fixed services layout under the given title. onCreated only sets isLoaded, so every
 * later call returns at once.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlatro.lsc21.R

class ServicesFragment(title: String) : MasterFragment() {
    var isLoaded: Boolean = false

    override var name: String = "ServicesFragment"
    override var title: String = title

    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_services, container, false)
    }
}
