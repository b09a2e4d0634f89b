/*
 * Plays the path from the intent in a VideoView with the platform MediaController, after
 * initViewBefore has switched the window to full screen.
 */
package com.raldador.youzi.activity

import android.widget.MediaController
import android.widget.VideoView
import com.raldador.youzi.R

/**
 * Full-screen player for the video at extra "videoUrl" (action youzi.action.view.OnLineVideo).
 */
class VideoActivity : BaseActivity() {

    override fun getContentId(): Int {
        return R.layout.activity_video
    }

    override fun initViewBefore() {
        setFullScreen()
    }

    override fun initView() {
        findViewById<android.view.View>(R.id.bt_back).setOnClickListener { finish() }
        val videoView = findViewById<VideoView>(R.id.videoView)
        videoView.setMediaController(MediaController(this))
        videoView.setVideoPath(intent.getStringExtra("videoUrl"))
        // Playback is requested right away, with no wait for a prepared callback.
        videoView.start()
    }
}
