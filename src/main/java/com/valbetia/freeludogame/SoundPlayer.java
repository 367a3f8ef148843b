/*
 * Turns a sample key and a playback rate into a SoundPool play call whose left and right volume
 * follow the music stream setting.
 */
package com.valbetia.freeludogame;

import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Plays the samples that SoundManager loaded, each under its key (1 to 5), at the music stream's
 * current volume.
 */
public class SoundPlayer {
    private final SoundPool soundPool;
    /**
     * Maps each key to the sound ID the pool returned on load; a key missing from it gives null,
     * and unboxing that null throws.
     */
    private final HashMap<Integer, Integer> soundMap;
    private final AudioManager audioManager;

    public SoundPlayer(SoundPool soundPool, HashMap<Integer, Integer> soundMap, AudioManager audioManager) {
        this.soundPool = soundPool;
        this.soundMap = soundMap;
        this.audioManager = audioManager;
    }

    public void playSound(int key, float rate) {
        // The float cast comes before the division so it is not integer division, which would
        // truncate to 0; for example, 9 of 15 gives 0.6.
        float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        soundPool.play(soundMap.get(key), volume, volume, 1, 0, rate);
    }
}
