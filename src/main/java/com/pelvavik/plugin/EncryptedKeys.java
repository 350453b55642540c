package com.pelvavik.plugin;

public interface EncryptedKeys {
    String encryptedKeyA = SecretStrings.decode("");
    String encryptedKeyB = SecretStrings.decode("");
    String encryptedKeyC = SecretStrings.decode("");
    String encryptedKeyD = SecretStrings.decode("");
    String encryptedKeyE = SecretStrings.decode("");
    String encryptedKeyF = SecretStrings.decode("");
    String encryptedKeyG = SecretStrings.decode("");
    String encryptedKeyH = SecretStrings.decode("");
    String encryptedKeyI = SecretStrings.decode("");
    String encryptedKeyJ = SecretStrings.decode("");
    String encryptedKeyK = SecretStrings.decode("");
    String encryptedKeyL = initEncryptedKeyL();

    // Only the last decoded value is kept; earlier results are discarded
    static String initEncryptedKeyL() {
        SecretStrings.decode("");
        return SecretStrings.decode("");
    }

    String encryptedKeyM = initEncryptedKeyM();

    // Only the last decoded value is kept; earlier results are discarded
    static String initEncryptedKeyM() {
        SecretStrings.decode("");
        SecretStrings.decode("");
        SecretStrings.decode("");
        return SecretStrings.decode("");
    }

    String encryptedKeyN = SecretStrings.decode("");
}
