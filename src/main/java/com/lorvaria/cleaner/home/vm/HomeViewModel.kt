package com.lorvaria.cleaner.home.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo
import com.meldaria.gtsenthra.R
import unnamed.GarbageCleaner
import unnamed.GarbageScanner

/**
 * Home's data: its tool entries, each a title and the route path of its page; and the junk groups of a scan.
 */
class HomeViewModel(application: Application) : AndroidViewModel(application) {

    val entries = MutableLiveData<List<Pair<String, String>>>()
    val junkGroups = MutableLiveData<List<OneLevelGarbageInfo>>()

    fun loadData() {
        val resources = getApplication<Application>().resources
        val titles = resources.getStringArray(R.array.home_entry_titles)
        val paths = resources.getStringArray(R.array.home_entry_paths)
        entries.postValue(titles.zip(paths))
    }

    /** Runs the full junk scan; its groups arrive in [junkGroups] when it finishes. */
    fun scan() {
        lateinit var cleaner: GarbageCleaner
        cleaner = GarbageCleaner(getApplication(), object : GarbageScanner.ProgressListener {
            override fun addCheckedSize(size: Long) {}
            override fun addTotalSize(size: Long) {}
            override fun onPathChanged(path: String?) {}
            override fun onScanned() {}
            override fun setProgress(progress: Int) {}
            override fun onFinished() {
                junkGroups.postValue(ArrayList(cleaner.allResults))
            }
        })
        cleaner.startScan(0)
    }
}
