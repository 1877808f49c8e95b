package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * Part of the Firebase Realtime Database replacement (its server can't be had): one node of the
 * local JSON tree, mapped onto a class's fields by name.
 */
public class DataSnapshot {
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    /** Null when the node is missing. */
    public <T> T getValue(Class<T> valueType) {
        if (node == null || node.isJsonNull()) {
            return null;
        }
        try {
            return new Gson().fromJson(node, valueType);
        } catch (RuntimeException e) {
            throw new DatabaseException("Can't convert the node to " + valueType.getName(), e);
        }
    }
}
