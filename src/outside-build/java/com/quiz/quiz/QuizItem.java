/*
 * Serializable quiz question that pairs its correct AnswerItem with the list of AnswerItems
 * offered. The no-argument constructor leaves both fields null.
 */
package com.quiz.quiz;

import java.io.Serializable;
import java.util.ArrayList;

public final class QuizItem implements Serializable {
    public ArrayList<AnswerItem> answers;
    public AnswerItem correctAnswer;

    public QuizItem(AnswerItem correctAnswer, ArrayList<AnswerItem> answers) {
        this.correctAnswer = correctAnswer;
        this.answers = answers;
    }

    public QuizItem() {
        this(null, null);
    }

    /**
     * Returns the stored list itself, so any change made through it alters this question.
     */
    public final ArrayList<AnswerItem> getAnswers() {
        return this.answers;
    }

    public final AnswerItem getCorrectAnswer() {
        return this.correctAnswer;
    }
}
