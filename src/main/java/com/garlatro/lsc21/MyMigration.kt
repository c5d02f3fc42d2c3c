/*
 * Realm migration hook that receives the old and new schema versions and reads the editable
 * schema.
 */
package com.garlatro.lsc21

import io.realm.DynamicRealm
import io.realm.RealmMigration

class MyMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // DynamicRealm exposes an editable schema
        val schema = realm.schema
    }
}
