/*
 * Fills a RecyclerView with one row per level, showing its title, saved versus total coins and
 * respect, a hearts or lock icon, and a fog overlay when the level is locked. onCreateViewHolder
 * inflates the row and LevelViewHolder caches its views. onBindViewHolder takes the level from
 * items, reads saved counts from shared preferences through getStoredCount and totals from the
 * level reward map through getStatValue, then joins each pair with formatCount. Preference keys
 * combine the game mode key, the level id and the stat name, so each mode keeps its own progress
 * for the same level.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quiz.worldflags.App;
import com.quiz.worldflags.GameMode;
import com.quiz.worldflags.R;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class GameLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both to inflate rows and to open the preferences that hold saved counts.
     */
    public Context context;
    public ArrayList<Level> items;
    /**
     * Its key is the prefix of every preference key read here, so counts are kept separately for
     * each game mode.
     */
    public GameMode gameMode;

    public GameLevelAdapter(Context context, GameMode gameMode, ArrayList<Level> items) {
        this.context = context;
        this.gameMode = gameMode;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_levels_selector, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new LevelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The cast holds because onCreateViewHolder only ever creates LevelViewHolder.
        LevelViewHolder levelViewHolder = (LevelViewHolder) holder;
        View itemView;
        Spannable spannable;
        int livesIcon;
        levelViewHolder.title.setText(items.get(position).title);
        // A new listener is attached on every bind and is given the position of this bind.
        holder.itemView.setOnClickListener(new LevelRowClickListener(this, position));
        // Coins read as saved/total; for example, 3 saved against a reward of 10 shows 3/10, and a
        // level with nothing saved shows 0 as the saved part.
        String stored = String.valueOf(getStoredCount(items.get(position), "coins"));
        String total = String.valueOf(getStatValue(items.get(position), "coins"));
        spannable = formatCount(stored, total);
        levelViewHolder.coinsText.setText(spannable);
        stored = String.valueOf(getStoredCount(items.get(position), "respect"));
        total = String.valueOf(getStatValue(items.get(position), "respect"));
        spannable = formatCount(stored, total);
        levelViewHolder.respectText.setText(spannable);
        // Saved lives pick the heart icon: 0 to 3 each map to their own image, and any other
        // value, negative or above 3, falls back to the empty heart.
        int count = getStoredCount(items.get(position), "lives");
        switch (count) {
            case 0: {
                livesIcon = R.mipmap.ic_0heart_new;
                break;
            }
            case 1: {
                livesIcon = R.mipmap.ic_1heart_new;
                break;
            }
            case 2: {
                livesIcon = R.mipmap.ic_2heart_new;
                break;
            }
            case 3: {
                livesIcon = R.mipmap.ic_3heart_new;
                break;
            }
            default: {
                livesIcon = R.mipmap.ic_0heart_new;
                break;
            }
        }
        // Locked levels show a lock icon and the fog overlay
        if (items.get(position).locked) {
            livesIcon = R.mipmap.ic_locker;
            itemView = levelViewHolder.fogLayout;
        } else {
            itemView = levelViewHolder.fogLayout;
        }
        // Visibility is set in both directions on every bind because recycled rows would otherwise
        // keep the fog state of the level that used them before.
        itemView.setVisibility(items.get(position).locked ? View.VISIBLE : View.GONE);
        // For a locked level the locker icon chosen above replaces the hearts.
        levelViewHolder.livesImage.setImageResource(livesIcon);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the five row views once per holder so binding does not search the view tree again;
     * each lookup throws if the layout lacks that id.
     */
    public static final class LevelViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final LinearLayout fogLayout;
        public final ImageView livesImage;
        public final TextView coinsText;
        public final TextView respectText;

        public LevelViewHolder(View view) {
            super(view);
            View titleView = view.findViewById(R.id.textViewTitle);
            Intrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.textViewTitle)");
            this.title = (TextView) titleView;
            View fogView = view.findViewById(R.id.linearLayoutFog);
            Intrinsics.checkNotNullExpressionValue(fogView, "view.findViewById(R.id.linearLayoutFog)");
            this.fogLayout = (LinearLayout) fogView;
            View livesView = view.findViewById(R.id.imageViewLives);
            Intrinsics.checkNotNullExpressionValue(livesView, "view.findViewById(R.id.imageViewLives)");
            this.livesImage = (ImageView) livesView;
            TextView textViewCoinsCount = (TextView) view.findViewById(ViewIds.textViewCoinsCount);
            Intrinsics.checkNotNullExpressionValue(textViewCoinsCount, "view.textViewCoinsCount");
            this.coinsText = textViewCoinsCount;
            TextView textViewRespectCount = (TextView) view.findViewById(ViewIds.textViewRespectCount);
            Intrinsics.checkNotNullExpressionValue(textViewRespectCount, "view.textViewRespectCount");
            this.respectText = textViewRespectCount;
        }
    }

    public final int getStatValue(Level level, String key) {
        // Get Int from map
        Map levelReward = QuizBuilder.levelReward(level.id);
        Object o = levelReward.get(key);
        Intrinsics.checkNotNull(o);
        return ((Number) o).intValue();
    }

    public final int getStoredCount(Level level, String key) {
        // Mode key, level id and stat name are joined with no separator; for example, mode key
        // "easy", id 4 and "coins" give "easy4coins". A key never saved reads as 0.
        String prefKey = gameMode.getKey() + level.id + key;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(prefKey, "key");
        Intrinsics.checkNotNullParameter(context, "context");
        return PreferencesHelper.getPreferences(context).getInt(prefKey, 0);
    }

    // Renders "current/total" with the current value bold in dark gray and the rest in light gray
    public final Spannable formatCount(String current, String total) {
        SpannableString text = new SpannableString(current + "/" + total);
        // Example: "3" and "10" give "3/10",
        // with "3" bold and dark gray and "/10" light gray, the slash included.
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, current.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colors are resolved through the application context, not the adapter's context.
        text.setSpan(new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.colorTextDarkGray)), 0,
                current.length(), 0);
        text.setSpan(new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.colorTextLightGray)), current.length(),
                text.length(), 0);
        return text;
    }
}
