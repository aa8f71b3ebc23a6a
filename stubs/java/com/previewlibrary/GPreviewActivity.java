/*
 * Stand-in for ZoomPreviewPicture (com.previewlibrary), not served by any registry: the base activity of the image
 * preview screen. The app only extends it (library_base BaseActivityPreViewActivity, which nothing starts) and starts no
 * preview, so it is a plain AppCompatActivity.
 */
package com.previewlibrary;

import androidx.appcompat.app.AppCompatActivity;

public class GPreviewActivity extends AppCompatActivity {
}
