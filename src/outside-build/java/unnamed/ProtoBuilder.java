/*
 * Builder seeded with RecordMessage's default instance through the MessageBuilder constructor.
 */
package unnamed;

/**
 * Builder for {@link RecordMessage}.
 */
public final class ProtoBuilder extends MessageBuilder<RecordMessage, ProtoBuilder> {

    public ProtoBuilder() {
        super(RecordMessage.getDefaultInstance());
    }
}
