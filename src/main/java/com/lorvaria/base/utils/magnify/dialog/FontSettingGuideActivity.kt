/*
 * Shows a guide screen anchored to the bottom that closes four seconds after initData runs, or
 * when tapped. start sets the shared isShown flag and launches it. initData schedules the close
 * and clears the flag, and setupViews finishes the activity if the flag is false when it runs.
 */
package com.lorvaria.base.utils.magnify.dialog

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.telravik.tool.base.activity.AbstractActivity
import com.lorvaria.base.databinding.ActivityFontSettingGuideBinding

import unnamed.IntentLauncher
import unnamed.MainHandler

class FontSettingGuideActivity : AbstractActivity<ActivityFontSettingGuideBinding>() {

    companion object {

        /**
         * Lives in the companion, so all instances share it; it is true from a start call until
         * the next initData.
         */
        private var isShown = false
            private set

        fun setShown(shown: Boolean) {
            isShown = shown
        }

        fun start(context: Context) {
            val intent = Intent(context, FontSettingGuideActivity::class.java)
            // The new-task flag is required when an activity is started from a context that is not
            // an activity.
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
            setShown(true)
            IntentLauncher.startActivity(intent)
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityFontSettingGuideBinding {
        return ActivityFontSettingGuideBinding.inflate(inflater)
    }

    override fun initData() {
        MainHandler.postDelayed(closeTask, 4000L)
        setShown(false)
    }

    /**
     * A single instance, so onDestroy removes exactly the runnable that initData posted and a
     * pending close cannot run after destroy.
     */
    private val closeTask = Runnable { closeGuide() }

    private fun closeGuide() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        MainHandler.removeCallbacks(closeTask)
    }

    fun setupWindow() {
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.BOTTOM
        window.attributes = layoutParams
    }

    override fun setupViews() {
        // No return follows finish, so the window and click setup below still run.
        if (!isShown) {
            finish()
        }
        setupWindow()
        val binding = layoutBinding
        binding.root.setOnClickListener {
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
