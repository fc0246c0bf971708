/*
 * Represents one answer choice of a quiz question as a serializable value: a flag for whether it
 * is the right answer, plus an untyped text payload and an untyped extra payload.
 */
package com.quiz.quiz;

import java.io.Serializable;

public final class AnswerItem implements Serializable {

    public boolean correct;
    public Object text;
    public Object extra;

    public final Object getText() {
        return text;
    }

    public final void setText(Object text) {
        this.text = text;
    }

    public final Object getExtra() {
        return extra;
    }

    public final void setExtra(Object extra) {
        this.extra = extra;
    }

    public final boolean isCorrect() {
        return this.correct;
    }

    public AnswerItem(boolean correct,
                      Object text,
                      Object extra) {
        this.correct = correct;
        this.text = text;
        this.extra = extra;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public AnswerItem(boolean correct, Object text, Object extra, int mask) {
        // Bit 1 resets correct to false, bit 2 sets text to null and bit 4 sets extra to null; for
        // example, mask 6 keeps the given flag but clears both payloads.
        this((mask & 1) != 0 ? false : correct,
                (mask & 2) != 0 ? null : text,
                (mask & 4) != 0 ? null : extra);
    }

    public AnswerItem() {
        // Mask 7 sets all three bits, so a no-argument instance is incorrect and has null text and
        // null extra.
        this(false, null, null, 7);
    }
}
