/*
 * Shows three club web pages in swipeable tabs. Each tab wraps a WebviewFragment whose address is
 * a MyApp URL template filled with the upper-cased stored locale. A TabLayoutMediator labels the
 * tabs from the same list, and the title comes from the arguments written by newInstance.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.garlatro.lsc21.Adapters.TapPageAdapter
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpLocale
import com.google.android.material.tabs.TabLayoutMediator

class AboutClubFragment : MasterFragment() {
    var isLoaded = false
    override var name: String = "AboutClubFragment"
    override var title: String = ""

    companion object {
        fun newInstance(_title: String) =
            AboutClubFragment().apply {
                arguments = Bundle().apply {
                    putString("title", _title)
                }
                // The title is set directly and also stored in the arguments. onCreate later
                // re-reads it from the arguments.
                this.title = _title
            }
    }

    override fun onCreated() {
        // isLoaded makes the tabs get built only on the first call, so repeated onCreated calls
        // don't replace the adapter or attach a second mediator.
        if (isLoaded) return else isLoaded = true
        val lst = ArrayList<TabFragment>()
        // String.format puts the locale into the template, so a stored "en" becomes "EN". The list
        // order here fixes the tab order.
        lst.add(
            TabFragment(
                getString(R.string.str_about_club),
                WebviewFragment(String.format(MyApp.urlAboutClub, shpLocale.locale.uppercase()), null)
            )
        )
        lst.add(
            TabFragment(
                getString(R.string.str_board_directors),
                WebviewFragment(String.format(MyApp.urlBoardOfDirectors, shpLocale.locale.uppercase()), null)
            )
        )
        lst.add(
            TabFragment(
                getString(R.string.str_sponsors),
                WebviewFragment(String.format(MyApp.urlSponsors, shpLocale.locale.uppercase()), null)
            )
        )
        // The adapter gets the same list the mediator reads, so page i and tab i both refer to
        // lst[i].
        requireView().findViewById<ViewPager2>(R.id.vpAbout).adapter =
            TapPageAdapter(requireActivity(), lst)

        TabLayoutMediator(
            requireView().findViewById(R.id.tblyAbout),
            requireView().findViewById<ViewPager2>(R.id.vpAbout)
        ) { tab, position ->
            tab.setCustomView(R.layout.tab_custom_layout)
            // The label is looked up by position in lst, keeping each tab's text matched to its
            // page.
            tab.view.findViewById<TextView>(R.id.tabTitle).setTextEx(lst[position].title)
            requireView().findViewById<ViewPager2>(R.id.vpAbout).setCurrentItem(tab.position, true)
        }.attach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the class name serves as the title. With arguments, a missing "title"
        // key yields an empty string.
        if (arguments == null) {
            this.title = "AboutClubFragment"
        } else {
            arguments?.apply {
                title = getString("title", "")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_about_club, container, false)
    }


}
