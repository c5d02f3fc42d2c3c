// Stand-in for Realm Java's io.realm.annotations.PrimaryKey (Realm's native core cannot run on the JVM).
// Read at run time by the in-memory store in io.realm (stubs/io/realm).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
