package com.brinevia.similarity.internal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ShingleTest {

    @Test
    fun profileCountsShinglesAndFoldsWhitespace() {
        assertEquals(mapOf("aba" to 1, "bab" to 1), Shingle.profile("abab"))
        assertEquals(Shingle.profile("al  ain\tcity"), Shingle.profile("al ain city"))
        assertTrue(Shingle.profile("ab").isEmpty())
    }
}
