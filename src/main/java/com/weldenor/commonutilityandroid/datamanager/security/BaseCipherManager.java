/*
 * Wraps small secrets with an RSA key pair kept in the Android key store under a per-instance
 * alias, and encrypts strings with AES-GCM into a byte array that starts with its random 12-byte
 * IV. Subclasses combine the two. Each RSA method first calls prepareKeyStore, which loads the
 * store and creates the key pair if it is absent, so callers need no set-up order. Several methods
 * log failures and return null, while rsaDecryptUsingKeystoreCredentials and getAESEncryptedBytes
 * let exceptions reach the caller.
 */
package com.weldenor.commonutilityandroid.datamanager.security;

import android.os.Build;
import android.security.KeyPairGeneratorSpec;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStore.PrivateKeyEntry;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

public class BaseCipherManager {
    private static final String AndroidKeyStore = "AndroidKeyStore";
    private static final String RSA_MODE = "RSA/ECB/PKCS1Padding";
    private static final String AES_MODE = "AES/GCM/NoPadding";
    /**
     * One static generator shared by every instance; it supplies the IV bytes and is also handed
     * to the cipher on AES encryption.
     */
    protected static final SecureRandom random = new SecureRandom();
    protected static final String CIPHER_ENCODING = "UTF-8";
    protected KeyStore keyStore;
    /**
     * Serves as the key-store alias for lookup and generation, and as the CN of the generated
     * certificate's subject.
     */
    protected final String KEYSTORE_ALIAS;

    protected BaseCipherManager(String keystoreAlias) {
        KEYSTORE_ALIAS = keystoreAlias;
    }

