package com.lorvaria.base.utils.magnify.ext

import androidx.fragment.app.Fragment

/**
 * Lazily reads the argument stored under [key].
 */
inline fun <reified T> Fragment.params(key: String): Lazy<T> = lazy {
    // The argument is read on first access, and a missing key fails the cast when T is non-null.
    arguments?.get(key) as T
}

/**
 * Lazily reads the argument stored under [key], falling back to [defaultValue]
 * when it is missing or of another type.
 */
inline fun <reified T> Fragment.params(key: String, noinline defaultValue: () -> T): Lazy<T> = lazy {
    val value = arguments?.get(key)
    // A stored null counts as missing unless T is nullable.
    if (value is T) value else defaultValue()
}
