package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for Firebase Remote Config, whose server can't be had. Defaults come from an XML
 * resource in Firebase's defaults format; the server's values are the JSON object (key to value)
 * in the local file that the system property firebase.remoteconfig.data names. A fetch with no
 * such file succeeds with nothing new. Fetched values reach the getters once activated; a getter
 * falls back to the defaults, then to its type's zero value.
 */
public class FirebaseRemoteConfig {
    public static final String DATA_PROPERTY = "firebase.remoteconfig.data";
    private static FirebaseRemoteConfig instance;

    private final FirebaseRemoteConfigInfo info = new FirebaseRemoteConfigInfo();
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private long lastFetchMillis;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return info;
    }

    public void setDefaults(int resourceId) {
        XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext()
                .getResources().getXml(resourceId);
        try {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                    if ("entry".equals(parser.getName()) && key != null) {
                        defaults.put(key, value == null ? "" : value);
                        key = value = null;
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Can't read the remote config defaults", e);
        } finally {
            parser.close();
        }
    }

    /**
     * Reads the server's values, unless the last fetch is younger than the cache expiration. The
     * task completes on the main thread after this call returns.
     */
    public Task<Void> fetch(final long cacheExpirationSeconds) {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                if (lastFetchMillis != 0 && now - lastFetchMillis < cacheExpirationSeconds * 1000) {
                    source.setResult(null);
                    return;
                }
                String path = System.getProperty(DATA_PROPERTY);
                if (path == null || !new File(path).isFile()) {
                    source.setResult(null);
                    return;
                }
                try (InputStreamReader reader = new InputStreamReader(new FileInputStream(path), "UTF-8")) {
                    Map<String, String> values = new HashMap<>();
                    for (Map.Entry<String, JsonElement> entry
                            : new JsonParser().parse(reader).getAsJsonObject().entrySet()) {
                        values.put(entry.getKey(), entry.getValue().getAsString());
                    }
                    fetched = values;
                    lastFetchMillis = now;
                    source.setResult(null);
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        });
        return source.getTask();
    }

    /**
     * Makes the last fetched values the active ones; false when nothing new was fetched.
     */
    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    private String getValue(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    public String getString(String key) {
        String value = getValue(key);
        return value != null ? value : "";
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean getBoolean(String key) {
        return getString(key).trim().toLowerCase().matches("1|true|t|yes|y|on");
    }
}
