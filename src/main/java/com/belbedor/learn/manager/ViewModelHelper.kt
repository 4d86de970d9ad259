/*
 * One AppViewModel, built lazily on first use, is shared by every screen that reads appViewModel.
 */
package com.belbedor.learn.manager

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app-wide view models.
 */
object ViewModelHelper {

    val appViewModel: AppViewModel by lazy { AppViewModel() }

    /** App-wide events: quitFlow emits when the user logs out, so the home tab is shown. */
    class AppViewModel : ViewModel() {
        /**
         * No replay buffer: only collectors active at the moment of emission get the event.
         */
        val quitFlow = MutableSharedFlow<Unit>()
    }
}
