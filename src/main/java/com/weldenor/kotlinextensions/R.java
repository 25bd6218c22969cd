package com.weldenor.kotlinextensions;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}
}
