package com.google.firebase.crashlytics.internal.stacktrace;

// Stand-in for Firebase Crashlytics' stack trace trimming (no crash reports are sent here): a way
// to shorten a stack trace.
public interface StackTraceTrimmingStrategy {
    StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace);
}
