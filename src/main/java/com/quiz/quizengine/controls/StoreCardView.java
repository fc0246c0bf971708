/*
 * Store card with top and bottom sections, each with its own background and text, plus a fog
 * overlay that covers the card while it is disabled. Text can be passed directly or as a resource
 * id, and a resource lookup that throws leaves that text empty. getData and setData hold no data.
 */
package com.quiz.quizengine.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quiz.worldflags.App;
import com.quiz.worldflags.R;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewIds;

public final class StoreCardView extends BaseCardView {
    public StoreCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }

    /**
     * Returns a fresh empty Object; like setData, the card carries no data model.
     */
    @Override

    public Object getData() {
        return new Object();
    }

    @Override
    public void initView() {
        View inflate = View.inflate(getContext(), R.layout.card_view_store, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(context, R.layout.card_view_store, null)");
        setView(inflate);
        addView(getView());
    }

    /**
     * Both arguments are drawable resource ids, loaded through App.getContext rather than the
     * view's own context, so the App object must already exist.
     */
    public final void setBackgrounds(int topBackground, int bottomBackground) {
        ((LinearLayout) getView().findViewById(ViewIds.linearLayoutTop))
                .setBackground(App.getContext().getResources().getDrawable(topBackground, null));
        ((LinearLayout) getView().findViewById(ViewIds.linearLayoutBottom))
                .setBackground(App.getContext().getResources().getDrawable(bottomBackground, null));
    }

    /**
     * Sets the bottom text directly; null is rejected by the check.
     */
    public final void setBottomText(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        ((TextView) getView().findViewById(ViewIds.textViewDwText)).setText(title);
    }

    @Override
    public void setData(Object data) {
        Intrinsics.checkNotNullParameter(data, "data");
    }

    public final void setTopText(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        ((TextView) getView().findViewById(ViewIds.textViewUpText)).setText(title);
    }

    @Override
    public void updateFog(boolean enabled) {
        // Enabled hides the fog with GONE; disabled makes it VISIBLE over both sections.
        if (enabled) {
            getView().findViewById(ViewIds.viewFog).setVisibility(View.GONE);
        } else {
            getView().findViewById(ViewIds.viewFog).setVisibility(View.VISIBLE);
        }
    }

    /**
     * If the lookup throws, the stack trace is printed and the bottom text is set to an empty
     * string.
     */
    public final void setBottomText(int resId) {
        String str;
        try {
            str = getContext().getResources().getString(resId);
            Intrinsics.checkNotNullExpressionValue(str, "context.resources.getString(id)");
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }
        ((TextView) getView().findViewById(ViewIds.textViewDwText)).setText(str);
    }

    /**
     * Same fallback as setBottomText(int), applied to the top text view.
     */
    public final void setTopText(int resId) {
        String str;
        try {
            str = getContext().getResources().getString(resId);
            Intrinsics.checkNotNullExpressionValue(str, "context.resources.getString(id)");
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }
        ((TextView) getView().findViewById(ViewIds.textViewUpText)).setText(str);
    }
}
