package com.gn.android.nexus7camera;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
