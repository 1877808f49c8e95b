package com.google.firebase.storage;

import java.net.URI;

/**
 * Replacement for Firebase Storage, whose server can't be had: a bucket "gs://name" is the folder
 * "name" below the local folder that the system property firebase.storage.dir names.
 */
public class FirebaseStorage {
    public static final String DIR_PROPERTY = "firebase.storage.dir";
    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReferenceFromUrl(String url) {
        return new StorageReference(URI.create(url).getHost(), "");
    }
}
