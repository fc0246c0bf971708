/*
 * Main-menu button card that inflates card_view_main_menu and sets its icon, its title and a fog
 * overlay that marks the disabled state; getData and setData carry no real data.
 */
package com.quiz.quizengine.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quiz.worldflags.R;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewIds;

public final class MainMenuCardView extends BaseCardView {
    public MainMenuCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }

    /**
     * Returns a new empty Object on each call, since the card holds no data model.
     */
    @Override

    public Object getData() { return new Object();
    }

    @Override
    public void initView() {
        View inflate = View.inflate(getContext(), R.layout.card_view_main_menu, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(context, R.layou\u2026ard_view_main_menu, null)");
        setView(inflate);
        addView(getView());
    }

    @Override
    public void setData(Object data) {
        // Only rejects null and otherwise ignores the argument.
        Intrinsics.checkNotNullParameter(data, "data");
    }

    public final void setPic(int resId) {
        ((ImageView) getView().findViewById(ViewIds.imageViewPic)).setImageResource(resId);
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        ((TextView) getView().findViewById(ViewIds.textViewTitle)).setText(title);
    }

    @Override
    public void updateFog(boolean enabled) {
        // An enabled card hides the fog with GONE, so the fog takes no layout space; a disabled
        // card shows it over the content.
        if (enabled) {
            getView().findViewById(ViewIds.viewFog).setVisibility(View.GONE);
        } else {
            getView().findViewById(ViewIds.viewFog).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resolves the string resource itself; if the lookup throws, for example for an unknown id,
     * the stack trace is printed and the title becomes an empty string.
     */
    public final void setTitle(int resId) {
        String str;
        try {
            str = getContext().getResources().getString(resId);
            Intrinsics.checkNotNullExpressionValue(str, "context.resources.getString(id)");
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }
        ((TextView) getView().findViewById(ViewIds.textViewTitle)).setText(str);
    }
}
