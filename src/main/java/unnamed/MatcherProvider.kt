package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
import com.google.firebase.database.ValueEventListener
import com.quiz.worldflags.GameMode
import com.quiz.worldflags.multiplayer.GameRoomData
import com.quiz.worldflags.multiplayer.User

/**
 * Finds an opponent through the database. A room is /GameRooms/<roomKey>: the GameRoomData fields,
 * its "pool", and later the players' "turns". A player joins a waiting room of the pool that
 * someone else opened, or opens one and waits. A bot (no callback) only joins the local player's
 * own waiting room: GameRoomSession gives the local player turn 1 only as the room's owner.
 */
class MatcherProvider(val context: Context, val pool: String, val callback: Callback?, val user: User) {

    interface Callback {
        fun onMatchFound(data: GameRoomData)
    }

    private val rooms = FirebaseDatabase.getInstance().getReference("/GameRooms")
    private var ownRoom: DatabaseReference? = null
    private var stopped = false

    init {
        // The stored user record keeps the respect it had when it was made; the room shows today's.
        if (callback != null) user.respect = PreferencesHelper.getPreferences(context).getInt("respect_count", 100)
    }

    private val searchListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            if (stopped) return
            val ownerWanted = if (callback == null) UserSessionReader(context).readUser()?.uid else null
            val room = snapshot.children.firstOrNull {
                val ownerUid = it.child("owner/uid").value
                it.child("pool").value == pool && !it.child("opponent").exists() &&
                        if (callback == null) ownerUid == ownerWanted else ownerUid != user.uid
            }
            if (room != null) join(room.ref) else if (callback != null) openRoom()
        }

        override fun onCancelled(error: DatabaseError) {}
    }

    private val ownRoomListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            if (!snapshot.child("opponent").exists()) return
            snapshot.ref.removeEventListener(this)
            ownRoom = null
            callback?.onMatchFound(snapshot.getValue(GameRoomData::class.java)!!)
        }

        override fun onCancelled(error: DatabaseError) {}
    }

    /** Runs on a worker thread; the search runs on the main thread, where the database answers. */
    fun startMatching() {
        Handler(Looper.getMainLooper()).post {
            if (!stopped) rooms.addListenerForSingleValueEvent(searchListener)
        }
    }

    /** Stops the search and removes this player's room if nobody has joined it. */
    fun stopMatching() {
        stopped = true
        ownRoom?.removeEventListener(ownRoomListener)
        ownRoom?.removeValue()
        ownRoom = null
    }

    /** Takes the room's free opponent seat; a room taken or closed meanwhile sends the search round again. */
    private fun join(room: DatabaseReference) {
        room.runTransaction(object : Transaction.Handler {
            override fun doTransaction(currentData: MutableData): Transaction.Result {
                if (currentData.child("owner").value == null || currentData.child("opponent").value != null) {
                    return Transaction.abort()
                }
                currentData.child("opponent").setValue(user)
                return Transaction.success(currentData)
            }

            override fun onComplete(error: DatabaseError?, committed: Boolean, currentData: DataSnapshot?) {
                if (!committed) startMatching()
                else if (!stopped) callback?.onMatchFound(currentData!!.getValue(GameRoomData::class.java)!!)
            }
        })
    }

    private fun openRoom() {
        val ref = rooms.push()
        // FLAGS_RANDOM questions: a country code to name, four flag keys to show, easy ones first.
        val questions = QuizBuilder.buildQuizItems(1, GameMode.FLAGS_RANDOM)
        ref.setValue(GameRoomData(user, null, questions, ref.key, System.currentTimeMillis()))
        ref.child("pool").setValue(pool)
        ownRoom = ref
        ref.addValueEventListener(ownRoomListener)
    }
}
