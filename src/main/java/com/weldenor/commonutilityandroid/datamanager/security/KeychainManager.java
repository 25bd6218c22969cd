/*
 * Keeps strings in SharedPreferences encrypted with one random AES key. That key is wrapped with
 * the key-store RSA key and stored Base64-encoded under the field given at creation. A write
 * prepares the key store, creates the wrapped key if that field is empty, unwraps it and saves the
 * Base64 of IV plus AES-GCM output under the caller's field. A read unwraps the same key and
 * reverses these steps. The wrapped key lives in the preferences passed in, so reads must use the
 * same preferences as the writes.
 */
package com.weldenor.commonutilityandroid.datamanager.security;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.weldenor.commonutilityandroid.log.Log;

import java.security.SecureRandom;

import javax.crypto.spec.SecretKeySpec;

public class KeychainManager extends BaseCipherManager {

    private final String AES_ALGORITHM = "AES";
    private final String SP_ENCODED_AES_FIELD;

    private KeychainManager(String spEncodedAESField, String keystoreAlias) {
        super(keystoreAlias);
        SP_ENCODED_AES_FIELD = spEncodedAESField;
    }

    public static KeychainManager create(String spEncodedAESField, String keystoreAlias) {
        return new KeychainManager(spEncodedAESField, keystoreAlias);
    }

    /**
     * If encryption fails, null is stored in place of the text. A null plainText stores null.
     */
    public void storeStringUsingKeychain(String plainText, String field, SharedPreferences pref) {
        String textToSave = null;
        // Returns null when no key could be obtained or encryption threw. The caller then stores
        // null.
        String encryptedBase64String = getEncryptedBase64StringWithAESUsingInternalKey(plainText, pref);
        if (plainText != null && encryptedBase64String != null)
            textToSave = encryptedBase64String;
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(field, textToSave);
        // commit writes synchronously, so the value is on disk when this method returns.
        edit.commit();
    }

    /**
     * Returns null when the field is missing or when decoding or decryption fails.
     */
    public String getStringUsingKeychain(String field, SharedPreferences pref) {
        String decryptedBase64String = pref.getString(field, null);
        return getDecryptedStringWithAESUsingInternalKey(decryptedBase64String, pref);
    }

    private String getEncryptedBase64StringWithAESUsingInternalKey(String textToEncode, SharedPreferences pref) {
        prepareKeyStore();
        // The key must exist before getSecretKey runs. Otherwise it returns null and nothing is
        // encrypted.
        generateAndStoreAESKeyIfDoesntExist(pref);
        try {
            SecretKeySpec decryptedAESKey = getSecretKey(pref);
            if (decryptedAESKey != null && textToEncode != null) {
                return Base64.encodeToString(getAESEncryptedBytes(decryptedAESKey, textToEncode), Base64.DEFAULT);
            }
        } catch (Exception e) {
            Log.e(this, e);
        }
        return null;
    }

    private String getDecryptedStringWithAESUsingInternalKey(String encryptedBase64String, SharedPreferences pref) {
        prepareKeyStore();
        String decryptedString = null;
        try {
            byte[] encryptedBytes = Base64.decode(encryptedBase64String, Base64.DEFAULT);
            decryptedString = decryptBytesUsingAES(getSecretKey(pref), encryptedBytes);
        } catch (Exception e) {
            Log.e(this, e);
        }
        return decryptedString;
    }

    private void generateAndStoreAESKeyIfDoesntExist(SharedPreferences pref) {
        String enryptedKeyB64 = pref.getString(SP_ENCODED_AES_FIELD, null);
        // generate key if no saved
        if (enryptedKeyB64 == null) {
            // Sixteen random bytes give an AES-128 key, which is stored only in RSA-wrapped form.
            byte[] key = new byte[16];
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(key);
            enryptedKeyB64 = Base64.encodeToString(rsaEncryptUsingKeystoreCredentials(key), Base64.DEFAULT);
            SharedPreferences.Editor edit = pref.edit();
            // The key is saved only when wrapping produced output. A failed wrap leaves the field
            // empty, so the next write tries again.
            if (!TextUtils.isEmpty(enryptedKeyB64)) {
                edit.putString(SP_ENCODED_AES_FIELD, enryptedKeyB64);
                edit.commit();
            }
        }
    }

    /**
     * Returns null when no wrapped key is stored. Errors while unwrapping propagate to the caller,
     * which logs them.
     */
    private SecretKeySpec getSecretKey(SharedPreferences pref) throws Exception {
        String enryptedKeyB64 = pref.getString(SP_ENCODED_AES_FIELD, null);
        if (enryptedKeyB64 == null)
            return null;
        byte[] encryptedKey = Base64.decode(enryptedKeyB64, Base64.DEFAULT);
        byte[] key = rsaDecryptUsingKeystoreCredentials(encryptedKey);
        return new SecretKeySpec(key, AES_ALGORITHM);
    }
}
