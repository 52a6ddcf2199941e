// Stand-in for ML Kit's LanguageIdentifier (not served).
package com.google.mlkit.nl.languageid;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;

/**
 * Unlike ML Kit's interface, identifyPossibleLanguages is not declared here.
 */
public interface LanguageIdentifier extends Closeable, LifecycleObserver {
    String UNDETERMINED_LANGUAGE_TAG = "und";

    Task<String> identifyLanguage(String text);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
