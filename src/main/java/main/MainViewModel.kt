package main

import app.ui.BaseViewModel

/** The home screen's view model: MainAct only uses its viewModelScope. */
class MainViewModel : BaseViewModel()
