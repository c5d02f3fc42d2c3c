/*
 * Shows a vertical list in rvShoppingCart. onCreated fills a list of strings and hands it,
 * together with the RecyclerView, to ShoppingCartAdapter, then attaches a LinearLayoutManager. The
 * isLoaded guard limits this to one setup per instance.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlatro.lsc21.Adapters.ShoppingCartAdapter
import com.garlatro.lsc21.R
import kotlinx.android.synthetic.main.fragment_shopping_cart.*

class ShoppingCartFragment(_title:String): MasterFragment() {

    override var title: String = _title
    override var name = "ShoppingCartFragment"
    var isLoaded: Boolean = false

    override fun onCreated() {
        // Later calls on the same instance return here without building a second adapter.
        if (isLoaded) return
        isLoaded = true

        var dummyList = ArrayList<String>() // dummy entries "0".."10"
        for (i in 0..10) {
            dummyList.add(i.toString())
        }

        val adapter = ShoppingCartAdapter(requireContext(), rvShoppingCart, dummyList)

        // A LinearLayoutManager with default settings lays items out in a single vertical column.
        rvShoppingCart.layoutManager = LinearLayoutManager(context)
        rvShoppingCart.adapter = adapter

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_shopping_cart, container, false)
    }


}
