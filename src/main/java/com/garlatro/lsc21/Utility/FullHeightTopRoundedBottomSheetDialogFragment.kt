/*
 * Serves as a base for bottom-sheet dialogs that open expanded at the usable screen height minus a
 * fixed top margin. onCreateDialog configures the sheet's behavior and reapplies the top-corner
 * shape when the dialog is shown and whenever the sheet expands. onViewCreated runs later in the
 * fragment lifecycle. It computes the pixel height from getRealHeight and applies it to both the
 * view and the peek height.
 */
package com.garlatro.lsc21.Utility

import android.app.Dialog
import android.graphics.Insets
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.garlatro.lsc21.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

abstract class FullHeightTopRoundedBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Gap in dp left above the sheet, which is 135 px at density 3.
         */
        private const val TOP_MARGIN = 45
        /**
         * At 0, the rebuilt shape gives the sheet square top corners.
         */
        private const val CORNER_RADIUS = 0
    }

    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    var peekHeight = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs once the dialog is shown. The non-null assertion throws if the design_bottom_sheet
        // view is absent.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val materialShapeDrawable = createMaterialShapeDrawable(bottomSheet)
            if (materialShapeDrawable != null) {
                ViewCompat.setBackground(bottomSheet, materialShapeDrawable)
            }
        }
        dialog.behavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        val materialShapeDrawable = createMaterialShapeDrawable(bottomSheet)
                        if (materialShapeDrawable != null) {
                            ViewCompat.setBackground(bottomSheet, materialShapeDrawable)
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            }
        )
        bottomSheetBehavior = dialog.behavior
        // On first creation peekHeight is still 0 here, and initHeight sets the real value later.
        bottomSheetBehavior?.peekHeight = peekHeight
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior?.skipCollapsed = false
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initHeight(view)
    }

    private fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable? {
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, CORNER_RADIUS.dp)
            .setTopRightCorner(CornerFamily.ROUNDED, CORNER_RADIUS.dp)
            .build()
        // Returns null and leaves the background unchanged when it is not a MaterialShapeDrawable.
        // Otherwise clone keeps the current drawable's appearance but takes the new corner shape.
        val currentMaterialShapeDrawable =
            bottomSheet.background as? MaterialShapeDrawable ?: return null
        return currentMaterialShapeDrawable.clone(bottomSheet.context, shapeAppearanceModel)
    }

    private fun initHeight(view: View) {
        // Example at density 3: a 2400 px display with 80 px top and 126 px bottom insets gives
        // 2194 px. Subtracting 135 leaves 2059 px, which becomes both the view height and the peek
        // height.
        peekHeight = getRealHeight() - TOP_MARGIN.dp.toInt()
        val params = view.layoutParams as ViewGroup.LayoutParams
        params.height = peekHeight
        view.layoutParams = params
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior?.peekHeight = peekHeight
    }

    private fun getRealHeight(): Int {
        return try {
            // currentWindowMetrics exists only from API 30. On older systems the call throws, and
            // the catch uses displayMetrics.heightPixels instead.
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets: Insets = windowMetrics.windowInsets
                .getInsets(WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout())
            // Despite its name, width receives the real display height, Point.y.
            val width = Point().run {
                requireActivity().display!!.getRealSize(this)
                // Takes the height of the real display in its current orientation.
                y
            }
            width - insets.top - insets.bottom
        } catch (e: Throwable) {
            requireContext().resources.displayMetrics.heightPixels
        }
    }
}

// dp to pixels on this screen (used for the sheet margin and corner radius).
private val Int.dp: Float get() = this * android.content.res.Resources.getSystem().displayMetrics.density
