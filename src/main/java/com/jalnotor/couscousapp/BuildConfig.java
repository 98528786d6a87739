package com.jalnotor.couscousapp;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
