package app.ui

import android.view.View

class ImmersiveModeListener(val decorView: View) :
    View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
        // Sử dụng kỹ thuật mask để kiểm tra xem SYSTEM_UI_FLAG_FULLSCREEN có bị thay đổi không
        if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
            // The fullscreen bit was cleared, so all four flags are set again together; assigning
            // a single flag would drop the others.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }
}
