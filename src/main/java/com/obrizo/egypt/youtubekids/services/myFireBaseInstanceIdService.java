/*
 * Receives Firebase instance-ID token refreshes, reads the new registration token and passes it to
 * sendRegistrationToServer, which only prints it to standard output and the error log.
 */
package com.obrizo.egypt.youtubekids.services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class myFireBaseInstanceIdService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFireBaseIIDService";

    @Override
    public void onTokenRefresh() {
        //Get hold of the registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // String concatenation prints a null token as the text "null".
        Log.d(TAG, "Refreshed token: " + refreshedToken);

        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String token) {
        System.out.println("Token : " + token);
        Log.e("----------------------", token);
    }
}
