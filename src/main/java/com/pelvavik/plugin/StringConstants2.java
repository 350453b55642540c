/*
 * Holds string values, plus one flag, that are produced at runtime by SecretStrings.decode instead
 * of being written as literals. None of the fields is a compile-time constant, so reading any one
 * of them, such as EXTRA_HTML from WebViewActivity, initializes the whole interface. That step
 * runs every decode call in declaration order, including those inside the static helper methods
 * called from the initializers. If any call throws, the first access fails with
 * ExceptionInInitializerError and later accesses fail with NoClassDefFoundError.
 */
package com.pelvavik.plugin;

public interface StringConstants2 {
    /**
     * WebViewActivity reads inline HTML from the intent under this key, so a sender must use this
     * same field, because its text only exists after decoding.
     */
    String EXTRA_HTML = SecretStrings.decode("");
    /**
     * Interface fields are implicitly public static final, so each value is fixed once decoded and
     * shared by all readers.
     */
    String STRING_2 = SecretStrings.decode("");
    String STRING_3 = SecretStrings.decode("");
    String STRING_4 = SecretStrings.decode("");
    String STRING_5 = SecretStrings.decode("");
    String STRING_6 = SecretStrings.decode("");
    String STRING_7 = SecretStrings.decode("");
    String STRING_8 = SecretStrings.decode("");
    String STRING_9 = SecretStrings.decode("");
    String STRING_10 = SecretStrings.decode("");
    String STRING_11 = SecretStrings.decode("");
    String STRING_12 = SecretStrings.decode("");
    String STRING_13 = SecretStrings.decode("");
    String STRING_14 = SecretStrings.decode("");
    String STRING_15 = SecretStrings.decode("");
    String STRING_16 = SecretStrings.decode("");
    String STRING_17 = SecretStrings.decode("");
    String STRING_18 = SecretStrings.decode("");
    String STRING_19 = SecretStrings.decode("");
    String STRING_20 = SecretStrings.decode("");
    String STRING_21 = SecretStrings.decode("");
    String STRING_22 = SecretStrings.decode("");
    String STRING_23 = SecretStrings.decode("");
    String STRING_24 = SecretStrings.decode("");
    String STRING_25 = SecretStrings.decode("");
    String STRING_26 = SecretStrings.decode("");
    String STRING_27 = SecretStrings.decode("");
    /**
     * The helper runs in declaration order, after STRING_27 has been set and before STRING_29.
     */
    String STRING_28 = initString28();

    /**
     * Only the second decode result becomes the field's value; the first call's return value is
     * dropped.
     */
    static String initString28() {
        SecretStrings.decode("");
        return SecretStrings.decode("");
    }

    String STRING_29 = SecretStrings.decode("");
    String STRING_30 = SecretStrings.decode("");
    String STRING_31 = SecretStrings.decode("");
    String STRING_32 = SecretStrings.decode("");
    String STRING_33 = SecretStrings.decode("");
    String STRING_34 = SecretStrings.decode("");
    String STRING_35 = SecretStrings.decode("");
    String STRING_36 = SecretStrings.decode("");
    String STRING_37 = SecretStrings.decode("");
    String STRING_38 = SecretStrings.decode("");
    String STRING_39 = SecretStrings.decode("");
    String STRING_40 = SecretStrings.decode("");
    String STRING_41 = SecretStrings.decode("");
    String STRING_42 = SecretStrings.decode("");
    String STRING_43 = SecretStrings.decode("");
    String STRING_44 = SecretStrings.decode("");
    String STRING_45 = SecretStrings.decode("");
    String STRING_46 = SecretStrings.decode("");
    String STRING_47 = SecretStrings.decode("");
    String STRING_48 = SecretStrings.decode("");
    String STRING_49 = SecretStrings.decode("");
    String STRING_50 = SecretStrings.decode("");
    String STRING_51 = SecretStrings.decode("");
    String STRING_52 = SecretStrings.decode("");
    String STRING_53 = SecretStrings.decode("");
    String STRING_54 = SecretStrings.decode("");
    String STRING_55 = SecretStrings.decode("");
    String STRING_56 = SecretStrings.decode("");
    String STRING_57 = SecretStrings.decode("");
    String STRING_58 = SecretStrings.decode("");
    String STRING_59 = SecretStrings.decode("");
    String STRING_60 = SecretStrings.decode("");
    String STRING_61 = SecretStrings.decode("");
    String STRING_62 = SecretStrings.decode("");
    String STRING_63 = SecretStrings.decode("");
    String STRING_64 = SecretStrings.decode("");
    String STRING_65 = SecretStrings.decode("");
    String STRING_66 = SecretStrings.decode("");
    String STRING_67 = SecretStrings.decode("");
    String STRING_68 = SecretStrings.decode("");
    String STRING_69 = SecretStrings.decode("");
    String STRING_70 = SecretStrings.decode("");
    String STRING_71 = SecretStrings.decode("");
    String STRING_72 = SecretStrings.decode("");
    String STRING_73 = SecretStrings.decode("");
    String STRING_74 = SecretStrings.decode("");
    String STRING_75 = SecretStrings.decode("");
    String STRING_76 = SecretStrings.decode("");
    String STRING_77 = SecretStrings.decode("");
    String STRING_78 = SecretStrings.decode("");
    String STRING_79 = SecretStrings.decode("");
    /**
     * Like STRING_28, this runs between its neighbours and keeps only the second of its two decode
     * results.
     */
    String STRING_80 = initString80();

    static String initString80() {
        SecretStrings.decode("");
        return SecretStrings.decode("");
    }

    String STRING_81 = SecretStrings.decode("");
    String STRING_82 = SecretStrings.decode("");
    String STRING_83 = SecretStrings.decode("");
    String STRING_84 = SecretStrings.decode("");
    String STRING_85 = SecretStrings.decode("");
    String STRING_86 = SecretStrings.decode("");
    String STRING_87 = SecretStrings.decode("");
    String STRING_88 = SecretStrings.decode("");
    /**
     * initFlags discards all four of its decode results and returns true, so flags is true
     * whenever the interface initializes without an exception.
     */
    boolean flags = initFlags();

    static boolean initFlags() {
        SecretStrings.decode("");
        SecretStrings.decode("");
        SecretStrings.decode("");
        SecretStrings.decode("");
        return true;
    }
}
