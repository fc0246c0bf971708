package unnamed;

public final class ChatListener implements SnapshotListener {
    @Override
    public void onDataChange(RateCallback dataSnapshot) {
        NullChecks.checkParameter(dataSnapshot, "");
    }

    @Override
    public void onCancelled(RateEvent databaseError) {
        NullChecks.checkParameter(databaseError, "");
    }
}
