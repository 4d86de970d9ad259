/*
 * Holds one word's dictionary entry and builds it from a JSON translation response. It takes the
 * first trans_result element, whose dict field is itself a JSON string that is parsed a second
 * time. From that it reads the word, its simple meanings, its core tags and its UK and US
 * phonetics. A missing required key makes the org.json getters throw JSONException, which is
 * passed on to the caller.
 */
package com.belbedor.learn.databean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WordDetail  {

    String word;
    String phoneticUK;
    String phoneticUS;
    List<String> meanings;
    List<String> tags;

    public WordDetail(String word, List<String> meanings,List<String> tags,String phonUK,String phonUS)

    {
        this.word = word;
        this.meanings = meanings;
        this.tags = tags;
        this.phoneticUK=phonUK;
        this.phoneticUS=phonUS;

    }


    /**
     * Only element 0 of trans_result is read; an empty array throws JSONException.
     */
    public static WordDetail parseTranslationResponse(String jsonString) throws JSONException {

            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject resultObject = jsonObject.getJSONObject("result");
            JSONArray transResultArray = resultObject.getJSONArray("trans_result");
            JSONObject transResultObject = transResultArray.getJSONObject(0);
            String dict = transResultObject.getString("dict");
            // The dict value arrives as text holding JSON, so it needs its own parse.
            JSONObject dictObject = new JSONObject(dict);

            String word = dictObject.getString("word");

            JSONObject wordMeansObject = dictObject.getJSONObject("simple_means");
            JSONArray wordMeansArray = wordMeansObject.getJSONArray("word_means");
            List<String> meanings = new ArrayList<>();
            for (int i = 0; i < wordMeansArray.length(); i++) {
                meanings.add(wordMeansArray.getString(i));
            }

            JSONArray coreTagsArray = dictObject.getJSONObject("simple_means").getJSONObject("tags").getJSONArray("core");
            List<String> tags = new ArrayList<>();
            for (int i = 0; i < coreTagsArray.length(); i++) {
                tags.add(coreTagsArray.getString(i));
            }


            JSONArray symbolsArray = dictObject.getJSONArray("symbols");

            String phUK="";
            String phUS="";
            // Each pass overwrites both values, so the last symbols entry wins. An empty array
            // leaves both as empty strings, while an entry lacking a key yields "Not available".
            for (int i = 0; i < symbolsArray.length(); i++) {

                JSONObject symbolObject = symbolsArray.getJSONObject(i);
                 phUK = symbolObject.optString("ph_en", "Not available");
                 phUS = symbolObject.optString("ph_am", "Not available");

            }
            return new WordDetail(word, meanings,tags,phUK,phUS);

    }



}
