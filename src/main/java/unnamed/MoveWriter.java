package unnamed;

public final class MoveWriter implements RateListener {

    public final String move;

    public MoveWriter(String move) {
        this.move = move;
    }

    @Override
    public RateResult write(RateContext row) {
        row.setValue(move);
        return new RateResult(true, row.getNode(), null);
    }

    @Override
    public void onComplete(RateEvent databaseError, boolean committed, RateCallback dataSnapshot) {
    }
}
