/*
 * Plain stand-in for Firebase Instance ID (a messaging service, not rebuilt here): only the
 * members that the app calls. The token is made on this device; nothing is registered anywhere.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    static final String TOKEN_REFRESH = "com.google.firebase.INSTANCE_ID_EVENT";

    /** Started for the token-refresh event, it tells the subclass and stops. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && TOKEN_REFRESH.equals(intent.getAction())) {
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onTokenRefresh() {
    }
}
