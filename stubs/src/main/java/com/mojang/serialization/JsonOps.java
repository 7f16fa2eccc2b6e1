// Stand-in for DataFixerUpper: the stand-in codecs work on Gson's JSON only.
package com.mojang.serialization;

public final class JsonOps {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {}
}
