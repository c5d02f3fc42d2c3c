/*
 * Predicate matching map entries whose value equals the empty string.
 */
package com.garlatro.lsc21.DB.Models

class AddEmptyValueFilter : Function1<Map.Entry<String, Any>, Boolean> {
    override fun invoke(it: Map.Entry<String, Any>): Boolean {
        return it.value == ""
    }
}
