package com.google.firebase.database;

/**
 * Part of the Firebase Realtime Database replacement (its server can't be had).
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
