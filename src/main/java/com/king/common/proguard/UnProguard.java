package com.king.common.proguard;

/**
 * Marks classes (mostly JSON entities) whose names and members must survive obfuscation:
 * -keep class * implements com.king.common.proguard.UnProguard { *; }
 */
public interface UnProguard {
}
