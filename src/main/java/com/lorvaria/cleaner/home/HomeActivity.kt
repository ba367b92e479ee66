/*
 * Shows the home screen. onCreate fills two lists from HomeViewModel's LiveData, and both use
 * EntryAdapter. Tool entries carry a route path and open that page when tapped. Junk groups are
 * given an empty path, so their rows show text but open nothing. The scan starts only after
 * StorageAccessHelper reports that storage access is granted. The permission and activity results
 * are forwarded to that helper so it can finish the request. Every onResume also asks
 * HomeFeedAdGuideActivity to launch if its interval has passed.
 */
package com.lorvaria.cleaner.home

import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.meldaria.gtsenthra.R
import com.lorvaria.cleaner.cleanbox.databinding.FragmentNewHomeToolLayoutBinding
import com.lorvaria.cleaner.home.vm.HomeViewModel
import com.lorvaria.home.activity.HomeFeedAdGuideActivity
import unnamed.StorageAccessHelper

/**
 * The first screen after the splash: the home tool page; each entry and block opens its page by route path. With the
 * storage permission it runs the junk scan and lists the junk groups with their sizes.
 */
class HomeActivity : AppCompatActivity() {

    lateinit var binding: FragmentNewHomeToolLayoutBinding
    private val viewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentNewHomeToolLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Each new value replaces the whole adapter, not just its contents.
        viewModel.entries.observe(this) { binding.recyclerView.adapter = EntryAdapter(it) }
        // The observer is registered before loadData, so the posted entries still reach it.
        viewModel.loadData()
        binding.strongPowerLayout.setOnClickListener { open("/fakefunction/HighPowerConsumptionActivity") }
        binding.virusLayout.setOnClickListener { open("/fakefunction/FakeVirusDetectionActivity") }
        binding.block4Layout.setOnClickListener { open("/fakefunction/AdCleanupActivity") }
        // These two blocks are looked up by id, not through the binding.
        findViewById<View>(R.id.cl_network).setOnClickListener { open("/fakefunction/WifiSecurityActivity") }
        findViewById<View>(R.id.cl_block_2).setOnClickListener { open("/fakefunction/FakeDebrisCleaningActivity") }
        binding.cleanRecyclerView.layoutManager = LinearLayoutManager(this)
        viewModel.junkGroups.observe(this) { groups ->
            binding.loadingLayout.visibility = View.GONE
            binding.cleanRecyclerView.adapter = EntryAdapter(groups.map {
                // Each row shows the group's name, two spaces, then the size as the platform's
                // Formatter writes it, with units it chooses. The empty second value makes the row
                // inert when tapped.
                Pair(it.appGarbageName + "  " + Formatter.formatFileSize(this, it.totalSize), "")
            })
        }
        StorageAccessHelper.checkAndRequestStorage(this) { granted -> if (granted) viewModel.scan() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, the helper never learns the user's answer to a runtime
        // permission request.
        StorageAccessHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results from system settings pages that the helper may have opened for storage
        // access.
        StorageAccessHelper.onActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * Runs super.onResume first and then the launch check, so the check happens on every return to
     * this page.
     */
    override fun onResume() = super.onResume().also { HomeFeedAdGuideActivity.launchIfIntervalPassed(this) }

    fun open(path: String) {
        // Uses this activity as the context to navigate from.
        ARouter.getInstance().build(path).navigation(this)
    }

    inner class EntryAdapter(private val entries: List<Pair<String, String>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = TextView(parent.context).apply {
                textSize = 16f
                // These values are pixels, not dp, so the padding looks different on screens of
                // different density.
                setPadding(32, 32, 32, 32)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // An anonymous holder is enough because binding reads itemView directly.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (title, path) = entries[position]
            (holder.itemView as TextView).text = title
            // The click listener is set again on every bind, so a reused row never keeps the
            // previous row's path.
            holder.itemView.setOnClickListener { if (path.isNotEmpty()) open(path) }
        }

        override fun getItemCount() = entries.size
    }
}
