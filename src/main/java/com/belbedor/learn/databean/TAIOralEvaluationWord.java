package com.belbedor.learn.databean;

import com.google.gson.annotations.SerializedName;

/**
 * One word of an oral evaluation result: the word and how accurately it was pronounced (0-100).
 */
public class TAIOralEvaluationWord {
  // 单词
  @SerializedName("Word") public String word;
  // 单词发音准确度
  @SerializedName("PronAccuracy") public double pronAccuracy;
}
