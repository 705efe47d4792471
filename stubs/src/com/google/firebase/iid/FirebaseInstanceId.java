// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId: this install's push token,
// made once at random.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId sInstance;
    /**
     * New each process, unlike Firebase's stored token.
     */
    private final String mToken = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseInstanceId();
        }
        return sInstance;
    }

    public String getToken() {
        return mToken;
    }
}
