/*
 * Card base class whose subclasses inflate their content in initView, store it through setView and
 * show or hide a fog overlay in updateFog whenever the card is enabled or disabled.
 */
package com.quiz.quizengine.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseCardView extends CardView {
    public View view;

    public abstract void initView();

    public abstract Object getData();

    public abstract void setData(Object data);

    public abstract void updateFog(boolean enabled);

    /**
     * Throws if read before initView has called setView.
     */
    public final View getView() {
        View view = this.view;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    public final void setView(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.view = view;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateFog(enabled);
    }

    /**
     * initView runs inside the constructor, before any subclass field initializers, so
     * implementations may rely only on the context and view methods.
     */
    public BaseCardView(Context context) {
        super(context, null);
        initView();
    }

    public BaseCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        initView();
    }
}
