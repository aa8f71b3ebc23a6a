/*
 * Stand-in for YCVideoPlayer (com.yc.video), not served by any registry: a view that plays a URL with
 * android.media.MediaPlayer on a TextureView, with a controller layer over the picture. start() prepares and then plays
 * (or resumes), pause() pauses, release() frees the player; every change of play state goes to the
 * OnVideoStateListener (numbers as listed there). Scale type 5 fills the view cropping the picture, any other keeps
 * the whole picture inside the view.
 */
package com.yc.video.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yc.video.controller.BaseVideoController;

public class VideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_BUFFERING_PLAYING = 5;
    private static final int STATE_BUFFERING_PAUSED = 6;
    private static final int STATE_COMPLETED = 7;
    private static final int SCREEN_SCALE_CENTER_CROP = 5;

    private final TextureView textureView;
    private BaseVideoController controller;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private OnVideoStateListener stateListener;
    private String url;
    private boolean looping;
    private int screenScaleType;
    private int playState = STATE_IDLE;
    private int videoWidth;
    private int videoHeight;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Always plays through android.media.MediaPlayer on a TextureView, whereas YCVideoPlayer
     * builds its player and render view from the factories in its configuration.
     */
    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * The controller is only laid over the picture and gets no handle on the player, unlike
     * YCVideoPlayer, which passes the player to its controller so the controls can drive playback.
     */
    public void setController(BaseVideoController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) mediaPlayer.setLooping(looping);
    }

    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
        requestLayout();
    }

    public void setOnStateChangeListener(OnVideoStateListener listener) {
        this.stateListener = listener;
    }

    public void start() {
        if (playState == STATE_IDLE || playState == STATE_ERROR) {
            startPlay();
        } else if (isInPlaybackState() && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (playState != STATE_IDLE) setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public long getDuration() {
        MediaPlayer player = mediaPlayer;
        if (player == null || !isInPlaybackState()) return 0;
        try {
            return player.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public long getCurrentPosition() {
        MediaPlayer player = mediaPlayer;
        if (player == null || !isInPlaybackState()) return 0;
        try {
            return player.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    private boolean isInPlaybackState() {
        return mediaPlayer != null && playState != STATE_ERROR && playState != STATE_IDLE && playState != STATE_PREPARING;
    }

    private void startPlay() {
        release();
        if (url == null || url.isEmpty()) {
            setPlayState(STATE_ERROR);
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            setPlayState(STATE_PREPARED);
            mp.start();
            setPlayState(STATE_PLAYING);
        });
        player.setOnCompletionListener(mp -> setPlayState(STATE_COMPLETED));
        player.setOnErrorListener((mp, what, extra) -> {
            setPlayState(STATE_ERROR);
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) setPlayState(STATE_BUFFERING_PLAYING);
            else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) setPlayState(STATE_BUFFERING_PAUSED);
            return false;
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        });
        try {
            player.setDataSource(url);
            player.setLooping(looping);
            if (surface != null) player.setSurface(surface);
            setPlayState(STATE_PREPARING);
            player.prepareAsync();
        } catch (Exception e) {
            setPlayState(STATE_ERROR);
        }
    }

    private void setPlayState(int state) {
        playState = state;
        if (stateListener != null) stateListener.onPlayStateChanged(state);
    }

    /** Sizes the picture to the video's aspect ratio: cropped to fill for scale type 5, else fitted inside. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) return;
        float scaleX = (float) width / videoWidth;
        float scaleY = (float) height / videoHeight;
        // Only scale type 5 is handled on its own here; in YCVideoPlayer types 1 to 4 give 16:9,
        // 4:3, stretched to fill and original size, and all of these fit the picture inside the
        // view in this stub.
        float scale = screenScaleType == SCREEN_SCALE_CENTER_CROP ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        textureView.measure(MeasureSpec.makeMeasureSpec(Math.round(videoWidth * scale), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.round(videoHeight * scale), MeasureSpec.EXACTLY));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mediaPlayer != null) mediaPlayer.setSurface(null);
        if (surface != null) surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
