/*
 * Decrypts a Base64 AES-GCM ciphertext with a key stretched from a password by a caller-named
 * SecretKeyFactory algorithm. The instance methods only forward to the companion. There, decrypt
 * first calls deriveKey, then decodes the text, sets up the cipher with the IV and runs it in one
 * doFinal.
 */
package app.parcel

import android.util.Base64
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * The app-lock screen's encryption: AES/GCM with a key derived from the password (PBKDF2).
 * The rest of the R8-merged class (library callbacks that no file calls) stands in MergedAppHelpers.kt.
 */
class AppHelpers {

    /** The app-lock screen's encryption calls, on the injected instance. */
    fun decrypt(keySize: Int, textToDecryptBase64: String, password: String, iv: String, salt: String, secretAlgKey: String): String =
        Companion.decrypt(keySize, textToDecryptBase64, password, iv, salt, secretAlgKey)

    /**
     * Forwards to deriveKey, so holders of an instance can get the raw key bytes without running a
     * decryption.
     */
    fun deriveAesKey(keySize: Int, password: String, salt: String, secretAlgorithm: String): ByteArray =
        deriveKey(keySize, password, salt, secretAlgorithm)

    companion object {

        @Throws(
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            InvalidKeySpecException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class,
        )
        fun decrypt(
            keySize: Int,
            textToDecryptBase64: String,
            password: String,
            iv: String,
            salt: String,
            secretAlgKey: String,
        ): String {
            val secretKeySpec = SecretKeySpec(deriveKey(keySize, password, salt, secretAlgKey), "AES")
            // Flag 0 is Base64.DEFAULT. Malformed Base64 makes decode throw
            // IllegalArgumentException before the cipher is touched.
            val decoded = Base64.decode(textToDecryptBase64, 0)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // Mode 2 is Cipher.DECRYPT_MODE. The IV is the UTF-8 bytes of the string as given, not
            // Base64-decoded. A ciphertext whose GCM tag does not match makes doFinal throw a
            // BadPaddingException subtype.
            cipher.init(2, secretKeySpec, IvParameterSpec(iv.toByteArray(Charsets.UTF_8)))
            return String(cipher.doFinal(decoded), Charset.defaultCharset())
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun deriveKey(keySize: Int, password: String, aesgcmSalt: String, secretAlgorithm: String): ByteArray {
            val secretKeyFactory = SecretKeyFactory.getInstance(secretAlgorithm)
            // keySize is in bits and fixes the derived length, so 256 gives a 32-byte key. AES
            // then accepts only 128, 192 or 256, and any other size makes cipher.init reject the
            // key. With the count fixed at 2000, the same password, salt and algorithm yield the
            // same key.
            val keySpec = PBEKeySpec(password.toCharArray(), aesgcmSalt.toByteArray(Charsets.UTF_8), 2000, keySize)
            return secretKeyFactory.generateSecret(keySpec).encoded
        }
    }
}
