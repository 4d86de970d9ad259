/*
 * Maps the dictionary part of a translation reply into nested beans that mirror the JSON.
 * word_result holds simple_means, which holds a list of phonetic entries and a tags object; each
 * phonetic entry has parts of speech with their meanings. SerializedName maps the snake_case keys
 * to camelCase fields, and unannotated fields match by their own names. Any level is null when the
 * reply omits it, so readers must check each getter in turn.
 */
package com.belbedor.learn.databean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "dict" part of a Baidu text translation: word_result.simple_means with the phonetics and
 * meanings per part of speech, and the word's tags.
 */
public class WordBaiduDetail {

    @SerializedName("word_result")
    private WordResultBean wordResult;

    public WordResultBean getWordResult() {
        return wordResult;
    }

    public static class WordResultBean {
        @SerializedName("simple_means")
        private SimpleMeansBean simpleMeans;

        public SimpleMeansBean getSimpleMeans() {
            return simpleMeans;
        }

        public static class SimpleMeansBean {
            /**
             * Each entry carries its own British and American phonetics and its own parts of
             * speech.
             */
            private List<SymbolsBean> symbols;
            private TagsBean tags;

            public List<SymbolsBean> getSymbols() {
                return symbols;
            }

            public TagsBean getTags() {
                return tags;
            }

            public static class SymbolsBean {
                @SerializedName("ph_en")
                private String phEn;
                @SerializedName("ph_am")
                private String phAm;
                private List<PartsBean> parts;

                public String getPhEn() {
                    return phEn;
                }

                public String getPhAm() {
                    return phAm;
                }

                public List<PartsBean> getParts() {
                    return parts;
                }

                public static class PartsBean {
                    /**
                     * One part-of-speech label with its list of meanings, kept in reply order.
                     */
                    private String part;
                    private List<String> means;

                    public String getPart() {
                        return part;
                    }

                    public List<String> getMeans() {
                        return means;
                    }
                }
            }

            public static class TagsBean {
                /**
                 * Tags come in two lists, core and other; either may be null.
                 */
                private List<String> core;
                private List<String> other;

                public List<String> getCore() {
                    return core;
                }

                public List<String> getOther() {
                    return other;
                }
            }
        }
    }
}
