/*
 * Shows festival documents as tiles that wrap across rows, using a flexbox layout manager on the
 * recycler view. onCreated builds the adapter once from the docs given to the constructor.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.Adapters.DocAdapter
import com.garlatro.lsc21.DB.Models.FestivalDocs
import com.garlatro.lsc21.R
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class DocsFragment(_title: String, var docs: List<FestivalDocs>) : MasterFragment() {
    override var name = "DocsFragment"
    override var title: String = _title
    override var isViewImage = false
    var isLoaded: Boolean = false

    override fun onCreated() {
        // Guard so the adapter is not rebuilt if onCreated runs again.
        if (isLoaded) return
        isLoaded = true

        val adapter = DocAdapter(requireContext(), requireView().findViewById(R.id.rvRaceDocs), docs)
        // Items are placed start-aligned and wrap to a new row when a row is full, rather than
        // stacking in a single column.
        val fm = FlexboxLayoutManager(requireContext())
        fm.alignItems = AlignItems.FLEX_START
        fm.flexWrap = FlexWrap.WRAP
        fm.justifyContent = JustifyContent.FLEX_START
        requireView().findViewById<RecyclerView>(R.id.rvRaceDocs).layoutManager = fm
        requireView().findViewById<RecyclerView>(R.id.rvRaceDocs).adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_docs, container, false)
    }


}
