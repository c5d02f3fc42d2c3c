// Stand-in for ramotion card-slider's CardSliderLayoutManager (com.ramotion.cardslider, not served
// here): cards in one horizontal row; the card-stack animation of the library is left out.
package com.ramotion.cardslider

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class CardSliderLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false)
