package hashing

import java.security.MessageDigest
import java.util.Base64

/** The SHA-256 digest of this text, Base64 URL-safe without padding, so it can go into a URL as it is. */
fun String.encodeHashedUrl(): String =
    Base64.getUrlEncoder().withoutPadding()
        .encodeToString(MessageDigest.getInstance("SHA-256").digest(toByteArray(Charsets.UTF_8)))
