package com.lorvaria.cleaner.widget.notification

import android.os.Environment
import android.os.StatFs
import android.widget.RemoteViews
import com.lorvaria.base.CommonApp
import com.lorvaria.cleaner.R

/**
 * Content of the resident notification: the storage use, filled in again by [refresh].
 */
class NotificationViewNew(layoutRes: Int) :
    RemoteViews(CommonApp.getInstance().getContext().packageName, layoutRes) {

    fun refresh() {
        val stat = StatFs(Environment.getDataDirectory().path)
        val total = stat.totalBytes
        val used = if (total > 0) ((total - stat.availableBytes) * 100 / total).toInt() else 0
        setTextViewText(R.id.notify_storage, CommonApp.getInstance().getContext().getString(R.string.notify_storage_used, used))
    }

    /** Nothing is held beyond the views themselves. */
    fun release() {
    }

    companion object {
        /** Where the last refresh came from (screen on, launch extra, ...). */
        var source: String = ""
    }
}
