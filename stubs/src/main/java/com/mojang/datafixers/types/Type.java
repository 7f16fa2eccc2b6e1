// Stand-in for DataFixerUpper: only named by BlockEntityType.Builder.build.
package com.mojang.datafixers.types;

public interface Type<A> {
}
