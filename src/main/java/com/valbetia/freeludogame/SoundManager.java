/*
 * Builds a SoundPool, queues five raw sounds under keys 1 to 5, and stores the pool, the key map
 * and the audio manager together in a SoundPlayer held in a static field. Each screen's onCreate
 * calls initSounds, and each call replaces the static field with a new pool.
 */
package com.valbetia.freeludogame;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {
    static SoundPlayer soundPool;

    public static void initSounds(Context context) {
        // Two simultaneous streams.
        SoundPool soundPool=new SoundPool(2, AudioManager.STREAM_MUSIC, 100);
        HashMap<Integer, Integer> soundMap = new HashMap<>();
        // Fetched here and handed to SoundPlayer with the pool.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Callback when sound loading is complete
            }
        });
        
        // Load all sounds
        soundMap.put(1, soundPool.load(context, R.raw.tic_1, 1));
        // load returns a sample id at once while decoding goes on in the background. The map links
        // the fixed keys 1 to 5 to those ids.
        soundMap.put(2, soundPool.load(context, R.raw.toc_1, 1));
        soundMap.put(3, soundPool.load(context, R.raw.drop_1, 1));
        soundMap.put(4, soundPool.load(context, R.raw.ladup, 1));
        soundMap.put(5, soundPool.load(context, R.raw.success_1, 1));
        // Assigned only after all five loads are queued, so readers see either the old player or a
        // complete new one.
        SoundManager.soundPool = new SoundPlayer(soundPool, soundMap, audioManager);
    }

}
