/*
 * Serializable question record that pairs the correct AnswerItem with the list of offered answers;
 * both stay null until set.
 */
package com.quiz.quizengine;

import java.io.Serializable;
import java.util.ArrayList;

public final class QuizItem implements Serializable {
    public AnswerItem correctAnswer = null;
    public ArrayList<AnswerItem> answers = null;

    public QuizItem() {
    }

    public QuizItem(AnswerItem answerItem, ArrayList<AnswerItem> answerItemArrayList) {
        this.correctAnswer = answerItem;
        this.answers = answerItemArrayList;
    }
}
