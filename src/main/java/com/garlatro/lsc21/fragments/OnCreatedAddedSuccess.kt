/*
 * Function object that, when invoked, calls addedSuccess on the held DemandAddFragment.
 */
package com.garlatro.lsc21.fragments

internal class OnCreatedAddedSuccess(private val fragment: DemandAddFragment) : () -> Unit {
    override fun invoke() {
        fragment.addedSuccess()
    }
}