    /**
     * Encrypts with the public key from the certificate stored under KEYSTORE_ALIAS. The private
     * key is never needed here. It returns the RSA ciphertext, or null if the store could not be
     * loaded or any step throws.
     */
    protected byte[] rsaEncryptUsingKeystoreCredentials(byte[] secret) {
        prepareKeyStore();
        if (keyStore == null) {
            Log.e(this, "You need to initialize keystore first");
            return null;
        }
        ByteArrayOutputStream outputStream = null;
        try {
            PrivateKeyEntry privateKeyEntry = (PrivateKeyEntry) keyStore.getEntry(KEYSTORE_ALIAS, null);
            // Encrypt the text
            Cipher inputCipher = getCipher();
            inputCipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());

            outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(
                    outputStream, inputCipher);
            cipherOutputStream.write(secret);
            // Closing the stream is what runs the cipher's final step. Without it the RSA output
            // would never reach outputStream and the result would be empty.
            cipherOutputStream.close();
        } catch (Exception e) {
            Log.e(this, e);
            return null;
        }
        // On any exception the method has already returned null above.
        return outputStream.toByteArray();
    }

    /**
     * The provider is chosen by API level: one below Android M (API 23), another from M upward.
     * Any lookup failure is logged and yields null.
     */
    protected Cipher getCipher() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return Cipher.getInstance(RSA_MODE, "AndroidOpenSSL");
            } else {
                return Cipher.getInstance(RSA_MODE, "AndroidKeyStoreBCWorkaround");
            }
        } catch (Exception exception) {
            Log.e(this, "getCipher: Failed to get an instance of Cipher", exception);
        }
        return null;
    }

    /**
     * Reverses rsaEncryptUsingKeystoreCredentials with the private key from the same alias. It
     * returns null only when the store is unavailable.
     */
    protected byte[] rsaDecryptUsingKeystoreCredentials(byte[] encrypted) throws Exception {
        prepareKeyStore();
        if (keyStore == null) {
            Log.e(this, "You need to initialize keystore first");
            return null;
        }
        PrivateKeyEntry privateKeyEntry = (PrivateKeyEntry) keyStore.getEntry(KEYSTORE_ALIAS, null);
        // Decrypt the text
        Cipher output = getCipher();
        try {
            // If init fails, the failure is logged and rethrown to the caller.
            output.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
        } catch (Exception e) {
            Log.e(this, e);
            throw e;
        }

        CipherInputStream cipherInputStream = new CipherInputStream(
                new ByteArrayInputStream(encrypted), output);
        // Reads the plaintext one byte at a time until end of stream, then copies the boxed bytes
        // into an array. For a wrapped 16-byte AES key, the list ends with 16 entries.
        ArrayList<Byte> values = new ArrayList<>();
        int nextByte;
        while ((nextByte = cipherInputStream.read()) != -1) {
            values.add((byte) nextByte);
        }

        byte[] bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = values.get(i);
        }
        return bytes;
    }

    /**
     * Reloads the store on every call and generates an RSA pair under KEYSTORE_ALIAS only when
     * that alias is missing. A KeyPairGenerator from the AndroidKeyStore provider saves the pair
     * into the store itself. Errors are only logged, so callers re-check keyStore or the results.
     */
    protected void prepareKeyStore() {
        try {
            keyStore = KeyStore.getInstance(AndroidKeyStore);
            keyStore.load(null);
            if (!keyStore.containsAlias(KEYSTORE_ALIAS)) {
                // Create new key if needed
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // The certificate is valid from now until the same moment 30 years later.
                end.add(Calendar.YEAR, 30);
                KeyPairGenerator kpg;
                kpg = KeyPairGenerator.getInstance("RSA", AndroidKeyStore);
                KeyPairGeneratorSpec spec = getKeyPairSpec(start, end);
                kpg.initialize(spec);
                kpg.generateKeyPair();
            }
        } catch (Exception e) {
            Log.e(this, e);
        }
    }

    /**
     * Builds the generation spec from the application context. It fixes the alias, a subject of CN
     * plus the alias, serial number 10 and the given validity window.
     */
    private KeyPairGeneratorSpec getKeyPairSpec(Calendar start, Calendar end) {
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(AppHolder.getContext())
                .setAlias(KEYSTORE_ALIAS)
                .setSubject(new X500Principal("CN=" + KEYSTORE_ALIAS))
                .setSerialNumber(BigInteger.TEN)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();
        return spec;
    }

    /**
     * Output layout is the 12 IV bytes followed by the GCM output for the UTF-8 plaintext. For
     * "abc", that is 12 IV bytes and then the ciphertext of 3 bytes plus the authentication tag.
     * decryptBytesUsingAES relies on this layout.
     */
    protected byte[] getAESEncryptedBytes(SecretKeySpec secretKeySpec, String plaintext) throws Exception {
        Cipher cipher = Cipher.getInstance(AES_MODE);
        byte[] ivBytes = generateIVBytes();
        AlgorithmParameterSpec ivSpec = new IvParameterSpec(ivBytes);
        // A fresh IV per call matters because GCM loses its security if one key encrypts two
        // messages with the same IV.
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec, random);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        outputStream.write(ivBytes);
        outputStream.write(cipher.doFinal(plaintext.getBytes(CIPHER_ENCODING)));
        outputStream.close();
        return outputStream.toByteArray();
    }

    protected String decryptBytesUsingAES(SecretKeySpec secretKeySpec, byte[] encryptedAESBytes) {
        String decodedString = null;
        try {
            Cipher c = Cipher.getInstance(AES_MODE);
            // The first 12 bytes are taken as the IV, matching generateIVBytes, and the rest is
            // decrypted. Input shorter than 12 bytes, a wrong key or a failed tag check all throw,
            // are logged, and leave the result null.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(Arrays.copyOfRange(encryptedAESBytes, 0, 12));
            c.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            decodedString = new String(c.doFinal(Arrays.copyOfRange(encryptedAESBytes, 12, encryptedAESBytes.length)));
        } catch (Exception e) {
            Log.e(this, e);
        }
        return decodedString;
    }

    /**
     * Twelve bytes is the IV length both AES methods assume. Changing it here without changing
     * decryptBytesUsingAES breaks decryption.
     */
    protected byte[] generateIVBytes() {
        byte[] ivBytes = new byte[12];
        random.nextBytes(ivBytes);
        return ivBytes;
    }
}
