package com.bellerio.home.model

import java.io.Serializable

/** The server's time, epoch milliseconds. */
data class SystemTimeModel(var time: Long = 0) : Serializable
