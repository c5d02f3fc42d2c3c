/*
 * A compound view that inflates the status-shape layout into itself and exposes its text view
 * through two properties. label reads and writes the text, and color repaints the outline of that
 * view's background.
 */
package com.garlatro.lsc21.custom_components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.R
import com.garlatro.lsc21.databinding.ComponentStatusShapeBinding

class StatusShape @JvmOverloads constructor(context: Context, attr: AttributeSet) :
    LinearLayout(context, attr) {

    private var binding: ComponentStatusShapeBinding? = null

    var label: String
        get() {
            // Falls back to an empty string while binding is still null.
            return binding?.tvStatus?.getTextEx() ?: ""
        }
        set(value) {
            binding?.tvStatus?.setTextEx(value)
            Log.d(TAG, "status-value: $value")
        }

    // Only the stroke of the background is recoloured; the stored value stays unchanged.
    var color : String = "#000000"
        set(value){
            val shape = (binding?.tvStatus?.background as GradientDrawable)
            // The stroke is 1 pixel wide. Color.parseColor accepts forms such as "#RRGGBB", so
            // "#FF0000" gives a red outline, and a malformed string throws
            // IllegalArgumentException.
            shape.setStroke(1,Color.parseColor(value))
        }

    init {
        init(context,attr)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        initUI()
    }

    private fun initUI() {
        // With this view as root, the layout is attached here and the root is returned, so bind
        // can find tvStatus.
        val v = View.inflate(context, R.layout.component_status_shape, this)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        binding = ComponentStatusShapeBinding.bind(v)
    }
}
