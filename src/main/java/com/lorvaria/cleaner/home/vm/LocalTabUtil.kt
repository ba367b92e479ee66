package com.lorvaria.cleaner.home.vm

/**
 * Home's local tabs: the splash hides the extra tab until Home is shown.
 */
object LocalTabUtil {

    @Volatile
    var xHidden = false
        private set

    fun hiddenX() {
        xHidden = true
    }
}
