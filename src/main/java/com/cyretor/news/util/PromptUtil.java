/*
 * Plays a short notification sound and controls device vibration through static helpers.
 * playPushSound passes the push raw resource to playSound, which keeps one SoundPool in a static
 * field. The vibrate overloads and virateCancle share a static flag recording whether this class
 * started a vibration.
 */
package com.cyretor.news.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;

import com.cyretor.news.NewsApplication;
import com.cyretor.news.R;

/**
 * 铃声提示
 */

public class PromptUtil {

    public static void playPushSound() {
        playSound(NewsApplication.getContext(), R.raw.push);
    }


    /**
     * Holds the most recent pool so the next playSound can release it; the pool itself is not
     * released after playing.
     */
    private static SoundPool sSoundPool;

    /**
     * 播放提示音
     *
     * @param context             上下文
     * @param resId               Raw文件夹下的资源
     */
    private static void playSound(Context context, int resId) {
        // A new single-stream pool is built on every call, and the pool from the previous call is
        // released; the raw resource loads asynchronously and plays only from the completion callback.
        if (sSoundPool != null) {
            sSoundPool.release();
            sSoundPool = null;
        }
        SoundPool soundPool;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
            // With a single stream, a new sound on this pool replaces the current one rather than
            // mixing with it.
            soundPoolBuilder.setMaxStreams(1);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            // 设置Stream 类型
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            soundPoolBuilder.setAudioAttributes(attrBuilder.build());
            soundPool = soundPoolBuilder.build();
        } else {
            //第一个参数是可以支持的声音数量，第二个参数是声音类型，第三个参数是声音的品质
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }

        sSoundPool = soundPool;
        // 第三个参数为优先级
        int voiceId = soundPool.load(context, resId, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Status 0 means the load succeeded; any other status skips playback without
                // reporting.
                if (status == 0) {
                    // 第二个和第三个参数分别为左右声道的音量，范围在0-1之间
                    soundPool.play(voiceId, 1, 1, 1, 0, 1);
                }
            }
        });
    }

    /**
     * Set true when a vibration starts and false only in virateCancle, so it stays true after a
     * one-shot vibration has ended by itself.
     */
    private static boolean sVibrate;

    public static boolean isVibrate() {
        return sVibrate;
    }
    /* 定义一个震动的方法 */

    public static void vibrate(Activity activity, long milliseconds) {
        // Cancels any vibration this class started before starting the new one.
        if (isVibrate()) {
            virateCancle(activity);
        }
        sVibrate=true;
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    /**
     * pattern alternates off and on durations in milliseconds, and isRepeat is the index in
     * pattern to repeat from.
     */
    public static void vibrate(Activity activity, long[] pattern, int isRepeat) {

        if (isVibrate()) {
            virateCancle(activity);
        }
        sVibrate=true;
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // isRepeat 为 -1 时不重复
        vib.vibrate(pattern, isRepeat);
    }

    public static void virateCancle(Activity activity) {
        sVibrate=false;
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vib.cancel();
    }
}
