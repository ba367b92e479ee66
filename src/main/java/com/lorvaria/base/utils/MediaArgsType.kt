package com.lorvaria.base.utils

/**
 * The kinds of media a media query lists.
 */
enum class MediaArgsType {
    VIDEO
}
