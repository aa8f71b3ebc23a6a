package com.ralvifen.library_base.mvp;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of CommonActivity: the AppCompatActivity whose toolbar CommonActivity sets as the support
 * action bar.
 */
public abstract class BaseToolbarActivity extends AppCompatActivity {
}
