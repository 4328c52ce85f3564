// Stand-in for RxPermissions: checks permissions and asks for missing ones through a headless fragment, emitting the result
// (RxJava 2 here, as the app uses RxJava 2).
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // One Permission for all: granted only when every permission is granted; names joined with ", ".
    public Observable<Permission> requestEachCombined(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(p)) missing.add(p);
        }
        String names = String.join(", ", permissions);
        if (missing.isEmpty()) return Observable.just(new Permission(names, true));
        // The system dialog is requested as soon as this method is called, not when the Observable
        // is subscribed as in the library, so the subscriber must attach before the answer comes
        // back.
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        PublishSubject<Permission> subject = PublishSubject.create();
        fragment.subject = subject;
        fragment.names = names;
        fragment.requestPermissions(missing.toArray(new String[0]), 42);
        return subject;
    }

    public static class RequestFragment extends Fragment {
        PublishSubject<Permission> subject;
        String names;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length == permissions.length && permissions.length > 0;
            for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
            PublishSubject<Permission> s = subject;
            subject = null;
            if (s != null) {
                s.onNext(new Permission(names, granted));
                s.onComplete();
            }
        }
    }
}
