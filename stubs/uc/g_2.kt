// Stand-in for kotlinx.coroutines' internal BufferedChannel: points at the public Channel interface it implements.
package uc

typealias g_2 = kotlinx.coroutines.channels.Channel<Any?>
