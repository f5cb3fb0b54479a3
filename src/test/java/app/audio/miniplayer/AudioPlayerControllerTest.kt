package app.audio.miniplayer

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import app.stream.StreamResolver
import com.elnodor.domain.model.AudioMedia
import com.elnodor.service.AudioPlayerService
import kotlinx.coroutines.runBlocking
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioPlayerControllerTest {

    @Test
    fun playingARadioPlaylistHandsItsStreamToTheService() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MockWebServer().use { web ->
            web.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = when (request.url.encodedPath) {
                    // The resolver sniffs with HEAD, then reads the playlist with GET.
                    "/radio.pls" -> MockResponse.Builder().addHeader("Content-Type", "audio/x-scpls")
                        .apply { if (request.method == "GET") body("[playlist]\nFile1=${web.url("/live.mp3")}\n") }.build()
                    else -> MockResponse.Builder().addHeader("Content-Type", "audio/mpeg").build()
                }
            }
            web.start()
            // The app's own media session service, bound as Android binds it.
            val bind = Intent(MediaSessionService.SERVICE_INTERFACE)
            val audio = Robolectric.buildService(AudioPlayerService::class.java, bind).create()
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, AudioPlayerService::class.java), audio.get().onBind(bind)
            )
            try {
                val controller = AudioPlayerController(app, StreamResolver(app))
                controller.connect()
                while (controller.mediaController == null) shadowOf(Looper.getMainLooper()).idle()

                runBlocking { controller.playMedia(AudioMedia(7, "Radio du soir", web.url("/radio.pls").toString())) }
                shadowOf(Looper.getMainLooper()).idle()

                val item = audio.get().sessions.single().player.currentMediaItem!!
                assertEquals(web.url("/live.mp3").toString(), item.localConfiguration!!.uri.toString())
                assertEquals("audio/mpeg", item.localConfiguration!!.mimeType)
                assertEquals("Radio du soir", item.mediaMetadata.title.toString())
            } finally {
                audio.destroy()
            }
        }
    }
}
