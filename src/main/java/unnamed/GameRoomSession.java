package unnamed;

import android.content.Context;

import com.quiz.worldflags.multiplayer.GameRoomData;
import com.quiz.worldflags.multiplayer.User;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class GameRoomSession {

    public final SnapshotListener roomListener;
    public final ChatListener chatListener;
    public TurnCallback turnCallback;
    public final Context context;
    public final boolean guest;
    public final int firstTurn = 1;
    public GameRoomData room;
    public DbReference database;
    public int currentTurn;
    public int turnIndex;
    public final int secondTurn = 2;
    public boolean listening;

    public GameRoomSession(Context context, GameRoomData gameRoomData, boolean guest) {
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(gameRoomData, "gameRoomData");
        this.listening = true;

        this.context = context;

        this.room = gameRoomData;
        this.guest = guest;

        database = DatabaseProvider.getInstance().getReference(PathBuilder.begin("/GameRooms/").append(this.room.getRoomKey()).toString());

        this.chatListener = new ChatListener();
        this.roomListener = new SnapshotListener() {

            @Override
            public void onDataChange(RateCallback snapshot) {
                NullChecks.checkParameter(snapshot, "snapshot");
                if (!listening) return;

                if (snapshot.indexedNode.node.isEmpty()) {
                    return;
                }

                // Walk the children and keep the last one.
                Iterator<ChildEntry> iterator = snapshot.indexedNode.iterator();
                ChildSnapshots children = new ChildSnapshots(snapshot, iterator);
                Object last;
                if (!((Object) children instanceof List)) {
                    if (!children.iterator.hasNext()) {
                        throw new NoSuchElementException("Collection is empty.");
                    }
                    RateCallback child;
                    do {
                        ChildEntry entry = (ChildEntry) children.iterator.next();
                        child = new RateCallback(children.snapshot.reference.child(entry.key.name), NodeIndex.from(entry.value));
                    } while (children.iterator.hasNext());
                    last = child;
                } else {
                    last = ListUtils.last((List) (Object) children);
                }

                RateCallback dataSnapshot = (RateCallback) last;

                String moveStr = String.valueOf(dataSnapshot.getValue());
                List<String> tokens = StringSplitter.split(moveStr, new String[]{","}, false, 0, 6);
                dataSnapshot.reference.getKey();

                String moveId = tokens.get(0 + 1);
                String moveValue = tokens.get(1 + 1);

                String moveStr2 = String.valueOf(dataSnapshot.getValue());

                if (!NullChecks.valuesEqual(moveId, String.valueOf(currentTurn))) {
                    int id = currentTurn;
                    TurnCallback callback = turnCallback;
                    if (callback != null) {
                        callback.onTurn(Integer.parseInt(moveValue));
                    }
                }
            }

            @Override
            public void onCancelled(RateEvent error) {
                NullChecks.checkParameter(error, "");
            }

        };

        if (currentTurn == 0) {
            User userSingle = new UserSessionReader(context).readUser();
            NullChecks.checkNotNull(userSingle);
            String uid = userSingle.getUid();
            User owner = room.getOwner();
            NullChecks.checkNotNull(owner);
            if (!NullChecks.valuesEqual(uid, owner.getUid())) {
                currentTurn = 2;
            } else if (!guest) {
                currentTurn = 1;
            } else {
                currentTurn = 2;
            }
            turnIndex = currentTurn == 1 ? 2 : 1;
        }

        database.child(PathBuilder.begin("turns/").append(turnIndex).toString()).addListener(roomListener);
        database.child("chat").addListener(chatListener);
    }

    public final void detach() {
        database.child("turns").removeListener(roomListener);
        database.child("chat").removeListener(chatListener);
        database.setValue(null);
        listening = false;
    }

    public final void submitMove(int moveId, int position) {
        String data = moveId + "," + currentTurn + "," + position;
        database.child(PathBuilder.begin("turns/").append(currentTurn).toString()).push().runTransaction(new MoveWriter(data));
    }

    public interface TurnCallback {
        void onTurn(int position);
    }

}
