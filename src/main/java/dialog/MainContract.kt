package dialog

/** What the rate dialog tells the home screen when it closes; [finishScreen] is the dialog's shouldDismiss. */
interface MainContract {
    fun onRateSubmitted(finishScreen: Boolean)
    fun onRateDismissed(finishScreen: Boolean)
}
