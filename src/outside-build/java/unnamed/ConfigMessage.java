/*
 * Protobuf-lite style message holding config fields, with one shared default instance created and
 * registered when the class loads. dispatch answers by method code: 1 returns 1, 3 returns layout
 * info, 4 a new instance, 5 a builder, 6 the default instance, and any other code null. Static
 * setters write a field and set its presence bit in bitField0. getConfig falls back to
 * ConfigData's default when no config is set.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbbg;

public  final class ConfigMessage extends
        GeneratedMessageLiteBuilder<ConfigMessage, ConfigMessageBuilder> implements
        MessageOrBuilder {

    public static  ConfigMessage instance() {
        return DEFAULT_INSTANCE;
    }

    public static  ConfigMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private int bitField0;
    private int level;
    private MessageHeader header;
    private ProtoList<ItemData> items;
    private ProtoList<EventData> events;
    private ConfigData config;
    private ExtrasData extras;
    private MetaData meta;
    private OptionsData options;
    private int count;
    private StateData state;
    private LimitsData limits;
    private static final ConfigMessage DEFAULT_INSTANCE;
    static {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
    }

    static {
        // Runs after the block above because static initializers execute in source order, so
        // DEFAULT_INSTANCE is already assigned when it is registered.
        GeneratedMessageLiteBuilder.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public ConfigMessage() {
        // A new message starts with level 1000, and both lists start as the shared empty list.
        level = 1000;
        items = (ProtoList<ItemData>) (ProtoList) ArrayProtoList.EMPTY;
        events = (ProtoList<EventData>) (ProtoList) ArrayProtoList.EMPTY;
    }

    @Override
    public final Object dispatch(
            int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objects = new Object[] {
                        "",
                        "",
                        FlagVerifier.INSTANCE,
                        "",
                        LevelVerifier.INSTANCE,
                        "",
                        "",
                        "",
                        ItemData.class,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        EventData.class
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new ConfigMessage();
            case 5:
                return new ConfigMessageBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                break;
        }
        return null;
    }

    /**
     * Copies the value of {@code flags} into {@code count} and marks it as set.
     */
    public static void setFlagsFrom(ConfigMessage nb, zzbbg flags) {
        nb.count = flags.b;
        // count uses bit 1 and config uses bit 8, so the flags never overlap; after both setters
        // run, bitField0 is 9.
        nb.bitField0 |= 1;
    }

    public static void setConfig(ConfigMessage nb, ConfigData config) {
        nb.config = config;
        nb.bitField0 |= 8;
    }

    public final ConfigData getConfig() {return config == null ? ConfigData.getDefaultInstance() : config;}
}
