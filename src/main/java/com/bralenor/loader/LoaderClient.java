/*
 * Runs a callback's background work through a Jetpack loader tied to a fragment or activity, then
 * hands the result back and destroys the loader. Each load call takes a fresh id from a
 * process-wide list. The finished loader releases its id, so concurrent loads get distinct ids and
 * later loads reuse freed ones.
 */
package com.bralenor.loader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.bralenor.android.sdk.common.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * {@link LoaderClient} Class that uses the Android Jetpack APIs for Loader implementations
 */
public class LoaderClient<D> {

    public interface LoaderClientCallback<D> {

        D onLoadInBackground();

        void onResult(D data);
    }

    private static final String TAG = LoaderClient.class.getSimpleName();

    /**
     * Ids currently in use across all instances; the list is shared so that two clients on the
     * same LoaderManager cannot collide.
     */
    private static final List<Integer> LOADER_ID_LIST = Collections.synchronizedList(new ArrayList<>());

    private int mLoaderID;

    public void load(Fragment fragment, LoaderClientCallback<D> callback) {
        load(fragment.getContext(), LoaderManager.getInstance(fragment), callback);
    }

    public void load(FragmentActivity activity, LoaderClientCallback<D> callback) {
        load(activity, LoaderManager.getInstance(activity), callback);
    }

    private void load(Context context, LoaderManager loaderManager, LoaderClientCallback<D> callback) {
        mLoaderID = generateLoaderId();
        LogUtil.d(TAG, "Loader [id=%s] [context=%s] invoked.", mLoaderID, context.getClass());

        LoaderManager.LoaderCallbacks<D> loaderCallbacks = new LoaderManager.LoaderCallbacks<D>() {
            @NonNull
            @Override
            public Loader<D> onCreateLoader(int id, Bundle args) {
                LogUtil.d(TAG, "Loader [id=%s] creating loader", mLoaderID);
                return new AsyncTaskLoader<D>(context) {
                    @Override
                    public D loadInBackground() {
                        LogUtil.d(TAG, "Loader [id=%s] loadInBackground()", mLoaderID);
                        return callback.onLoadInBackground();
                    }

                    @Override
                    public void onStartLoading() {
                        LogUtil.d(TAG, "Loader [id=%s] onStartLoading()", mLoaderID);
                        // An AsyncTaskLoader does not load on its own; forceLoad starts
                        // loadInBackground when the loader starts.
                        forceLoad();
                    }

                    @Override
                    public void onStopLoading() {
                        LogUtil.d(TAG, "Loader [id=%s] onStopLoading()", mLoaderID);
                        cancelLoad();
                    }
                };
            }

            @Override
            public void onLoadFinished(@NonNull Loader<D> loader, D data) {
                LogUtil.d(TAG, "Loader [id=%s] loader finished", mLoaderID);
                // Posting defers result delivery and destroyLoader until after onLoadFinished
                // returns, instead of running them inside the LoaderManager callback.
                new Handler().post(() -> {
                    callback.onResult(data);
                    int loaderID = loader.getId();
                    loaderManager.destroyLoader(loaderID);
                    synchronized (LOADER_ID_LIST) {
                        // The Object cast selects remove(Object); calling remove(3) with an int
                        // would instead drop the element at index 3.
                        LOADER_ID_LIST.remove((Object) loaderID);
                    }
                });

            }

            @Override
            public void onLoaderReset(@NonNull Loader<D> loader) {

            }
        };

        // Because the id was just generated, initLoader creates a new loader rather than
        // reconnecting to an existing one with that id.
        loaderManager.initLoader(mLoaderID, null, loaderCallbacks);
    }

    public int getLoaderID() {
        return mLoaderID;
    }

    private static int generateLoaderId() {
        // Locking the list makes the contains-then-add pair atomic, which the synchronized list
        // alone does not.
        synchronized (LOADER_ID_LIST) {
            // Returns the lowest free id: with 0, 1 and 2 in use and 1 released, the next call
            // returns 1.
            for (int loaderID = 0; loaderID < Integer.MAX_VALUE; loaderID++) {
                if (!LOADER_ID_LIST.contains(loaderID)) {
                    LOADER_ID_LIST.add(loaderID);
                    return loaderID;
                }
            }
            throw new RuntimeException("Unable to generate loader id. Loader reached capacity level");
        }
    }
}
