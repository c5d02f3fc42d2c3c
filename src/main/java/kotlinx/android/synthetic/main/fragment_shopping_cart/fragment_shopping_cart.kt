// Views of layout fragment_shopping_cart, found by their ids in the fragment's view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to ShoppingCartFragment.kt.
package kotlinx.android.synthetic.main.fragment_shopping_cart

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R

val Fragment.rvShoppingCart: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.rvShoppingCart)!!
