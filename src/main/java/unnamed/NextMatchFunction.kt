package unnamed

/** The next match at or after an index: (index, length), or null. */
fun interface NextMatchFunction<in A, in B, out R> {
    operator fun invoke(input: A, startIndex: B): R
}
