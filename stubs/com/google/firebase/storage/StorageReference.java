package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Part of the Firebase Storage replacement (its server can't be had): an object's path in a
 * bucket.
 */
public class StorageReference {
    private final String bucket;
    private final String path;

    StorageReference(String bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(bucket, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /**
     * Copies the object into the file; the task completes on the main thread after this call
     * returns, and fails when the object is not there.
     */
    public Task<FileDownloadTask.TaskSnapshot> getFile(final File destinationFile) {
        final TaskCompletionSource<FileDownloadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                File object = new File(System.getProperty(FirebaseStorage.DIR_PROPERTY), bucket + "/" + path);
                try {
                    if (!object.isFile()) {
                        throw new FileNotFoundException("Object does not exist: gs://" + bucket + "/" + path);
                    }
                    Files.copy(object.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    source.setResult(new FileDownloadTask.TaskSnapshot());
                } catch (IOException e) {
                    source.setException(e);
                }
            }
        });
        return source.getTask();
    }
}
