/*
 * Declares Koin modules that build the voice assistant and parental control schedule view models
 * and the voice assistant analytics, each from arguments supplied by the caller.
 */
package com.dorvovex.internetbox.injection

import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleViewModel
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantAnalytics
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Arguments are taken by position from the caller's parameters, so their order must match the
    // constructor's.
    viewModel { params ->
        VoiceAssistantViewModel(params[0], params[1])
    }

    viewModel { params ->
        ParentalControlScheduleViewModel(params[0], params[1])
    }
}

val analyticsModule = module {
    // A factory creates a new analytics object on every request.
    factory { params ->
        VoiceAssistantAnalytics(params[0])
    }
}
