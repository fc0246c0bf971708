/*
 * Holds one serializable answer option: its value, an optional hint and whether it is the correct
 * one.
 */
package com.quiz.quizengine;

import java.io.Serializable;

public final class AnswerItem implements Serializable {
    public Object answer;
    public boolean correct;
    public Object hint;

    public AnswerItem() {
        this(false, null, null, 7);
    }

    public AnswerItem(boolean correct, Object answer, Object hint) {
        this.correct = correct;
        this.answer = answer;
        this.hint = hint;
    }

    /**
     * Set mask bits replace arguments with defaults: bit 1 forces correct to false, bit 2 sets
     * answer to null and bit 4 sets hint to null, so 7 defaults all three.
     */
    public AnswerItem(boolean correct, Object answer, Object hint, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? false : correct, (defaultsMask & 2) != 0 ? null : answer, (defaultsMask & 4) != 0 ? null : hint);
    }
}
