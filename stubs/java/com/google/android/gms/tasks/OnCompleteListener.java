// Stand-in for Play services tasks (used by the Firebase phone sign-in stand-in): called when a Task ends
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
