/*
 * Wraps one Android MediaPlayer to play the audio or video files of a single directory, reporting
 * each step through an OnTvMediaListener. A caller first calls initTvMedia with a file or
 * directory and an optional SurfaceView. A non-null view selects video mode, which picks list type
 * 1 instead of 2 and hooks the surface callbacks. prepPlay resets the player, copies the entry at
 * mIndex into the shared tvMedia object and prepares asynchronously. The listener's prepPlay
 * callback marks when startPlay can run, and onCompletion uses the play mode to advance, repeat or
 * finish. releasePlay ends all use of the player and of audio focus.
 */
package com.dorrivan.frame.manager.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import com.dorrivan.frame.manager.file.TvFile;
import com.dorrivan.frame.manager.file.TvFileManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Acts as its own player and surface callback, so events from MediaPlayer and the SurfaceHolder
 * update the same fields that the public control methods read.
 */
public class TvMediaManager implements OnCompletionListener, OnPreparedListener, OnErrorListener, OnBufferingUpdateListener,
        OnVideoSizeChangedListener, SurfaceHolder.Callback {
    /**
     * Values kept in tvMedia.state; while it is INIT, nextPlay, prevPlay, pausePlay and stopPlay
     * do nothing.
     */
    public static final int MEDIA_STATE_INIT = 0; // 初始化
    public static final int MEDIA_STATE_PREP = 1; // 准备
    public static final int MEDIA_STATE_STOP = 2; // 停止
    public static final int MEDIA_STATE_PLAY = 3; // 播放
    public static final int MEDIA_STATE_PAUSE = 4; // 暂停

    /**
     * Values for tvMedia.mode, read only in onCompletion to decide what follows the end of a file.
     */
    public static final int MEDIA_MODE_REPEATT = 0; // 重复
    public static final int MEDIA_MODE_ONCE = 1; // 单次
    public static final int MEDIA_MODE_ORDER = 2; // 顺序
    public static final int MEDIA_MODE_SINGLE = 3; // 单曲循环
    public static final int MEDIA_MODE_SHUFFLE = 4; // 随意

    /**
     * Written to tvMedia.msg before errPlay when a path is empty, does not exist, or its directory
     * yields no files of the wanted type.
     */
    public static final int MEDIA_MSG_NO_PATH = 9; // 路径无效

    private Context mContext;
    private OnTvMediaListener mListener;

    private MediaPlayer mMediaPlayer;
    /**
     * One object, changed in place and passed to every listener callback, so listeners always read
     * the current file and state.
     */
    public TvMedia tvMedia;

    /**
     * Directory whose listing forms the play list; initPlayList() lists it again before each next.
     */
    public TvFile dirTvFile;

    public TvMediaManager(Context context) {
        super();
        mContext = context;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        tvMedia = new TvMedia();

        tvMedia.state = MEDIA_STATE_INIT;
        mMediaPlayer = new MediaPlayer();
        // A partial wake lock keeps the CPU running while the player plays.
        mMediaPlayer.setWakeMode(mContext, PowerManager.PARTIAL_WAKE_LOCK);

        mTvFileManager = TvFileManager.getInstance(mContext);
    }

    /**
     * initPlay follows a successful list load, prepPlay follows a finished prepare, errPlay covers
     * bad paths and player errors, and finishPlay ends the ONCE and ORDER modes.
     */
    public interface OnTvMediaListener {
        public void initPlay(TvMedia media);

        public void prepPlay(TvMedia media);

        public void startPlay(TvMedia media);

        public void stopPlay(TvMedia media);

        public void pausePlay(TvMedia media);

        public void errPlay(TvMedia media);

        public void finishPlay(TvMedia media);

        public void otherPlay(TvMedia media);
    }

    public void setOnTvMediaListener(OnTvMediaListener listener) {
        mListener = listener;
    }

    /**
     * Video setup runs first because loading the list reads isVideo to choose the file type.
     */
    public void initTvMedia(TvFile tvFile, SurfaceView surfaceView) {
        initVideo(surfaceView);
        initPlayList(tvFile);
    }

    // 视频处理
    // Video
    private SurfaceHolder vHolder;
    private SurfaceView vSurfaceView;
    private DisplayMetrics vDisplay;
    private int vWidth, vHeight;
    private boolean isPrepared = false;
    private boolean isVideo = false;
    private boolean isVideoSizeKnown = false;

    /**
     * A null view means audio mode, in which no surface callback is registered and the player
     * never gets a display.
     */
    private void initVideo(SurfaceView surfaceView) {
        vSurfaceView = surfaceView;
        isVideo = vSurfaceView != null;
        if (isVideo) {
            vDisplay = mContext.getApplicationContext().getResources().getDisplayMetrics();
            vHolder = vSurfaceView.getHolder();
            vHolder.setKeepScreenOn(true);
            vHolder.addCallback(this);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The buffering and size listeners are attached only here, so in audio mode
        // onVideoSizeChanged is never called.
        mMediaPlayer.setDisplay(vHolder);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
    }

    // 播放列表
    // Play list
    private List<TvFile> mPlayList;
    /**
     * mIndex is the current entry in mPlayList; mFirst is the entry playback started from, which
     * ORDER mode uses to stop after one pass.
     */
    private int mIndex;
    private int mFirst;
    private TvFileManager mTvFileManager;

    /**
     * A file path plays its parent directory starting at that file; if no entry's path equals the
     * given path, playback starts at index 0.
     */
    private void initPlayList(TvFile file) {
        String path = file.path;
        File tempFile = null;
        if (TextUtils.isEmpty(path)) {
            if (mListener != null) {
                tvMedia.msg = MEDIA_MSG_NO_PATH;
                mListener.errPlay(tvMedia);
            }
            return;
        } else {
            tempFile = new File(path);
            if (!tempFile.exists()) {
                if (mListener != null) {
                    tvMedia.msg = MEDIA_MSG_NO_PATH;
                    mListener.errPlay(tvMedia);
                }
                return;
            }
        }
        dirTvFile = new TvFile();
        if (tempFile.isDirectory()) {
            dirTvFile = file;
            dirTvFile.type = 10;
        } else {
            dirTvFile.path = new File(file.path).getParentFile().getPath();
            dirTvFile.type = 10;
        }

        // Type 1 lists video files and type 2 audio files; the list always comes from the
        // directory, not just the given file.
        mPlayList = mTvFileManager.getTvFileList(dirTvFile.path, isVideo ? 1 : 2, false);
        Log.d("TvLogUtils mPath:", "mPlayList size:" + mPlayList.size());
        if (mPlayList.size() == 0) {
            if (mListener != null) {
                tvMedia.msg = MEDIA_MSG_NO_PATH;
                mListener.errPlay(tvMedia);
                return;
            } else {
                return;
            }
        }
        mIndex = 0;
        mFirst = 0;
        for (int i = 0; i < mPlayList.size(); i++) {
            if (file.path.equals(mPlayList.get(i).path)) {
                mIndex = i;
                mFirst = i;
                break;
            }
        }
        if (mListener != null) {
            mListener.initPlay(tvMedia);
        }
    }

    /**
     * 设置播放模式
     * 
     * @param mode
     */
    public void setPlayMode(int mode) {
        tvMedia.mode = mode;
    }

    /**
     * 设置全屏
     * 
     * @param bool
     */
    public void setPlayFull(boolean bool) {
        tvMedia.isFull = bool;
    }

    /**
     * Every call resets the player first, so the same method prepares the first file, a skipped-to
     * file, and the same file again in SINGLE mode. prepareAsync returns at once, and onPrepared
     * or onError follows.
     */
    public void prepPlay() {
        if (mMediaPlayer != null) {
            try {
                resetPlay();
                prepTvMedia();
                File tempFile = null;
                if (TextUtils.isEmpty(tvMedia.path)) {
                    if (mListener != null) {
                        tvMedia.msg = MEDIA_MSG_NO_PATH;
                        mListener.errPlay(tvMedia);
                    }
                    return;
                } else {
                    tempFile = new File(tvMedia.path);
                    if (!tempFile.exists()) {
                        if (mListener != null) {
                            tvMedia.msg = MEDIA_MSG_NO_PATH;
                            mListener.errPlay(tvMedia);
                        }
                        return;
                    }
                }

                // setDataSource is only valid after reset, which resetPlay has just done.
                mMediaPlayer.setDataSource(tvMedia.path);
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.setOnCompletionListener(this);
                mMediaPlayer.setOnPreparedListener(this);
                mMediaPlayer.setOnErrorListener(this);
                mMediaPlayer.prepareAsync();

            } catch (IOException e) {
                if (mListener != null) {
                    mListener.errPlay(tvMedia);
                }
                e.printStackTrace();
            }
        }

    }

    /**
     * Does nothing when the list is null or mIndex is past its end. Audio titles come from
     * metadata; video titles are the file name.
     */
    private void prepTvMedia() {
        if (mPlayList != null && mPlayList.size() > mIndex) {
            TvFile tvFile = mPlayList.get(mIndex);
            tvMedia.path = tvFile.path;
            tvMedia.label = tvFile.label;
            tvMedia.name = tvFile.name;
            tvMedia.size = tvFile.size;
            tvMedia.type = tvFile.type;
            tvMedia.state = MEDIA_STATE_PREP;
            if (!isVideo) {
                tvMedia.title = TvMediaUtil.getMeidaTitle(tvMedia.path);
            } else {
                File file = new File(tvFile.path);
                if (file.exists()) {
                    tvMedia.title = file.getName();
                }
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        if (isVideo) {
            int videoWidth = mp.getVideoWidth();
            int videoHeight = mp.getVideoHeight();
            int lcdWidth = vDisplay.widthPixels;
            int lcdHeight = vDisplay.heightPixels;
            // The video is not rotated, so in either orientation its own sides are compared with
            // the screen's own sides.
            vWidth = videoWidth;
            vHeight = videoHeight;

            if (tvMedia.isFull) {
                vWidth = lcdWidth;
                vHeight = lcdHeight;
            } else {
                if (vWidth > lcdWidth || vHeight > lcdHeight) {
                    float heightRatio = vHeight / (float) lcdHeight;
                    float widthRatio = vWidth / (float) lcdWidth;

                    float remedyRatio = Math.max(widthRatio, heightRatio);
                    vWidth = (int) Math.ceil(vWidth / remedyRatio);
                    vHeight = (int) Math.ceil(vHeight / remedyRatio);
                } else if (vWidth * lcdHeight == lcdWidth * vHeight) {
                    // 视频与屏幕比例相同
                    vWidth = lcdWidth;
                    vHeight = lcdHeight;
                }

            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(vWidth, vHeight);
            if (!tvMedia.isFull) {
                // Centering applies only to a fitted video; full screen uses the layout's default
                // gravity.
                lp.gravity = Gravity.CENTER;
            }
            vSurfaceView.setLayoutParams(lp);
            isPrepared = true;
            // In video mode readiness is reported only after both prepare and a non-zero size
            // (from here, onVideoSizeChanged or surfaceChanged) have arrived, so whichever comes
            // second fires prepPlay.
            if (isVideoSizeKnown && mListener != null) {
                mListener.prepPlay(tvMedia);
            }
        } else {
            isPrepared = true;
            if (mListener != null) {
                mListener.prepPlay(tvMedia);
            }
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // A zero size is ignored and does not count as a known size.
        if (width == 0 || height == 0) {
            return;
        }
        isVideoSizeKnown = true;
        // These values replace the fitted ones from onPrepared, and startPlay passes them to
        // setFixedSize.
        vWidth = width;
        vHeight = height;
        if (isPrepared && mListener != null) {
            mListener.prepPlay(tvMedia);
        }
    }

    /**
     * No state check is made here; MediaPlayer.start needs a prepared or paused player, so callers
     * wait for the listener's prepPlay.
     */
    public void startPlay() {
        if (mMediaPlayer != null) {
            if (isVideo) {
                vHolder.setFixedSize(vWidth, vHeight);
            }
            // Focus is requested again only after releasePlay gave it up or it was lost for good; a
            // grant then restores the volume, since no gain is reported for it.
            if (!mAudioFocused) {
                mAudioFocused = true;
                if (mAudioManager.requestAudioFocus(mAudioFocusListener,
                        // Use the music stream.
                        AudioManager.STREAM_MUSIC,
                        // Request permanent focus.
                        AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    mAudioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
                }
            }
            mMediaPlayer.start();
            tvMedia.state = MEDIA_STATE_PLAY;
            if (mListener != null) {
                mListener.startPlay(tvMedia);
            }
        }
    }

    // 音频处理
    // Audio
    private AudioManager mAudioManager;
    /**
     * Set before the focus request, so a refused request is not repeated on later starts; cleared
     * only by a permanent loss or releasePlay.
     */
    private boolean mAudioFocused = false;
    /**
     * Mutes on permanent loss, after which the next start asks for focus again, and restores full
     * volume on gain. Transient losses are ignored.
     * setVolume(float) is looked up by reflection, and if the lookup fails, focus changes do
     * nothing.
     */
    private OnAudioFocusChangeListener mAudioFocusListener = new OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            boolean isNormal = true;
            Method setVolume = null;
            try {
                Class<?> clazz = Class.forName("android.media.MediaPlayer");
                setVolume = clazz.getMethod("setVolume", float.class);
            } catch (Exception e) {
                isNormal = false;
                e.printStackTrace();
            }

            switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                mAudioFocused = false;
                if (mMediaPlayer != null && isNormal) {
                    try {
                        setVolume.invoke(mMediaPlayer, 0.0f);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                if (mMediaPlayer != null && isNormal) {
                    try {
                        setVolume.invoke(mMediaPlayer, 1.0f);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    };

    /**
     * 初始化播放列表
     * 
     * @return
     */
    public int initPlayList() {
        // Lists the directory again so added or removed files are picked up; mIndex is not moved,
        // and nextPlay wraps it into the new size.
        mPlayList = mTvFileManager.getTvFileList(dirTvFile.path, isVideo ? 1 : 2, false);
        return mPlayList.size();
    }

    /**
     * 下一首
     */
    public void nextPlay() {
        if (mMediaPlayer != null) {
            if (initPlayList() <= 0) {
                if (mListener != null) {
                    tvMedia.msg = MEDIA_MSG_NO_PATH;
                    mListener.errPlay(tvMedia);
                }
            } else if (tvMedia.state != MEDIA_STATE_INIT) {
                // Wraps past the end: with 5 files, index 4 becomes 5, and (5 + 5) % 5 gives 0.
                mIndex += 1;
                mIndex = (mIndex + mPlayList.size()) % mPlayList.size();
                prepPlay();
            }
        }
    }

    /**
     * 上一首
     */
    public void prevPlay() {
        if (mMediaPlayer != null) {
            // Uses the list as last loaded, without listing the directory again.
            if (tvMedia.state != MEDIA_STATE_INIT) {
                mIndex -= 1;
                // Adding the size keeps the result non-negative: with 5 files, index 0 becomes -1,
                // and (-1 + 5) % 5 gives 4.
                mIndex = (mIndex + mPlayList.size()) % mPlayList.size();
                prepPlay();
            }
        }
    }

    /**
     * 暂停播放
     */
    public void pausePlay() {
        if (tvMedia.state != MEDIA_STATE_INIT) {
            mMediaPlayer.pause();
            tvMedia.state = MEDIA_STATE_PAUSE;
            if (mListener != null) {
                mListener.pausePlay(tvMedia);
            }
        }
    }

    /**
     * Resumes only from PAUSE; a stopped or just-prepared player is not started here.
     */
    public void playOrPause() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                pausePlay();
            } else {
                if (tvMedia.state == MEDIA_STATE_PAUSE) {
                    if (tvMedia.state != MEDIA_STATE_INIT) {
                        startPlay();
                    }
                }
            }
        }
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        if (mMediaPlayer != null) {
            if (tvMedia.state != MEDIA_STATE_INIT) {
                mMediaPlayer.stop();
                tvMedia.state = MEDIA_STATE_STOP;
                if (mListener != null) {
                    mListener.stopPlay(tvMedia);
                }
            }
        }
    }

    /**
     * Clears both readiness flags so the next file's prepare and size events start fresh; reset
     * returns MediaPlayer to its idle state.
     */
    private void resetPlay() {
        isVideoSizeKnown = false;
        isPrepared = false;
        tvMedia.state = MEDIA_STATE_INIT;
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
    }

    /**
     * After release, mMediaPlayer is null, so the null-checked methods do nothing, and pausePlay
     * is skipped too because resetPlay left the state at INIT.
     */
    public void releasePlay() {
        if (mMediaPlayer != null) {
            resetPlay();
            mMediaPlayer.release();

            mMediaPlayer = null;
            if (mAudioFocused) {
                mAudioManager.abandonAudioFocus(mAudioFocusListener);
                mAudioFocused = false;
            }
            mAudioManager = null;
        }

        vHolder = null;
        vSurfaceView = null;
    }

    /**
     * MediaPlay is playing ?.
     */
    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /**
     * 快进
     * 
     * @param skipMillis
     */
    public void forWard(int skipMillis) {
        // Only moves a playing player; a paused one is left where it is.
        if (isPlaying()) {
            int time = mMediaPlayer.getCurrentPosition();
            mMediaPlayer.seekTo(time + skipMillis);
        }
    }

    /**
     * 快退
     * 
     * @param skipMillis
     */
    public void backWard(int skipMillis) {
        if (isPlaying()) {
            int time = mMediaPlayer.getCurrentPosition();
            // Clamps at the start: at 3000 ms with a 5000 ms skip, the seek goes to 0.
            if (time > skipMillis) {
                mMediaPlayer.seekTo(time - skipMillis);
            } else {
                mMediaPlayer.seekTo(0);
            }
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // REPEAT loops through the list forever; ONCE stops after the current file.
        switch (tvMedia.mode) {
        case MEDIA_MODE_REPEATT:
            nextPlay();
            break;
        case MEDIA_MODE_ONCE:
            if (mListener != null) {
                mListener.finishPlay(tvMedia);
            }
            break;
        case MEDIA_MODE_ORDER:
            // ORDER finishes when the next index would be the starting one: with 4 files, mFirst 2
            // and mIndex 1, index is 2, so finishPlay fires instead of advancing.
            int index = (mIndex + 1 + mPlayList.size()) % mPlayList.size();
            if (mFirst != index) {
                nextPlay();
            } else {
                if (mListener != null) {
                    mListener.finishPlay(tvMedia);
                }
            }
            break;
        case MEDIA_MODE_SINGLE:
            // mIndex is unchanged, so the same file is prepared again.
            prepPlay();
            break;
        case MEDIA_MODE_SHUFFLE:
            break;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        // The surface's size stands in for the video size only until one is known; after that,
        // surface changes are ignored.
        if (!isVideoSizeKnown) {
            if (width == 0 || height == 0) {
                return;
            }
            isVideoSizeKnown = true;
            vWidth = width;
            vHeight = height;
            if (isPrepared && mListener != null) {
                mListener.prepPlay(tvMedia);
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only a playing player is stopped; a paused one keeps its state.
        if (isPlaying()) {
            stopPlay();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mListener != null) {
            mListener.errPlay(tvMedia);
        }
        // Returning true keeps MediaPlayer from calling onCompletion, so the play mode does not
        // prepare a failing file again and again; the listener decides what follows an error.
        return true;
    }
}
