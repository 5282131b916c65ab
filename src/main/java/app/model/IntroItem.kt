package app.model

/** One intro page's texts and image. */
data class IntroItem(val title: String, val content: String, val image: Int?)
