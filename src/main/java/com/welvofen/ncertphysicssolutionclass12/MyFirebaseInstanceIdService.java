package com.welvofen.ncertphysicssolutionclass12;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {
    @Override
    public void a() {
        // Overrides the base service's a(); nothing from this call is stored.
        FirebaseInstanceId.a().d();
    }
}
