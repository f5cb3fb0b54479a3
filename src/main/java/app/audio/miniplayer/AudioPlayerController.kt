package app.audio.miniplayer

import android.content.ComponentName
import android.content.Context
import androidx.compose.runtime.Stable
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.stream.ResolvedStream
import app.stream.StreamResolver
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.elnodor.domain.model.AudioContentType
import com.elnodor.domain.model.AudioMedia
import com.elnodor.domain.model.PlayerState
import com.elnodor.service.AudioPlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

@Stable
class AudioPlayerController(
    private val context: Context,
    private val streamResolver: StreamResolver
) {
    /**
     * Main dispatcher for UI state. SupervisorJob keeps a failed resolve job from cancelling the
     * scope for later launches.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var resolveJob: Job? = null


    var mediaController: MediaController? = null
    private var controllerFuture: ListenableFuture<MediaController>? = null

    // État fusionné pour l'UI
    val stateFlow = MutableStateFlow(PlayerState())
    val state: StateFlow<PlayerState> = stateFlow.asStateFlow()

    // Listener interne pour les événements de lecture
    private val listener = PlayerEventListener(this)

    fun connect() {
        // Only a completed connection is checked. mediaController stays null until the future's
        // listener has run.
        if (mediaController != null) return

        val sessionToken =
            SessionToken(context, ComponentName(context, AudioPlayerService::class.java))
        val future = MediaController.Builder(context, sessionToken).buildAsync()
        // The direct executor runs this on whichever thread completes the future. get() does not
        // block there, but it throws if the connection failed.
        future.addListener({
            val controller = future.get()
            mediaController = controller
            // The listener is attached before the initial sync, so transitions after connecting
            // are also picked up.
            controller.addListener(listener)
            // Synchroniser l'état initial au cas où la lecture a commencé
            updateMediaItem(controller.currentMediaItem)
        }, MoreExecutors.directExecutor())
        controllerFuture = future
    }

    /** Releases the connection to the service; the next connect() builds a new controller. */
    fun disconnect() {
        mediaController?.removeListener(listener)
        controllerFuture?.let { MediaController.releaseFuture(it) }
        controllerFuture = null
        mediaController = null
    }

    /**
     * Resolves the media's address to its stream (playlists and pages give the stream they point
     * to), then plays it alone. Nothing plays while no controller is connected.
     */
    suspend fun playMedia(media: AudioMedia) {
        val resolved = withContext(Dispatchers.IO) { streamResolver.resolve(media.url) }
        val item = MediaItem.Builder()
            .setMediaId(media.id.toString())
            .setUri(resolved.streamUrl)
            .setMimeType(resolved.playerMimeType())
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(media.title)
                    .setArtist(media.artist)
                    .setArtworkUri(media.thumbnailUrl?.let(android.net.Uri::parse))
                    .build()
            )
            .build()
        val controller = mediaController ?: return
        controller.setMediaItem(item)
        controller.prepare()
        controller.play()
    }

    /**
     * Clears the playlist and resets the UI state, but keeps the controller connected and the
     * listener attached.
     */
    fun stop() {
        mediaController?.let { controller ->
            controller.stop()
            controller.clearMediaItems()
        }
        resolveJob?.cancel()
        resolveJob = null

        // Reset complet de l'état UI
        stateFlow.value = PlayerState()
    }

    /**
     * Maps a MediaItem to AudioMedia. A non-numeric mediaId such as "abc" gives id 0, a missing
     * title gives "Sans titre", and type is always MUSIC.
     */
    fun updateMediaItem(item: MediaItem?) {
        // A null item clears only media. Duration and the other fields keep their values.
        if (item == null) {
            stateFlow.update { it.copy(currentMedia = null) }
            return
        }

        // LOGIQUE CRITIQUE :
        // 1. On récupère les métadonnées
        val meta = item.mediaMetadata

        // 2. On construit l'objet AudioMedia pour l'UI
        val uiMedia = AudioMedia(
            id = item.mediaId.toIntOrNull() ?: 0,
            title = meta.title?.toString() ?: "Sans titre",
            url = item.localConfiguration?.uri?.toString() ?: "",
            artist = meta.artist?.toString(),
            thumbnailUrl = meta.artworkUri?.toString(),
            contentType = AudioContentType.MUSIC, // À adapter selon tes besoins
        )

        // 3. La durée vient du MediaController, pas du MediaItem
        val newDuration = mediaController?.duration?.takeIf { it >= 0 } ?: 0L

        stateFlow.update { current ->
            current.copy(
                currentMedia = uiMedia,
                duration = newDuration
            )
        }
    }

    /**
     * Resolves the current item through the StreamResolver when its MIME type is unknown (a
     * playlist or a page rather than the stream itself), then puts the resolved stream in its
     * place. The blocking resolve runs on the IO dispatcher; nothing changes when the controller,
     * the item or its URI is missing, or when the resolver finds nothing better.
     */
    suspend fun resolveCurrentIfNeeded() {
        val controller = mediaController ?: return
        val item = controller.currentMediaItem ?: return
        val configuration = item.localConfiguration ?: return
        if (configuration.mimeType != null) return
        val url = configuration.uri.toString()
        // Read before the resolve suspends, so a skip meanwhile does not move the stream onto
        // another item.
        val index = controller.currentMediaItemIndex
        val resolved = withContext(Dispatchers.IO) { streamResolver.resolve(url) }
        if (resolved.streamUrl == url && resolved.mimeType == null) return
        controller.replaceMediaItem(
            index,
            item.buildUpon().setUri(resolved.streamUrl).setMimeType(resolved.playerMimeType()).build()
        )
    }
}

/** Media3 plays HLS through its HLS module only under its own type, application/x-mpegURL. */
private fun ResolvedStream.playerMimeType(): String? =
    if (mimeType == "application/vnd.apple.mpegurl") MimeTypes.APPLICATION_M3U8 else mimeType
