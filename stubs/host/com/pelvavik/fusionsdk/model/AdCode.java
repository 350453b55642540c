// Stand-in for the host SDK's ad request description: slot id, ad count and the accepted size.
package com.pelvavik.fusionsdk.model;

public class AdCode {
    private final String codeId;
    private final int adCount;
    private final int width;
    private final int height;

    public AdCode(String codeId, int adCount, int width, int height) {
        this.codeId = codeId;
        this.adCount = adCount;
        this.width = width;
        this.height = height;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
