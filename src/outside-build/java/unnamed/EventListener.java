/*
 * Listener interface with one callback per event kind, each given the event target.
 */
package unnamed;

public interface EventListener extends BaseListener {

  void onCreate(EventTarget event);

  void onDelete(EventTarget event);

  void onEdit(EventTarget event);

  void onFocus(EventTarget event);

  void onGet(EventTarget event);

  void onHide(EventTarget event);
}
