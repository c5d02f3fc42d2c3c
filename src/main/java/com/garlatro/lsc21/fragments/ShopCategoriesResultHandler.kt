package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.DB.Models.ShopCategories
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity

/**
 * Home "shopping" button: opens the shop categories on success. A null list on success opens
 * nothing; an empty one still opens the screen.
 */
class ShopCategoriesResultHandler(private val fragment: MainFragment) : (Boolean, String?, ArrayList<ShopCategories>?) -> Unit {
    override fun invoke(status: Boolean, msg: String?, categories: ArrayList<ShopCategories>?) {
        if (status && categories != null)
            MainActivity.replaceFragment(ShopCategoriesFragment(fragment.getString(R.string.str_shopping), categories))
    }
}
