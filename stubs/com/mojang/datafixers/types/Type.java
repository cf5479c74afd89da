// Stand-in for DataFixerUpper's Type (a data-fixer schema type; the mod passes null).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
