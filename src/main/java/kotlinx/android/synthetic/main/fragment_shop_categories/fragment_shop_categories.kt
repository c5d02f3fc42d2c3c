// Views of layout fragment_shop_categories, found by their ids in the fragment's view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to ShopCategoriesFragment.kt.
package kotlinx.android.synthetic.main.fragment_shop_categories

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R

val Fragment.rvShop: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.rvShop)!!
