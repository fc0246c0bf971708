/*
 * Rebuilds a User from the stored text by cutting it at known key markers, from the last key to
 * the first, and writes a record back with save. MatcherProvider reads the local player's uid from
 * it, and NewUserHandler saves a new player's record here once the database has stored it.
 */
package unnamed;

import android.content.Context;

import com.quiz.worldflags.multiplayer.User;

/** Reads and stores the player's record, kept as User.toMapString() under the "user" preference. */
public final class UserSessionReader {
    /**
     * The parser expects the fields in this order, each as key:value, joined by commas.
     */
    private static final String[] KEYS = {"uid", "name", "country", "avatar", "sticker", "last_visit", "respect", "coins"};

    public final Context context;

    public UserSessionReader(Context context) {
        this.context = context;
    }

    /** Returns null when no record is stored. Names may hold ',' and ':', so keys are found from the end. */
    public User readUser() {
        String text = PreferencesHelper.getPreferences(context).getString("user", null);
        if (text == null) {
            return null;
        }
        String[] values = new String[KEYS.length];
        int end = text.length();
        // Example: in "uid:u1,name:A,b,country:FR,..." the walk back finds ",country:" before it
        // cuts the name, so the name keeps its comma as "A,b".
        for (int i = KEYS.length - 1; i >= 0; i--) {
            String marker = (i == 0 ? "" : ",") + KEYS[i] + ":";
            // Searching no later than end minus the marker's length keeps the whole marker before
            // end; uid's marker has no comma because it starts the text.
            int start = i == 0 ? 0 : text.lastIndexOf(marker, end - marker.length());
            values[i] = text.substring(start + marker.length(), end);
            // The next, earlier key is searched only before this marker.
            end = start;
        }
        User user = new User();
        user.setUid(textOrNull(values[0]));
        user.setName(textOrNull(values[1]));
        user.setCountry(textOrNull(values[2]));
        user.setAvatar(textOrNull(values[3]));
        user.setSticker(textOrNull(values[4]));
        user.setLastVisit(Long.parseLong(values[5]));
        user.setRespect(Integer.parseInt(values[6]));
        user.setCoins(Integer.parseInt(values[7]));
        return user;
    }

    public void save(User user) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        PreferencesHelper.getPreferences(context).edit().putString("user", user.toMapString()).apply();
    }

    /**
     * A stored value of exactly "null" reads back as null.
     */
    private static String textOrNull(String value) {
        return "null".equals(value) ? null : value;
    }
}
