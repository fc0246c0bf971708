package unnamed;

/** One row of the level list: its id, title, lock state and reward. */
public final class Level {
    public final int id;
    public final String title;
    public final boolean locked;
    public final int coins;
    public final int respect;

    public Level(int id, String title, boolean locked, int coins, int respect) {
        this.id = id;
        this.title = title;
        this.locked = locked;
        this.coins = coins;
        this.respect = respect;
    }
}
