/*
 * Plays one media source through its own MediaPlayer behind a play button, a seek bar counted in
 * seconds, and elapsed and total time texts. onFinishInflate builds the views. setDataSource
 * prepares in the background, and onPrepared then sizes the bar. While playing, a Timer ticks each
 * second and messages the handler, which shows the rounded position. The seeking flag is shared
 * with the seek bar listener and keeps the ticks off the bar during a drag.
 */
package com.bellerio.evidence.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import base.image.LogUtils;
import com.bellerio.base.util.TimeFormat;
import app.kit.common.utils.handler.MainHandler;
import com.bellerio.evidence.R;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("SetTextI18n")
public class PlayerView extends ViewGroup {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private Timer progressTimer;
    private TextView timeText;
    private boolean seeking;
    private SeekBar seekBar;
    private TextView countTimeText;
    private ImageView playButton;
    private final MainHandler handler = new MainHandler((msg -> {
        if (mediaPlayer.isPlaying()) {
            // 将当前位置修正为整秒
            int roundTime = (int) ((Math.round(mediaPlayer.getCurrentPosition() / 1000d + 0.5)) * 1000);
            // Keeps the last tick inside the clip: at 2300 ms of a 2500 ms clip, the rounded 3000
            // becomes 2500.
            if (roundTime > mediaPlayer.getDuration()) {
                roundTime = mediaPlayer.getDuration();
            }
            LogUtils.d("PlayerView", "多媒体参数\n播放器毫秒：" + mediaPlayer.getCurrentPosition() +
                    "\n修正毫秒：" + roundTime);
            timeText.setText(TimeFormat.format(roundTime));
            if (!seeking) {
                seekBar.setProgress(roundTime / 1000);
            }
        }
        return false;
    }));

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs only from onFinishInflate, so the view fields stay null in an instance made by a
     * constructor in code rather than inflated from XML.
     */
    private void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // With no parent, the layout root's own layout attributes are dropped; onLayout stretches
        // the child to this view's full size anyway.
        View view = layoutInflater.inflate(R.layout.view_player, null);
        playButton = view.findViewById(R.id.ib_play);
        seekBar = view.findViewById(R.id.sb_progress);
        countTimeText = view.findViewById(R.id.tv_count_time);
        timeText = view.findViewById(R.id.tv_time);

        playButton.setOnClickListener(this::onPlayClick);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                timeText.setText(TimeFormat.format(seekBar.getProgress() * 1000));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                // The overload taking SEEK_CLOSEST exists only from API 26, so older releases use
                // the int overload. Progress is in seconds, so progress 42 seeks to 42000 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo(seekBar.getProgress() * 1000L, MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(seekBar.getProgress() * 1000);
                }
            }
        });
        mediaPlayer.setOnPreparedListener(this::onPrepared);
        mediaPlayer.setOnCompletionListener(this::onCompletion);

        addView(view);

    }

    private void onPlayClick(View v) {
        togglePlayback();
    }

    private void onPrepared(MediaPlayer mp) {
        // Integer division drops the part second: a 65400 ms source gives a max of 65, while the
        // total text still shows the full time.
        seekBar.setMax(mp.getDuration() / 1000);
        countTimeText.setText(TimeFormat.format(mp.getDuration()));
    }

    private void onCompletion(MediaPlayer mp) {
        stopTimer();
        seeking = false;
        timeText.setText("00:00");
        seekBar.setProgress(0);
        playButton.setImageResource(R.drawable.ic_play);
    }

    private void startTimer() {
        // The null guard stops a second call from starting another timer. The task runs on the
        // Timer's own thread, so it only sends a message and leaves the views to the handler.
        if (progressTimer == null) {
            progressTimer = new Timer();
            progressTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }, 0, 1000);
        }
    }

    private void stopTimer() {
        if (progressTimer != null) {
            // A cancelled Timer cannot be scheduled again, so the field is cleared for startTimer
            // to build a new one.
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    /**
     * Ends use of this player for good. An exception from stop or reset (a source still preparing
     * or never set) is ignored, and the player is released all the same.
     */
    public void release() {
        stopTimer();
        try {
            mediaPlayer.stop();
            mediaPlayer.reset();
        } catch (Exception ignored) {
        } finally {
            mediaPlayer.release();
        }
    }

    public void pause() {
        // Acts only while playing, so a second call leaves the icon and the timer as they are.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.ic_play);
            stopTimer();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each child fills this view; r - l and b - t turn the parent-relative edges into a
            // width and a height.
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void togglePlayback() {
        if (mediaPlayer.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    public void play() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.ic_stop);
            startTimer();
        }
    }

    public void setDataSource(String path) {
        try {
            // reset lets a new path replace an earlier one, and prepareAsync returns at once, with
            // onPrepared running later. An exception in any step is dropped, and the steps after
            // it are skipped.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepareAsync();
        } catch (Exception ignored) {
        }
    }
}
