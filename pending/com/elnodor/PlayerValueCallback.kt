package com.elnodor

/**
 * The player's seek callback, given a fraction of the track: the app's PlaybackLambda (action 1).
 */
typealias PlayerValueCallback = PlaybackLambda
