package com.dorvovex.internetbox.views

import com.dorvovex.internetbox.viewmodels.InternetTabViewModel

/**
 * Lets a tab view expose the shared InternetTabViewModel without naming its concrete type.
 */
interface InternetTabViewInterface {
    /**
     * ViewModel in context of internet box tabs
     */

    val viewModel: InternetTabViewModel?
}
