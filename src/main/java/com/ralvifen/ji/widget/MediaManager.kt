package com.ralvifen.ji.widget

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log

/**
 * Plays one sound at a time over a single MediaPlayer; the completion listener also hears a failed start.
 */
object MediaManager {
    private var mediaPlayer: MediaPlayer? = null

    @JvmStatic
    fun playSound(context: Context, url: String, onCompletionListener: MediaPlayer.OnCompletionListener) {
        val player = mediaPlayer ?: MediaPlayer().also { mediaPlayer = it }
        player.reset()
        player.setOnCompletionListener(onCompletionListener)
        player.setOnPreparedListener { it.start() }
        try {
            player.setDataSource(context, Uri.parse(url))
            player.prepareAsync()
        } catch (e: Exception) {
            Log.e("MediaManager", "playSound failed: $url", e)
            onCompletionListener.onCompletion(player)
        }
    }

    /** Stops what is playing; the player stays for the next sound. */
    @JvmStatic
    fun reset() {
        mediaPlayer?.reset()
    }

    @JvmStatic
    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
