package com.brinevia.similarity.internal

/**
 * Profile a [CharSequence] by resolving its similarity profile.
 *
 * The output of the profiling procedure. It takes as input a character sequence and returns the bag of k -shingles of the input, as a map to their number of occurrences.
 */
internal interface Shingle {

    /**
     * Compute the profile of a [CharSequence].
     *
     * @param k Size of `k-shingles`.
     */
    fun profile(string: CharSequence, k: Int = 3): Map<String, Int> {
        require(k > 0) { "k should be positive" }
        // Runs of whitespace become one space before windowing, so "a  b" and "a b" give the same
        // shingles. Input shorter than k yields an empty map.
        return string.replace(spaces, " ").windowed(k).groupingBy { it }.eachCount()
    }

    companion object : Shingle {
        private val spaces = Regex("\\s+")
    }
}
