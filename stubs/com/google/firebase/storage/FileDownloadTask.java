package com.google.firebase.storage;

/**
 * Part of the Firebase Storage replacement (its server can't be had): the result of a download.
 */
public class FileDownloadTask {
    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
