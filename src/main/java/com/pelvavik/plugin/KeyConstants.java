package com.pelvavik.plugin;

public interface KeyConstants {
    String keyLowerA = SecretStrings.decode("");
    String keyLowerB = SecretStrings.decode("");
    String keyLowerC = SecretStrings.decode("");
    String keyLowerD = SecretStrings.decode("");
    String keyLowerE = SecretStrings.decode("");
    String keyLowerF = SecretStrings.decode("");
    String keyLowerG = SecretStrings.decode("");
    String keyLowerH = SecretStrings.decode("");
    String keyLowerI = SecretStrings.decode("");
    String keyLowerJ = SecretStrings.decode("");
    String keyLowerK = SecretStrings.decode("");
    String keyLowerL = SecretStrings.decode("");
    String keyLowerM = SecretStrings.decode("");
    String keyLowerN = SecretStrings.decode("");
    String keyLowerO = SecretStrings.decode("");
    String keyLowerP = SecretStrings.decode("");
    String keyLowerQ = SecretStrings.decode("");
    String keyLowerR = SecretStrings.decode("");
    String keyLowerS = SecretStrings.decode("");
    String keyLowerT = SecretStrings.decode("");
    String keyLowerU = SecretStrings.decode("");
    String keyLowerV = SecretStrings.decode("");
    String keyLowerW = loadKeyLowerW();

    static String loadKeyLowerW() {
        SecretStrings.decode("");
        return SecretStrings.decode("");
    }

    String keyLowerX = loadKeyLowerX();

    static String loadKeyLowerX() {
        SecretStrings.decode("");
        return SecretStrings.decode("");
    }

    String keyLowerY = SecretStrings.decode("");
    String keyLowerZ = SecretStrings.decode("");

    String keyUpperA = SecretStrings.decode("");
    String keyUpperB = SecretStrings.decode("");
    String keyUpperC = SecretStrings.decode("");
    String keyUpperD = SecretStrings.decode("");
    String keyUpperE = SecretStrings.decode("");
    String keyUpperF = SecretStrings.decode("");
    String keyUpperG = SecretStrings.decode("");
    String keyUpperH = SecretStrings.decode("");
    String keyUpperI = SecretStrings.decode("");
    String keyUpperJ = SecretStrings.decode("");
    String keyUpperK = SecretStrings.decode("");
    String keyUpperL = SecretStrings.decode("");
    String keyUpperM = SecretStrings.decode("");
    String keyUpperN = SecretStrings.decode("");
    String keyUpperO = SecretStrings.decode("");
    String keyUpperP = SecretStrings.decode("");
    String keyUpperQ = SecretStrings.decode("");
    String keyUpperR = SecretStrings.decode("");
    String keyUpperS = SecretStrings.decode("");
    String keyUpperT = SecretStrings.decode("");
    String keyUpperU = SecretStrings.decode("");
}
