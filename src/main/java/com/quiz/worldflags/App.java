/*
 * Application subclass that stores itself in a static field on construction, so getContext can
 * return the application context from any code.
 */
package com.quiz.worldflags;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class App extends Application {
    public static App instance;

    /**
     * Fails the null check if called before the Application object has been constructed.
     */
    public static final Context getContext() {
        App app = instance;
        Intrinsics.checkNotNull(app);
        Context applicationContext = app.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "instance!!.applicationContext");
        return applicationContext;
    }

    public App() {
        instance = this;
    }
}
