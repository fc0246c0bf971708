package unnamed;

/**
 * Holds an nq, calls its u() from both invoke and a, and returns ya0.a from invoke.
 */
public final class RemoveOnCancel extends c5 {
    public final nq continuation;

    public RemoveOnCancel(nq continuation){
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object cause) {
        this.continuation.u();
        return ya0.a;
    }

    @Override
    public void a(Throwable cause) {
        this.continuation.u();
    }

    @Override
    public String toString() {
        return "RemoveOnCancel[" + this.continuation + ']';
    }

}
