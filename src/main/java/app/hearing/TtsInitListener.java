/*
 * On a successful engine init this sets the shared SpeechReport.tts to Chinese, normal pitch and
 * 1.2× speed; otherwise, or while tts is null, it does nothing.
 */
package app.hearing;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        // 0 is TextToSpeech.SUCCESS
        if (i == 0) {
            TextToSpeech textToSpeech = SpeechReport.tts;
            if (textToSpeech != null) {
                textToSpeech.setLanguage(Locale.CHINA);
                textToSpeech.setPitch(1.0f);
                textToSpeech.setSpeechRate(1.2f);
            }
        }
    }
}
