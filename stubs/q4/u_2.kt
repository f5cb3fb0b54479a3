// Stand-in for media3's MediaController.MediaControllerImpl as the merged play body of app/config/nav/DispatchLambda.kt drives it: isConnected (G), setMediaItem (r), prepare and play.
package q4

import i2.i0_2

interface u_2 {
    fun G(): Boolean

    fun r(mediaItem: i0_2)

    fun prepare()

    fun play()
}
