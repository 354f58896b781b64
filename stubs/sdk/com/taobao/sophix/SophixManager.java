// Stand-in for the Aliyun Sophix hot-fix SDK: there is never a patch to load, so a query loads nothing.
package com.taobao.sophix;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    /** Asks for a new patch; none is ever published, so nothing is loaded. */
    public void queryAndLoadNewPatch() {
    }
}
