/*
 * Contract for one login method: launch starts it, observeLogin turns the returned ActivityResult
 * into a stream of Resource values, and awaitSession yields the session user.
 */
package app.login.way;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.core.Resource;
import app.user.model.User;

import kotlin.coroutines.Continuation;

/**
 * A way of logging a user in.
 */
public interface LoginWay {
    /**
     * The launcher's result reaches LoginResultCallback, which then calls observeLogin.
     */
    void launch(User user, Fragment fragment, ActivityResultLauncher<Intent> activityResultLauncher);

    LiveData<Resource<User>> observeLogin(ActivityResult authResult);

    /**
     * Kotlin suspend function as seen from Java: it returns the Resource or the coroutine
     * suspension marker.
     */
    Object awaitSession(Continuation<? super Resource<User>> continuation);
}
