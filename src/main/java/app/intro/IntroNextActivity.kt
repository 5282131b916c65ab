package app.intro

import app.ui.BaseViewModel

/** IntroAct's base-class view model; the pager state lives in IntroViewModel. */
class IntroNextActivity : BaseViewModel()
