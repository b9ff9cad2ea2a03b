package com.dorlalio.library.base.mvp

/**
 * Marker for the model side of a presenter.
 */
interface BaseModel
