/*
 * Shows the given shop categories as a wrapping grid. onCreated builds a ShoppingAdapter over the
 * list passed to the constructor and attaches it to rvShop with a FlexboxLayoutManager. The
 * isLoaded flag makes this setup happen once per instance.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlatro.lsc21.Adapters.ShoppingAdapter
import com.garlatro.lsc21.DB.Models.ShopCategories
import com.garlatro.lsc21.R
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kotlinx.android.synthetic.main.fragment_shop_categories.*

class ShopCategoriesFragment(_title:String, var shopCategories:ArrayList<ShopCategories>):
    MasterFragment() {

    override var title: String = _title
    override var name = "ShopCategoriesFragment"
    var isLoaded: Boolean = false

    // Needs rvShop to exist, so it can only work after onCreateView has inflated the layout.
    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true

        val adapter = ShoppingAdapter(requireContext(), rvShop, shopCategories)

        // Initialize flex
        val flexLayoutManager = FlexboxLayoutManager(requireContext())
        // Items are packed toward the start of each line and aligned to its top, and WRAP moves
        // items onto a new line once a row is full instead of overflowing sideways.
        flexLayoutManager.alignItems = AlignItems.FLEX_START
        flexLayoutManager.flexWrap = FlexWrap.WRAP
        flexLayoutManager.justifyContent = JustifyContent.FLEX_START
        rvShop.layoutManager = flexLayoutManager
        rvShop.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_shop_categories, container, false)
    }
}
