/*
 * Abstract message base; both constructors do nothing and the marker is ignored.
 */
package unnamed;

public abstract class BaseMessage extends MessageCore implements MessageContract {

  public BaseMessage(ConstructorMarker marker) {
  }

  public BaseMessage() {
  }
}
