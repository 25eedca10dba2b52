package com.calnovex.cms.util;

import android.speech.tts.TextToSpeech;

import com.calnovex.cms.ReaderApplication;

/**
 * Reads text aloud with Android's TextToSpeech. A text asked for before the engine is ready is
 * spoken once it is.
 */
public class TTSUtils {
    private static TTSUtils instance;
    private final TextToSpeech tts;
    private String pending;

    private TTSUtils() {
        tts = new TextToSpeech(ReaderApplication.applicationContext, status -> {
            if (status == TextToSpeech.SUCCESS && pending != null) {
                speak(pending);
            }
        });
    }

    public static TTSUtils getInstance() {
        if (instance == null) {
            instance = new TTSUtils();
        }
        return instance;
    }

    /** Stops what is being read and reads the text. */
    public void speak(String text) {
        boolean spoken = tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "voice") == TextToSpeech.SUCCESS;
        pending = spoken ? null : text;
    }
}
