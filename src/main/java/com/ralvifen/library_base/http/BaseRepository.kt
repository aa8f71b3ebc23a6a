package com.ralvifen.library_base.http

/**
 * Base class of the repositories (DataRepository); it holds nothing of its own.
 */
open class BaseRepository
