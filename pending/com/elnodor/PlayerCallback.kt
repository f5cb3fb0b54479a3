package com.elnodor

/**
 * A player button's callback (play/pause, next, previous): the app's AudioControlAction.
 */
typealias PlayerCallback = AudioControlAction
