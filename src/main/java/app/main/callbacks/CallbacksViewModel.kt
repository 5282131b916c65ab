package app.main.callbacks

import app.ui.BaseViewModel

/** The activity-scoped view model that a screen's fragments share (BaseBindingFragment). */
class CallbacksViewModel : BaseViewModel()
