// Stand-in for the resume store of Tencent's VOD upload client
// (com.tencent.ugcupload.videoupload.impl.UploadResumeDefaultController). The stand-in upload is one request and
// always starts from the first byte, so there is nothing to remember.
package com.tencent.ugcupload.videoupload.impl;

import android.content.Context;

public class UploadResumeDefaultController {
    public UploadResumeDefaultController(Context context) {
    }
}
