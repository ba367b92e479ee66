package unnamed

/** A yes/no result handed back to the caller. */
typealias BooleanCallback = (Boolean) -> Unit
