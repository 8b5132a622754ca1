package app.home.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** This state as a flow that its readers can't set. */
fun <T> MutableStateFlow<T>.asReadOnly(): StateFlow<T> = asStateFlow()
