package model

/** A phone contact cached by the contact repository: its id, name, numbers and last update time. */
data class ContactEntry(
    val id: String,
    val displayName: String,
    val phoneNumbers: List<String>,
    val updatedDate: Long
)
