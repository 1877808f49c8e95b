package com.google.firebase.database;

/**
 * Part of the Firebase Realtime Database replacement (its server can't be had).
 */
public class DatabaseException extends RuntimeException {
    DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
