package com.lorvaria.base.utils.magnify.ext

import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.withArguments

/** The lazy argument readers give the stored argument, or the default when it is missing. */
@RunWith(RobolectricTestRunner::class)
class FragmentExTest {

    @Test
    fun paramsReadTheArguments() {
        val fragment = Fragment().withArguments("font_size" to 1.5f)
        val size by fragment.params<Float>("font_size")
        val missing by fragment.params("absent") { 2f }
        assertEquals(1.5f, size)
        assertEquals(2f, missing)
    }
}
