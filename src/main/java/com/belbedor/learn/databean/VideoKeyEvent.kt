package com.belbedor.learn.databean

import com.pelnemex.dlnasender.api.bean.DeviceInfo

/**
 * Nullable type code that defaults to 0 when no value is given.
 */
class VideoKeyEvent(
    val type: Int? = 0

) {
    /** For type 3 (cast chosen): 0 DLNA with deviceInfo, 1 Lebo; for type 7 (seek): progress in seconds. */
    var dlnaType: Int = 0
    var deviceInfo: DeviceInfo? = null
    var progress: Float = 0f
}
