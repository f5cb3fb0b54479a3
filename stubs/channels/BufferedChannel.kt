// Stand-in for kotlinx.coroutines' internal BufferedChannel: points at the public Channel interface it implements, whose close app/config/nav/DispatchLambda2.kt calls.
package channels

typealias BufferedChannel = kotlinx.coroutines.channels.Channel<*>
