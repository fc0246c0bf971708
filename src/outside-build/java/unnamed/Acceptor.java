package unnamed;

/**
 * Accepts an item together with an {@link ItemStream}.
 *
 * @param <T> The item accepted by the {@link Acceptor}.
 */
public interface Acceptor<T> {

  void accept(T item, ItemStream stream);
}
