/*
 * Stateless verifier shared through INSTANCE; any value outside 0 to 2, including negatives, is
 * rejected.
 */
package unnamed;

/** Accepts only the values 0, 1 and 2. */
public final class StateVerifier implements ValueVerifier {
  public static final ValueVerifier INSTANCE = new StateVerifier();

  @Override
  public final boolean isValidState(int batchState) {
    return batchState == 0 || batchState == 1 || batchState == 2;
  }
}
