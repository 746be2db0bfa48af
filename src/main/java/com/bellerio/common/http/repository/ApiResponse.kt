package com.bellerio.common.http.repository

/**
 * The server's envelope: code 200 is success, 408 an expired login, any other code an error msg.
 */
class ApiResponse<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
}
