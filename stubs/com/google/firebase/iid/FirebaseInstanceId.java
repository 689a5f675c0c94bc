// Stand-in for the push SDK's FirebaseInstanceId: getToken() is this install's token, a random id
// made on the first call; each call logs it.
package com.google.firebase.iid;

import android.util.Log;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private String token;

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * Never null in this stub, unlike the SDK's getToken, which gives null until a token has been
     * fetched.
     */
    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        Log.i("FirebaseInstanceId", "token " + token);
        return token;
    }
}
