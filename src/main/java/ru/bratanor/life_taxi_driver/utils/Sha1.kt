/*
 * Builds a lowercase hex SHA-1 digest of a JSON object's text followed by a secret, with a plain
 * and an extension form.
 */
package ru.bratanor.life_taxi_driver.utils

import java.security.MessageDigest

import org.json.JSONObject

fun getSha1(signature: JSONObject, secret: String): String {
    val stringToCrypt = signature.toString() + secret

    val md: MessageDigest = MessageDigest.getInstance("SHA1")
    md.update(stringToCrypt.toByteArray())
    val digestBits: ByteArray = md.digest()
    val sb = StringBuffer()
    for (b in digestBits) {
        // Each of the 20 digest bytes becomes two hex digits, so the result has 40 characters.
        sb.append(String.format("%02x", b))
    }
    return sb.toString()
}

@JvmName("getSha1Ext")
fun JSONObject.getSha1(secret: String): String = getSha1(this, secret)
