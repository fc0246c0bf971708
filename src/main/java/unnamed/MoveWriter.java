/*
 * Transaction handler that overwrites its target location with one fixed move string and always
 * reports success; the completion callback ignores errors and the commit result.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

public final class MoveWriter implements Transaction.Handler {

    public final String move;

    public MoveWriter(String move) {
        this.move = move;
    }

    @Override
    public Transaction.Result doTransaction(MutableData row) {
        row.setValue(move);
        return Transaction.success(row);
    }

    @Override
    public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
    }
}
