/*
 * Feeds ViewPager2 with the fragments held in TabFragment wrappers and identifies each page by the
 * identity hash of its fragmint object. When setNewData swaps the list, FragmentStateAdapter
 * compares these ids to decide which pages to keep and which to create again.
 */
package com.garlatro.lsc21.Adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.garlatro.lsc21.fragments.TabFragment

class TapPageAdapter (fragmentManager: FragmentActivity, private var fragments: ArrayList<TabFragment>) : FragmentStateAdapter(fragmentManager) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun getItemId(position: Int): Long {
        // containsItem must use this same identity hash, or pages that still exist would be
        // treated as removed.
        return System.identityHashCode(fragments[position].fragmint).toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { System.identityHashCode(it.fragmint).toLong() == itemId }
    }

    override fun createFragment(position: Int): Fragment {

        if (fragments[position] != null) {
            return fragments[position].fragmint as Fragment
        }
        return fragments[0].fragmint as Fragment
    }

    fun setNewData(_fragments: ArrayList<TabFragment>){

        fragments = _fragments
        notifyDataSetChanged()
    }
}
