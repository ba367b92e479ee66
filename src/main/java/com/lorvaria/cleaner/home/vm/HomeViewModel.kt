package com.lorvaria.cleaner.home.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.meldaria.gtsenthra.R

/**
 * Home's data: its tool entries, each a title and the route path of its page.
 */
class HomeViewModel(application: Application) : AndroidViewModel(application) {

    val entries = MutableLiveData<List<Pair<String, String>>>()

    fun loadData() {
        val resources = getApplication<Application>().resources
        val titles = resources.getStringArray(R.array.home_entry_titles)
        val paths = resources.getStringArray(R.array.home_entry_paths)
        entries.postValue(titles.zip(paths))
    }
}
