/*
 * Gson target for the scoring engine's JSON, parsed in WordReadFragment.showReadResultView. A
 * result counts as failed when error is non-empty or result is null; errId is only inspected then,
 * with 40092 mapped to a time-limit message. On success, ResultBean.overall drives the score text,
 * stars and icon, and each phonic of each word becomes one row of the per-sound result list.
 */
package com.belbedor.learn.ui.word.bean;

import java.util.List;

/**
 * A speech evaluation result: an error, or the scores of the reading with one entry per word and,
 * per word, one per phonic.
 */
public class WordEvaluatingBean {
    /**
     * A non-empty value marks the evaluation as failed, and WordReadFragment then ignores result.
     */
    private String error;
    private int errId;
    private ResultBean result;

    public String getError() {
        return error;
    }

    public int getErrId() {
        return errId;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Of these scores WordReadFragment reads only overall; 80 or more selects the great icon.
         */
        private int overall;
        private int fluency;
        private int pronunciation;
        private int integrity;
        private List<WordPhonemesBean> words;

        public int getOverall() {
            return overall;
        }

        public int getFluency() {
            return fluency;
        }

        public int getPronunciation() {
            return pronunciation;
        }

        public int getIntegrity() {
            return integrity;
        }

        public List<WordPhonemesBean> getWords() {
            return words;
        }
    }

    /** One word of the reading. */
    public static class WordPhonemesBean {
        private String word;
        private ScoresBean scores;
        /**
         * May be null, in which case WordReadFragment skips this word when building the result
         * rows.
         */
        private List<WordsResultBean> phonics;

        public String getWord() {
            return word;
        }

        public ScoresBean getScores() {
            return scores;
        }

        public List<WordsResultBean> getPhonics() {
            return phonics;
        }
    }

    public static class ScoresBean {
        private int overall;

        public int getOverall() {
            return overall;
        }
    }

    /** One phonic of a word: its letters (spell), its phonemes and its score. */
    public static class WordsResultBean {
        private String spell;
        private List<String> phoneme;
        private int overall;

        public String getSpell() {
            return spell;
        }

        public List<String> getPhoneme() {
            return phoneme;
        }

        public int getOverall() {
            return overall;
        }
    }
}
