package firebase

/** The push payload's JSON converter under the name that the password screens import (the launcher injects it as firebaseUtils too). */
typealias FirebaseUtils = app.json.JsonConverter
