/*
 * Main-menu card that inflates card_view_main_menu and adds it as its only content. Callers can
 * set a title from a string resource id or a literal string, and a picture from a drawable id.
 * While the card is disabled, the fog view inside the layout is made visible; while enabled, it is
 * removed from view. setData and getData carry no real data.
 */
package com.quiz.quiz.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quiz.worldflags.R;

import unnamed.NullChecksKt;
import unnamed.ViewIds;

public final class MainMenuCardView extends BaseCardView {

    @Override
    public void initView() {
        // The view is inflated with no parent and then attached as this card's child; setView must
        // come before getView, or getView throws.
        View inflated = View.inflate(this.getContext(), R.layout.card_view_main_menu, null);
        NullChecksKt.checkExpressionValueIsNotNull(inflated, "View.inflate(context, R.\u2026ard_view_main_menu, null)");
        this.setView(inflated);
        this.addView(this.getView());
    }

    @Override
    public void updateFog(boolean enabled) {
        View fog;
        // Enabled hides the fog with GONE (8) so it takes no space; disabled shows it with VISIBLE
        // (0), so a disabled card looks covered.
        if (enabled) {
            fog = this.getView().findViewById(ViewIds.viewFog);
            NullChecksKt.checkExpressionValueIsNotNull(fog, "view.viewFog");
            fog.setVisibility(8);
        } else {
            fog = this.getView().findViewById(ViewIds.viewFog);
            NullChecksKt.checkExpressionValueIsNotNull(fog, "view.viewFog");
            fog.setVisibility(0);
        }

    }

    @Override
    public void setData(Object data) {
        // Only null is rejected; any non-null value is ignored.
        if (data == null) {
            NullChecksKt.throwParameterIsNullException("data");
            throw null;
        }

    }

    @Override
    public Object getData() {
        // Each call returns a new Object, so two results never compare equal.
        Object data = new Object();
        return data;
    }

    public final void setTitle(int id) {
        String title;
        // If the resource lookup fails, the error is logged and the title becomes an empty string
        // instead of the exception propagating.
        try {
            Context context = this.getContext();
            NullChecksKt.checkExpressionValueIsNotNull(context, "context");
            title = context.getResources().getString(id);
            NullChecksKt.checkExpressionValueIsNotNull(title, "context.resources.getString(id)");
        } catch (Exception e) {
            e.printStackTrace();
            title = "";
        }

        TextView titleView = (TextView) this.getView().findViewById(ViewIds.textViewTitle);
        NullChecksKt.checkExpressionValueIsNotNull(titleView, "view.textViewTitle");
        titleView.setText(title);
    }

    public final void setTitle(String title) {
        if (title == null) {
            NullChecksKt.throwParameterIsNullException("title");
            throw null;
        } else {
            // This overload skips any resource lookup and shows the given string as it is.
            TextView titleView = (TextView) this.getView().findViewById(ViewIds.textViewTitle);
            NullChecksKt.checkExpressionValueIsNotNull(titleView, "view.textViewTitle");
            titleView.setText(title);
        }
    }

    public final void setPic(int id) {
        ((ImageView) this.getView().findViewById(ViewIds.imageViewPic)).setImageResource(id);
    }

    public MainMenuCardView(Context context, AttributeSet attrs) {
        // The super constructor has already run initView, so the content view exists before these
        // null checks.
        super(context, attrs);
        if (context == null) {
            NullChecksKt.throwParameterIsNullException("context");
            throw null;
        } else if (attrs == null) {
            NullChecksKt.throwParameterIsNullException("attrs");
            throw null;
        }
    }

    public MainMenuCardView(Context context) {
        super(context);
        if (context == null) {
            NullChecksKt.throwParameterIsNullException("context");
            throw null;
        }
    }
}
