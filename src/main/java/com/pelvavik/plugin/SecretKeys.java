package com.pelvavik.plugin;

public interface SecretKeys {
	static final String encKey01 = SecretStrings.decode("");
	static final String encKey02 = SecretStrings.decode("");
	static final String encKey03 = initEncKey03();
	static final String encKey04 = SecretStrings.decode("");
	static final String encKey05 = SecretStrings.decode("");
	static final String encKey06 = SecretStrings.decode("");
	static final String encKey07 = SecretStrings.decode("");
	static final String encKey08 = SecretStrings.decode("");
	static final String encKey09 = SecretStrings.decode("");
	static final String encKey10 = SecretStrings.decode("");
	static final String encKey11 = SecretStrings.decode("");
	static final String encKey12 = SecretStrings.decode("");
	static final String encKey13 = SecretStrings.decode("");
	static final String encKey14 = SecretStrings.decode("");
	static final String encKey15 = SecretStrings.decode("");
	static final String encKey16 = SecretStrings.decode("");
	static final String encKey17 = SecretStrings.decode("");
	static final String encKey18 = SecretStrings.decode("");
	static final String encKey19 = SecretStrings.decode("");
	static final String encKey20 = SecretStrings.decode("");
	static final String encKey21 = SecretStrings.decode("");
	static final String encKey22 = SecretStrings.decode("");
	static final String encKey23 = SecretStrings.decode("");
	static final String encKey24 = SecretStrings.decode("");
	static final String encKey25 = SecretStrings.decode("");
	static final String encKey26 = SecretStrings.decode("");
	static final String encKey27 = SecretStrings.decode("");
	static final String encKey28 = SecretStrings.decode("");
	static final String encKey29 = SecretStrings.decode("");
	static final String encKey30 = SecretStrings.decode("");
	static final String encKey31 = SecretStrings.decode("");
	static final String encKey32 = SecretStrings.decode("");
	static final String encKey33 = SecretStrings.decode("");
	static final String encKey34 = SecretStrings.decode("");
	static final String encKey35 = SecretStrings.decode("");
	static final String encKey36 = SecretStrings.decode("");
	static final String encKey37 = SecretStrings.decode("");
	static final String encKey38 = SecretStrings.decode("");
	static final String encKey39 = SecretStrings.decode("");
	static final String encKey40 = SecretStrings.decode("");
	static final String encKey41 = SecretStrings.decode("");
	static final String encKey42 = SecretStrings.decode("");
	static final String encKey43 = SecretStrings.decode("");
	static final String encKey44 = SecretStrings.decode("");
	static final String encKey45 = SecretStrings.decode("");
	static final String encKey46 = SecretStrings.decode("");
	static final String encKey47 = SecretStrings.decode("");
	static final String encKey48 = SecretStrings.decode("");
	static final String encKey49 = SecretStrings.decode("");
	static final String encKey50 = SecretStrings.decode("");
	static final String encKey51 = SecretStrings.decode("");
	static final String encKey52 = SecretStrings.decode("");
	static final String encKey53 = SecretStrings.decode("");
	static final String encKey54 = SecretStrings.decode("");
	static final String encKey55 = SecretStrings.decode("");
	static final String encKey56 = initEncKey56();
	static final String encKey57 = SecretStrings.decode("");
	static final String encKey58 = SecretStrings.decode("");
	static final String encKey59 = SecretStrings.decode("");
	static final String encKey60 = SecretStrings.decode("");
	static final String encKey61 = SecretStrings.decode("");
	static final String encKey62 = SecretStrings.decode("");
	static final String encKey63 = SecretStrings.decode("");
	static final String encKey64 = SecretStrings.decode("");
	static final String encKey65 = SecretStrings.decode("");
	static final String encKey66 = SecretStrings.decode("");
	static final String encKey67 = SecretStrings.decode("");
	static final String encKey68 = SecretStrings.decode("");
	static final String encKey69 = SecretStrings.decode("");
	static final String encKey70 = initEncKey70();
	static final String encKey71 = SecretStrings.decode("");
	static final String encKey72 = SecretStrings.decode("");
	static final String encKey73 = initEncKey73();
	static final String encKey74 = SecretStrings.decode("");

	static String initEncKey03() {
		SecretStrings.decode("");
		return SecretStrings.decode("");
	}

	static String initEncKey56() {
		SecretStrings.decode("");
		return SecretStrings.decode("");
	}

	static String initEncKey70() {
		// Only the last decoded value is returned
		SecretStrings.decode("");
		SecretStrings.decode("");
		return SecretStrings.decode("");
	}

	static String initEncKey73() {
		// Only the last decoded value is returned
		SecretStrings.decode("");
		SecretStrings.decode("");
		return SecretStrings.decode("");

	}
}
