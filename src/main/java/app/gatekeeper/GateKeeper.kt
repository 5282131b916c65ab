package app.gatekeeper

// Data class

data class GateKeeper(val name: String, val value: Boolean)
