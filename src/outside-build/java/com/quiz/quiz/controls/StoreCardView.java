/*
 * Store card that inflates card_view_store and fills an upper and a lower text line, each from
 * either a string resource id or a literal string. It also sets separate background drawables on
 * the layout's top and bottom sections. As with the main-menu card, the fog view is hidden while
 * the card is enabled and shown while it is disabled. setData and getData carry no real data.
 */
package com.quiz.quiz.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quiz.worldflags.App;
import com.quiz.worldflags.R;

import unnamed.NullChecksKt;
import unnamed.ViewIds;

public final class StoreCardView extends BaseCardView {

    @Override
    public void initView() {
        // setView must store the inflated view before getView is called to attach it, or getView
        // throws.
        View inflated = View.inflate(this.getContext(), R.layout.card_view_store, null);
        NullChecksKt.checkExpressionValueIsNotNull(inflated, "View.inflate(context, R.\u2026ut.card_view_store, null)");
        this.setView(inflated);
        this.addView(this.getView());
    }

    @Override
    public void updateFog(boolean enabled) {
        View fog;
        // Enabled sets the fog to GONE (8); disabled sets it to VISIBLE (0), so a disabled card
        // looks covered.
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
        // A new Object is returned each call, so results never compare equal.
        Object data = new Object();
        return data;
    }

    public final void setTopText(int id) {
        String text;
        // A failed lookup is logged and replaced by an empty string, so the top line is cleared
        // instead of the exception propagating.
        try {
            Context context = this.getContext();
            NullChecksKt.checkExpressionValueIsNotNull(context, "context");
            text = context.getResources().getString(id);
            NullChecksKt.checkExpressionValueIsNotNull(text, "context.resources.getString(id)");
        } catch (Exception e) {
            e.printStackTrace();
            text = "";
        }

        TextView textView = (TextView) this.getView().findViewById(ViewIds.textViewUpText);
        NullChecksKt.checkExpressionValueIsNotNull(textView, "view.textViewUpText");
        textView.setText(text);
    }

    /**
     * The literal overload rejects null and writes the string straight into textViewUpText.
     */
    public final void setTopText(String title) {
        if (title == null) {
            NullChecksKt.throwParameterIsNullException("title");
            throw null;
        } else {
            TextView textView = (TextView) this.getView().findViewById(ViewIds.textViewUpText);
            NullChecksKt.checkExpressionValueIsNotNull(textView, "view.textViewUpText");
            textView.setText(title);
        }
    }

    /**
     * This follows the same pattern as setTopText(int) but targets textViewDwText, the lower line;
     * a bad id likewise leaves an empty string there.
     */
    public final void setBottomText(int id) {
        String text;
        try {
            Context context = this.getContext();
            NullChecksKt.checkExpressionValueIsNotNull(context, "context");
            text = context.getResources().getString(id);
            NullChecksKt.checkExpressionValueIsNotNull(text, "context.resources.getString(id)");
        } catch (Exception e) {
            e.printStackTrace();
            text = "";
        }

        TextView textView = (TextView) this.getView().findViewById(ViewIds.textViewDwText);
        NullChecksKt.checkExpressionValueIsNotNull(textView, "view.textViewDwText");
        textView.setText(text);
    }

    /**
     * The literal overload for the lower line rejects null, and no resource lookup takes place.
     */
    public final void setBottomText(String title) {
        if (title == null) {
            NullChecksKt.throwParameterIsNullException("title");
            throw null;
        } else {
            TextView textView = (TextView) this.getView().findViewById(ViewIds.textViewDwText);
            NullChecksKt.checkExpressionValueIsNotNull(textView, "view.textViewDwText");
            textView.setText(title);
        }
    }

    /**
     * up goes to linearLayoutTop and dw to linearLayoutBottom. Both drawables are resolved through
     * the resources of App.Companion.getInstance(), not this card's context, with a null theme.
     * Unlike the text setters, no exception is caught here.
     */
    public final void setBackgrounds(int up, int dw) {
        LinearLayout layout = (LinearLayout) this.getView().findViewById(ViewIds.linearLayoutTop);
        NullChecksKt.checkExpressionValueIsNotNull(layout, "view.linearLayoutTop");
        layout.setBackground(App.Companion.getInstance().getResources().getDrawable(up, null));
        layout = (LinearLayout) this.getView().findViewById(ViewIds.linearLayoutBottom);
        NullChecksKt.checkExpressionValueIsNotNull(layout, "view.linearLayoutBottom");
        layout.setBackground(App.Companion.getInstance().getResources().getDrawable(dw, null));
    }

    public StoreCardView(Context context, AttributeSet attrs) {
        // initView has already run in the super constructor, so these checks happen after the view
        // is attached.
        super(context, attrs);
        if (context == null) {
            NullChecksKt.throwParameterIsNullException("context");
            throw null;
        } else if (attrs == null) {
            NullChecksKt.throwParameterIsNullException("attrs");
            throw null;
        }
    }

    public StoreCardView(Context context) {
        super(context);
        if (context == null) {
            NullChecksKt.throwParameterIsNullException("context");
            throw null;
        }
    }
}
