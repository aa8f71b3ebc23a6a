/*
 * Plays a short, quiet notification sound and a brief vibration. The constructor keeps the context
 * weakly and, in normal ringer mode, prepares a MediaPlayer on the default notification sound. If
 * there is none, it falls back to a raw resource held in a descriptor shared by every instance.
 * playBeepSoundAndVibrate reuses the player or rebuilds it lazily; close() releases the player and
 * the shared descriptor, and onError tears both down and rebuilds.
 */
package com.ralvifen.library_base.utils

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Vibrator

import com.ralvifen.library_base.BaseApp
import com.ralvifen.ji.R

import java.io.Closeable
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * @action  扫码播放提示音
 */
class BeepAndVibrateUtils(context: Context) :
    MediaPlayer.OnErrorListener,
    Closeable {

    /**
     * Held weakly so this helper does not keep an Activity alive; once the context is collected,
     * initBeep and playBeepSoundAndVibrate return without doing anything.
     */
    private var mContext: WeakReference<Context>? = null
    private var mMediaPlayer: MediaPlayer? = null
    private var mPlayBeep = false

    private fun buildMediaPlayer(context: Context): MediaPlayer {
        val mediaPlayer = MediaPlayer()
        try {
            val defaultAudioUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            if (defaultAudioUri == null) {
                // close() may have nulled the shared descriptor, so it is reopened from this
                // context before use.
                if (file == null) {
                    file = context.resources.openRawResourceFd(R.raw.music)
                }
                if (file != null) {
                    mediaPlayer.setDataSource(file!!.fileDescriptor, file!!.startOffset, file!!.length)
                }
            } else {
                mediaPlayer.setDataSource(context, defaultAudioUri)
            }
            mediaPlayer.setOnErrorListener(this)
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION)
            mediaPlayer.isLooping = false
            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME)
            // prepare() is synchronous; an IOException from any step is only printed, and the
            // player is returned either way.
            mediaPlayer.prepare()
        } catch (ioe: IOException) {
            ioe.printStackTrace()
        }
        return mediaPlayer
    }

    private fun initBeep() {
        val context = if (this.mContext == null) null else this.mContext!!.get()
        if (context == null) {
            return
        }
        // Only normal ringer mode builds a player here; in silent or vibrate mode it stays null
        // until a later play call finds normal mode.
        this.mPlayBeep = shouldBeep(context)
        if (this.mPlayBeep) {
            this.mMediaPlayer = this.buildMediaPlayer(context)
        }
    }

    /**
     * 是否播放
     */
    private fun shouldBeep(context: Context): Boolean {
        val audioService = context.getSystemService(Context.AUDIO_SERVICE)
        return (audioService as AudioManager).ringerMode == AudioManager.RINGER_MODE_NORMAL
    }

    @Synchronized
    override fun close() {
        if (this.mMediaPlayer != null) {
            if (this.mMediaPlayer != null) {
                this.mMediaPlayer!!.stop()
            }
            this.mMediaPlayer?.release()
            this.mMediaPlayer = null
        }
        if (file != null) {
            file!!.close()
            file = null
        }
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Any error except MEDIA_ERROR_SERVER_DIED rebuilds the player; returning true marks the
        // error as handled.
        if (what != MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            this.close()
            this.initBeep()
        }
        return true
    }

    /**
     * Generates Java overloads taking zero, one or two arguments, with both flags defaulting to
     * true.
     */
    @JvmOverloads
    @Synchronized
    fun playBeepSoundAndVibrate(isBeepSound: Boolean = true, isVibrate: Boolean = true) {
        val context = if (this.mContext == null) null else this.mContext!!.get()
        if (context == null) {
            return
        }
        if (isBeepSound) {
            // Ringer mode is checked again on every call, so the sound follows the current mode,
            // while the vibration below ignores it.
            if (this.shouldBeep(context)) {
                if (this.mMediaPlayer == null) {
                    this.mMediaPlayer = this.buildMediaPlayer(context)
                }
                this.mMediaPlayer!!.start()
            }
        }
        if (isVibrate) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(VIBRATE_DURATION)
        }
    }

    companion object {
        /**
         * Opened once, through BaseApp's application context, when the companion is initialized,
         * and shared by all instances.
         */
        private var file: AssetFileDescriptor? = getFile()

        private fun getFile(): AssetFileDescriptor {
            return BaseApp.appContext.resources.openRawResourceFd(R.raw.music)
        }

        /**
         * setVolume takes a 0.0–1.0 scale per channel, so both channels play at a tenth of full
         * volume; the vibration lasts 200 ms.
         */
        private const val BEEP_VOLUME = 0.10f
        private const val VIBRATE_DURATION = 200L
    }

    init {
        this.mContext = WeakReference<Context>(context)
        this.mMediaPlayer = null
        this.initBeep()
    }
}
