package com.google.firebase.database;

import java.net.URI;

/**
 * Replacement for the Firebase Realtime Database, whose server can't be had: the database is the
 * JSON tree in the local file that the system property firebase.database.data names, and a
 * reference's URL path picks the node in it.
 */
public class FirebaseDatabase {
    public static final String DATA_PROPERTY = "firebase.database.data";
    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReferenceFromUrl(String url) {
        return new DatabaseReference(URI.create(url).getPath());
    }
}
