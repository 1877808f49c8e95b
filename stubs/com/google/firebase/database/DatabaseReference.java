package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * Part of the Firebase Realtime Database replacement (its server can't be had): a path in the
 * local JSON tree.
 */
public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path == null ? "" : path;
    }

    /**
     * Reads the node once and hands it to the listener on the main thread, after this call
     * returns; onCancelled when the data can't be read.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JsonElement node;
                try (InputStreamReader reader = new InputStreamReader(
                        new FileInputStream(System.getProperty(FirebaseDatabase.DATA_PROPERTY)), "UTF-8")) {
                    node = new JsonParser().parse(reader);
                    for (String child : path.split("/")) {
                        if (!child.isEmpty() && node != null) {
                            node = node.isJsonObject() ? node.getAsJsonObject().get(child) : null;
                        }
                    }
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError(e));
                    return;
                }
                listener.onDataChange(new DataSnapshot(node));
            }
        });
    }
}
