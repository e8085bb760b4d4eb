// Stand-in for APNG4Android (com.github.penfeizhou.android.animation:apng): the loader only keeps the asset's name; nothing is read.
package com.github.penfeizhou.animation.loader;

import android.content.Context;

public class AssetStreamLoader {
    private final String mAssetName;

    public AssetStreamLoader(Context context, String assetName) {
        mAssetName = assetName;
    }
}
