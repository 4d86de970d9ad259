/*
 * Reads a dictionary JSON response into a DictResult: the word from word_result.edict, the two
 * phonetics from the first entry of simple_means.symbols, and the meanings from
 * simple_means.word_means. A missing key, a wrong type or bad JSON makes it return null.
 */
package com.belbedor.learn.databean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class parseDict {
    public static  DictResult parseDict(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject wordResult = jsonObject.getJSONObject("word_result");
            JSONObject edict = wordResult.getJSONObject("edict");
            String word = edict.getString("word");

            JSONObject simpleMeans = wordResult.getJSONObject("simple_means");
            JSONArray symbols = simpleMeans.getJSONArray("symbols");
            // Only the first symbol entry is used, and an empty symbols array throws
            // JSONException, which leads to a null result.
            String enSymbol = symbols.getJSONObject(0).getString("ph_en");
            String amSymbol = symbols.getJSONObject(0).getString("ph_am");

            List<String> meanings = new ArrayList<>();
            JSONArray wordMeans = simpleMeans.getJSONArray("word_means");
            // Meanings keep the order of the JSON array.
            for (int i = 0; i < wordMeans.length(); i++) {
                meanings.add(wordMeans.getString(i));
            }

            return new DictResult(word, enSymbol, amSymbol, meanings);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

}
