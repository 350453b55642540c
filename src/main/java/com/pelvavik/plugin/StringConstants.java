package com.pelvavik.plugin;

/**
 * 应用常量接口
 * 存储应用中使用的所有字符串常量
 */
public interface StringConstants {
    String keyA = SecretStrings.decode("");
    String keyB = SecretStrings.decode("");
    String keyC = SecretStrings.decode("");
    String keyD = SecretStrings.decode("");
    String keyE = SecretStrings.decode("");
    String keyF = initKeyF();

    // 前面的解码结果不使用，只返回最后一个
    static String initKeyF() {
        SecretStrings.decode("");
        return SecretStrings.decode("");
    }

    String keyG = initKeyG();

    static String initKeyG() {
        SecretStrings.decode("");
        return SecretStrings.decode("");
    }

    String keyH = SecretStrings.decode("");
    String keyI = SecretStrings.decode("");
    String keyJ = SecretStrings.decode("");
    String keyK = SecretStrings.decode("");
    String keyL = initKeyL();

    static String initKeyL() {
        SecretStrings.decode("");
        SecretStrings.decode("");
        return SecretStrings.decode("");
    }

    String keyM = SecretStrings.decode("");
    String keyN = SecretStrings.decode("");
    String keyO = initKeyO();

    static String initKeyO() {
        SecretStrings.decode("");
        SecretStrings.decode("");
        return SecretStrings.decode("");
    }

    String keyP = SecretStrings.decode("");
    String keyQ = SecretStrings.decode("");
    String keyR = initKeyR();

    static String initKeyR() {
        SecretStrings.decode("");
        return SecretStrings.decode("");
    }

    String keyS = initKeyS();

    static String initKeyS() {
        SecretStrings.decode("");
        return SecretStrings.decode("");
    }
}
