/*
 * Receives Firebase instance-ID token refresh callbacks and asks for the current registration
 * token.
 */
package com.welvofen.ncertphysicssolutionclass12;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        // Nothing from this call is stored.
        FirebaseInstanceId.getInstance().getToken();
    }
}
