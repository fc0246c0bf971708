package unnamed;

import com.yandex.mobile.ads.impl.pj;

/** Loading this class initializes {@link pj}. */
public final class SdkInitializer {

    static {
        pj instance = pj.a;
    }

    public static void initialize() {
    }
}
