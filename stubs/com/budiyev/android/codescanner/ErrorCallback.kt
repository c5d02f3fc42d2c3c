// Stand-in for budiyev code-scanner's ErrorCallback (com.budiyev.android.codescanner, not served here).
package com.budiyev.android.codescanner

fun interface ErrorCallback {
    fun onError(thrown: Throwable)
}
