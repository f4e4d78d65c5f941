/*
 * Keeps one instance, created when the class loads, whose key is derived once; encrypt puts a
 * fresh random nonce in front of each result and decrypt splits it off again, so the same text
 * encrypts differently on every call while both methods share the key.
 */
package com.ibm.tivoli.security;

import com.welnomex.common.util.FileUtil;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts the single sign-on cookie with AES-GCM, under a key derived from the
 * "cookie.key" setting. The text is base64url: a 12 byte nonce, then the cipher text.
 */
public class AMCryptoManager
{
  private static final AMCryptoManager INSTANCE = new AMCryptoManager();

  private final SecretKey key;
  private final SecureRandom random = new SecureRandom();

  private AMCryptoManager()
  {
    try
    {
      byte[] secret = FileUtil.getProperties().getProperty("cookie.key").getBytes(StandardCharsets.UTF_8);
      // SHA-256 gives 32 bytes, and keeping the first 16 makes an AES-128 key from a setting of
      // any length.
      key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(secret), 16), "AES");
    }
    catch (GeneralSecurityException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public static AMCryptoManager getInstance()
  {
    return INSTANCE;
  }

  public String encrypt(String text)
  {
    try
    {
      byte[] nonce = new byte[12];
      random.nextBytes(nonce);
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      // A 128-bit tag makes GCM append 16 bytes to the cipher text, so the output is 12 + text
      // bytes + 16: a 5-byte text gives 33 bytes, which is 44 base64url characters.
      cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, nonce));
      byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
      byte[] out = Arrays.copyOf(nonce, nonce.length + sealed.length);
      System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
      return Base64.getUrlEncoder().withoutPadding().encodeToString(out);
    }
    catch (GeneralSecurityException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /**
   * @throws IllegalArgumentException when the text was not encrypted with this key
   */
  public String decrypt(String text)
  {
    try
    {
      byte[] in = Base64.getUrlDecoder().decode(text);
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      // The first 12 decoded bytes are the nonce and the rest is cipher text plus tag; a tag that
      // does not match this key makes doFinal throw AEADBadTagException, a
      // GeneralSecurityException, and bad base64 already throws IllegalArgumentException from the
      // decoder.
      cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, 12));
      return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
    }
    catch (GeneralSecurityException e)
    {
      throw new IllegalArgumentException("The text cannot be decrypted", e);
    }
  }
}
