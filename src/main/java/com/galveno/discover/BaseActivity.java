package com.galveno.discover;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Base of the app's activities; DaggerAppCompatActivity injects them in onCreate.
 */
public abstract class BaseActivity extends DaggerAppCompatActivity {
}
