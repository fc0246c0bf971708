/*
 * Connects one player to a game room's Firebase node, /GameRooms/ plus the room key, to send moves
 * and receive the opponent's. The constructor fixes this player's turn number, 1 or 2. It then
 * listens on turns/ under the other number and on chat. submitMove pushes a record under turns/ of
 * the player's own number, and the room listener passes the position from the newest opponent
 * record to turnCallback. detach removes both listeners, deletes the room node and silences the
 * room listener.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quiz.worldflags.multiplayer.GameRoomData;
import com.quiz.worldflags.multiplayer.User;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class GameRoomSession {

    public final ValueEventListener roomListener;
    public final ChatListener chatListener;
    public TurnCallback turnCallback;
    public final Context context;
    public final boolean guest;
    public final int firstTurn = 1;
    public GameRoomData room;
    public DatabaseReference database;
    public int currentTurn;
    public int turnIndex;
    public final int secondTurn = 2;
    /**
     * Cleared by detach; while it is false, onDataChange returns at once.
     */
    public boolean listening;

    public GameRoomSession(Context context, GameRoomData gameRoomData, boolean guest) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gameRoomData, "gameRoomData");
        this.listening = true;

        this.context = context;

        this.room = gameRoomData;
        this.guest = guest;

        database = FirebaseDatabase.getInstance().getReference(new StringBuilder("/GameRooms/").append(this.room.getRoomKey()).toString());

        this.chatListener = new ChatListener();
        this.roomListener = new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Intrinsics.checkNotNullParameter(snapshot, "snapshot");
                if (!listening) return;

                if (!snapshot.hasChildren()) {
                    return;
                }

                // Walk the children and keep the last one.
                DataSnapshot dataSnapshot = null;
                for (DataSnapshot child : snapshot.getChildren()) {
                    dataSnapshot = child;
                }

                // Records have the form moveId,turn,position, as built by submitMove, so "5,2,7"
                // gives sender turn "2" and position 7.
                String moveStr = String.valueOf(dataSnapshot.getValue());
                String[] tokens = moveStr.split(",");

                String senderTurn = tokens[1];
                String moveValue = tokens[2];

                // Records that carry this player's own turn number are skipped, so only opponent
                // moves reach the callback; a null callback drops the move.
                if (!Objects.equals(senderTurn, String.valueOf(currentTurn))) {
                    TurnCallback callback = turnCallback;
                    if (callback != null) {
                        callback.onTurn(Integer.parseInt(moveValue));
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Intrinsics.checkNotNullParameter(error, "");
            }

        };

        // currentTurn is still 0 here, so this block always runs. A non-owner gets 2, and the
        // owner gets 1 unless guest is true, in which case 2. turnIndex is the other number, so an
        // owner who is not a guest takes turn 1 and listens on turns/2. A null user or owner
        // throws.
        if (currentTurn == 0) {
            User userSingle = new UserSessionReader(context).readUser();
            Intrinsics.checkNotNull(userSingle);
            String uid = userSingle.getUid();
            User owner = room.getOwner();
            Intrinsics.checkNotNull(owner);
            if (!Objects.equals(uid, owner.getUid())) {
                currentTurn = 2;
            } else if (!guest) {
                currentTurn = 1;
            } else {
                currentTurn = 2;
            }
            turnIndex = currentTurn == 1 ? 2 : 1;
        }

        database.child(new StringBuilder("turns/").append(turnIndex).toString()).addValueEventListener(roomListener);
        database.child("chat").addValueEventListener(chatListener);
    }

    public final void detach() {
        database.child(new StringBuilder("turns/").append(turnIndex).toString()).removeEventListener(roomListener);
        database.child("chat").removeEventListener(chatListener);
        // Removes the room node and all data under it.
        database.setValue(null);
        listening = false;
    }

    public final void submitMove(int moveId, int position) {
        String data = moveId + "," + currentTurn + "," + position;
        // push() creates a new child key, and MoveWriter's transaction writes the record into it.
        database.child(new StringBuilder("turns/").append(currentTurn).toString()).push().runTransaction(new MoveWriter(data));
    }

    public interface TurnCallback {
        void onTurn(int position);
    }

}
