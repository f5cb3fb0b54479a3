/*
 * Builds the intent that starts the system speech recogniser for free-form French dictation.
 */
package app.voice

import android.content.Intent
import android.speech.RecognizerIntent

/** The speech-recognition request behind the dictation buttons; the result comes back in RecognizerIntent.EXTRA_RESULTS. */
object VoiceInput {
    /**
     * Makes a new Intent on each call; the caller launches it and reads the matches from the
     * result.
     */
    fun createInput(): Intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fr-FR")
        .putExtra(RecognizerIntent.EXTRA_PROMPT, "Parlez maintenant…")
}
