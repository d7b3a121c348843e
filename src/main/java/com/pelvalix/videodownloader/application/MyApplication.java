/*
 * Builds the Dagger component once at process start and exposes it, the application context and a
 * main-thread runner through static accessors.
 */
package com.pelvalix.videodownloader.application;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import unnamed.AppComponent;
import unnamed.AppModule;
import unnamed.DaggerAppComponent;

/**
 * Holds the application graph that activities, fragments, views and the service inject from.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate. Before that, getInstance returns null and getAppContext throws.
     */
    private static MyApplication instance;
    /**
     * Bound to the main looper in onCreate, so runOnUiThread can post only after that.
     */
    private static Handler uiHandler;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        uiHandler = new Handler(Looper.getMainLooper());
        // The module gets this application, and the component then injects into it.
        appComponent = DaggerAppComponent.builder().setModule(new AppModule(this)).build();
        appComponent.inject(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * Runs at once on the main thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            uiHandler.post(runnable);
        }
    }
}
