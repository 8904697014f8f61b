/*
 * Generic serializable envelope pairing a status code and message with a typed payload.
 */
package com.dorrivan.launcher.admin.net.model

import java.io.Serializable

data class BaseResponse<T>(val code: Int, val data: T, val msg: String) : Serializable
