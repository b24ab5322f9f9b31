/*
 * Subclasses implement three steps that each take the target. The final overrides fetch the weakly
 * held target at every step and call the subclass only while it exists, so the task does not keep
 * the target alive.
 */
package utils;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * An AsyncTask that holds its target weakly and hands it to each step. Once the target is
 * gone, the steps are skipped.
 */
public abstract class WeakAsyncTask extends AsyncTask<Object, Void, Object> {
    private final WeakReference<Object> targetRef;

    public WeakAsyncTask(Object target) {
        this.targetRef = new WeakReference<>(target);
    }

    protected abstract Object doInBackground(Object target, Object[] params);

    protected abstract void onPreExecute(Object target);

    protected abstract void onPostExecute(Object target, Object result);

    @Override
    protected final void onPreExecute() {
        Object target = targetRef.get();
        if (target != null) {
            onPreExecute(target);
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        Object target = targetRef.get();
        // Once the target is collected the result is null, and onPostExecute skips too, because a
        // cleared weak reference stays cleared.
        if (target == null) {
            return null;
        }
        return doInBackground(target, params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The target can be collected after the background step has finished, so a computed result
        // may be dropped here.
        Object target = targetRef.get();
        if (target != null) {
            onPostExecute(target, result);
        }
    }
}
