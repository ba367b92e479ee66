/*
 * A text view that, from each of its constructors, shows the ID from DeviceIdProvider, cut to its
 * last eight characters when it is longer.
 */
package com.lorvaria.base.utils.magnify.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.DeviceIdProvider

class WaterMarkView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        setDeviceId(context)
    }

    private fun setDeviceId(context: Context) {
        var deviceId: String = DeviceIdProvider.getDeviceId(context)
        if (deviceId.length > 8) {
            // For a 12-character ID, substring(4, 12) keeps the last eight; IDs of eight
            // characters or fewer are shown whole.
            deviceId = deviceId.substring(deviceId.length - 8, deviceId.length)
        }
        text = deviceId
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setDeviceId(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setDeviceId(context)
    }
}
