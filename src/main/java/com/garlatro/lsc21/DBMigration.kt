/*
 * Three null-tolerant helpers for Realm schema migration add a field, a single linked object or a
 * list to a class schema only when the schema exists and lacks that name; non-String plain fields
 * are also marked nullable.
 */
package com.garlatro.lsc21

import io.realm.RealmObjectSchema
import io.realm.RealmSchema

private fun <T> RealmObjectSchema?.addFieldIfNotExistsEx(name: String, c: Class<T>) =
    if (this != null && !this.hasField(name)) {
        this.addField(name, c); if (c != String::class.java) this.setNullable(
            name,
            true
        ) else this
    } else {
    }

private fun RealmObjectSchema?.addRealmObjectFieldIfNotExistsEx(
    name: String,
    schema: RealmSchema,
    s: String
) {
    // Nothing is added when the target class named by s is absent from the schema, so the field is
    // skipped without any error.
    if (this != null && !this.hasField(name)) {
        schema.get(s)?.let { this.addRealmObjectField(name, it) }
    }
}

private fun RealmObjectSchema?.addRealmListFieldIfNotExistsEx(
    name: String,
    schema: RealmSchema,
    s: String
) {
    if (this != null && !this.hasField(name)) {
        schema.get(s)?.let { this.addRealmListField(name, it) }
    }
}
