package com.brinevia.similarity

import com.brinevia.similarity.internal.Shingle
import kotlin.math.sqrt

/**
 * Cosine similarity of two strings, each profiled as the bag of its k-shingles (Shingle). 1.0
 * for equal profiles, 0.0 when they share no shingle. A string shorter than k has an empty
 * profile, so it is similar (1.0) only to a string that is equal to it.
 *
 * @param k size of the shingles, 3 unless given.
 */
class Cosine(private val k: Int = 3) {

    init {
        require(k > 0) { "k should be positive" }
    }

    fun similarity(first: CharSequence, second: CharSequence): Double {
        if (first == second) return 1.0
        if (first.length < k || second.length < k) return 0.0
        val p1 = Shingle.profile(first, k)
        val p2 = Shingle.profile(second, k)
        if (p1.isEmpty() || p2.isEmpty()) return 0.0
        return dot(p1, p2) / (norm(p1) * norm(p2))
    }

    fun distance(first: CharSequence, second: CharSequence): Double = 1.0 - similarity(first, second)

    private fun dot(p1: Map<String, Int>, p2: Map<String, Int>): Double {
        // Iterate the smaller profile and look the shingle up in the other.
        val (small, large) = if (p1.size <= p2.size) p1 to p2 else p2 to p1
        var sum = 0.0
        for ((shingle, count) in small) {
            val other = large[shingle] ?: continue
            sum += count.toDouble() * other
        }
        return sum
    }

    private fun norm(profile: Map<String, Int>): Double {
        var sum = 0.0
        for (count in profile.values) sum += count.toDouble() * count
        return sqrt(sum)
    }
}
