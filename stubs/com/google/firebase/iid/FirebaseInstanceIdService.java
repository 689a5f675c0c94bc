// Stand-in for the push SDK's FirebaseInstanceIdService (not served by any registry here): when the
// service is started it calls a(), the token-refresh callback.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        a();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void a() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
