package com.elnodor.presentation.todo

data class Error(val message: String) : TodoState()
