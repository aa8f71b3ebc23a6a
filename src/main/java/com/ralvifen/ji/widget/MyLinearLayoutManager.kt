package com.ralvifen.ji.widget

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The lists' LinearLayoutManager.
 */
class MyLinearLayoutManager(context: Context) : LinearLayoutManager(context)
