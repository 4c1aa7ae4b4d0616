/*
 * Request body, serialized by Gson, that sends a device token together with the device id and
 * platform.
 */
package com.solbefen.bwom.data.api.requests

import com.google.gson.annotations.SerializedName

data class NotificationsSettingsRequest @JvmOverloads constructor(@SerializedName("device_token")
                                        private val deviceToken: String,
                                        @SerializedName("device_id")
                                        private val deviceId: String,
                                        @SerializedName("device_platform")
                                        private val devicePlatform: String = "Android")
