/*
 * Turns a translation response JSON string into a TranslationResult built from the first entry of
 * result.trans_result, or returns null.
 */
package com.belbedor.learn.databean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaiduTranslateUtils {

    /**
     * 解析百度翻译返回的响应数据
     *
     * @param responseString 百度翻译返回的响应字符串
     * @return 解析后的翻译结果对象，解析失败返回 null
     */
    public static TranslationResult parseTranslationResponse(String responseString) {
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            JSONObject resultObj = jsonObject.getJSONObject("result");
            JSONArray transResultArray = resultObj.getJSONArray("trans_result");

            // Only the first entry is used; an empty array falls through to the null return.
            if (transResultArray.length() > 0) {
                JSONObject resultObject = transResultArray.getJSONObject(0);
                String src = resultObject.getString("src");
                String dst = resultObject.getString("dst");
                String srcTTS = resultObject.getString("src_tts");
                String dstTTS = resultObject.getString("dst_tts");
                // All five keys are required: a missing one throws JSONException, which is logged
                // and also ends in null.
                String dict = resultObject.getString("dict");

                return new TranslationResult(src, dst, srcTTS, dstTTS, dict);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

}
