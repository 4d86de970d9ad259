/*
 * One object holds the app's speech state. checkAliToken caches a token and its expiry, fetched
 * through EasyHttp tied to the owner's lifecycle; startAliTTS builds the device TextToSpeech on
 * first use and speaks through it; release shuts it down so the next call starts over.
 */
package com.belbedor.learn.manager

import android.speech.tts.TextToSpeech
import androidx.lifecycle.LifecycleOwner
import com.belbedor.learn.app.AppApplication
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.belbedor.learn.http.api.AliTTsTokenApi
import com.belbedor.learn.http.model.HttpData
import java.util.Locale

/**
 * Reads a word aloud when it has no recording. The speech service's token comes from mp3/getToken
 * and is fetched again once it has expired; the voice is the device's text-to-speech engine, "luna"
 * British English and "ava" American English.
 */
object AliTtsManager {

    private var token = ""
    private var expireTime = 0L
    private var locale: Locale = Locale.UK
    private var tts: TextToSpeech? = null
    private var ready = false
    private var pending: String? = null

    fun checkAliToken(owner: LifecycleOwner) {
        // Expiry is in seconds: the token is reused while ExpireTime is later than now, so nothing
        // is requested.
        if (token.isNotEmpty() && expireTime > System.currentTimeMillis() / 1000) return
        EasyHttp.post(owner).api(AliTTsTokenApi())
            .request(object : OnHttpListener<HttpData<AliTTsTokenApi.Entity>> {
                override fun onSucceed(result: HttpData<AliTTsTokenApi.Entity>?) {
                    // A reply without a token keeps the old values, so the next call asks again.
                    val t = result?.data?.token ?: return
                    token = t.Id
                    expireTime = t.ExpireTime
                }

                override fun onFail(e: Exception?) {
                }
            })
    }

    fun setFontName(name: String) {
        // Any name but ava selects British English; the choice applies at the next speak.
        locale = if (name == "ava") Locale.US else Locale.UK
    }

    fun startAliTTS(text: String) {
        if (text.isBlank()) return
        if (tts == null) {
            // The engine starts asynchronously: the text waits until it is ready.
            pending = text
            tts = TextToSpeech(AppApplication.getInstance()) { status ->
                ready = status == TextToSpeech.SUCCESS
                // Run by the engine once it has started; pending is dropped whether or not it
                // could be spoken.
                pending?.let { if (ready) speak(it) }
                pending = null
            }
        } else if (ready) {
            speak(text)
        } else {
            // Only the latest text is kept while the engine is starting.
            pending = text
        }
    }

    private fun speak(text: String) {
        tts?.language = locale
        // QUEUE_FLUSH cuts off the word being spoken, so a new tap is heard at once.
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "word")
    }

    fun release() {
        tts?.stop()
        tts?.shutdown()
        tts = null
        ready = false
        pending = null
    }
}
