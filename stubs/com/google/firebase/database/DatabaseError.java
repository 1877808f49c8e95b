package com.google.firebase.database;

/**
 * Part of the Firebase Realtime Database replacement (its server can't be had): why a read failed.
 */
public class DatabaseError {
    private final Exception cause;

    DatabaseError(Exception cause) {
        this.cause = cause;
    }

    public DatabaseException toException() {
        return new DatabaseException("Can't read the database: " + cause.getMessage(), cause);
    }
}
