// Stand-in for budiyev code-scanner's DecodeCallback (com.budiyev.android.codescanner, not served here).
package com.budiyev.android.codescanner

import com.google.zxing.Result

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}
