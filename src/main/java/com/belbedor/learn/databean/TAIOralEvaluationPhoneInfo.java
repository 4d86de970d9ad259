/*
 * A Gson model for one phoneme in an oral-evaluation result, mapping PascalCase JSON keys to
 * public fields.
 */
package com.belbedor.learn.databean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the fields by reflection, so Java names such as rLetter can change freely while the
 * annotation keys must match the JSON.
 */
public class TAIOralEvaluationPhoneInfo {
  // 音素发音准确度
  @SerializedName("PronAccuracy") public double pronAccuracy;
  // 音素起始时刻
  @SerializedName("MemBeginTime") public int beginTime;
  // 音素结束时刻
  @SerializedName("MemEndTime") public int endTime;
  // 音素
  @SerializedName("Phone") public String phone;
  // 音素匹配标记
  @SerializedName("MatchTag") public int matchTag;
  // 是否重音
  @SerializedName("Stress") public boolean stress;
  // 检测到的重音
  @SerializedName("DetectedStress") public boolean detectedStress;
  // 参考音素
  @SerializedName("ReferencePhone") public String referencePhone;
  // 参考字母
  @SerializedName("ReferenceLetter") public String rLetter;
}
