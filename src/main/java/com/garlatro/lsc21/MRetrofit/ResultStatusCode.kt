/*
 * Enum pairing a status name with its integer code, held in value.
 */
package com.garlatro.lsc21.MRetrofit

enum class ResultStatusCode(val value: Int) {
    GoToProfileWindow(13);
}
