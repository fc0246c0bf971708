/*
 * Abstract card widget whose constructors call initView, so each subclass builds its content view
 * during construction. The subclass stores that view with setView and later reads it with getView.
 * setEnabled forwards the new state to updateFog, so a subclass can react to the card being
 * enabled or disabled. Subclasses also supply setData and getData.
 */
package com.quiz.quiz.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import unnamed.NullChecksKt;

public abstract class BaseCardView extends CardView {

    public View view;

    public BaseCardView(Context context) {
        super(context);
        if (context == null) {
            NullChecksKt.throwParameterIsNullException("context");
            throw null;
        }
        // initView runs inside this constructor, before any subclass constructor body, so subclass
        // instance fields are not yet assigned when it executes.
        this.initView();
    }

    public BaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context == null) {
            NullChecksKt.throwParameterIsNullException("context");
            throw null;
        } else if (attrs == null) {
            NullChecksKt.throwParameterIsNullException("attrs");
            throw null;
        } else {
            this.initView();
        }
    }

    public abstract void initView();

    public abstract void updateFog(boolean enabled);

    public abstract void setData(Object data);

    public abstract Object getData();

    public final View getView() {
        View current = this.view;
        // If initView has not stored a view yet, this throws instead of returning null.
        if (this.view == null) {
            NullChecksKt.throwUninitializedPropertyAccessException("view");
            throw null;
        } else {
            return current;
        }
    }

    public final void setView(View view) {
        if (view == null) {
            NullChecksKt.throwParameterIsNullException("<set-?>");
            throw null;
        } else {
            this.view = view;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // updateFog runs after the framework has applied the new enabled state.
        this.updateFog(enabled);
    }
}
