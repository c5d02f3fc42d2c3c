// Stand-in for Realm Java's io.realm.RealmObjectSchema (Realm's native core cannot run on the JVM).
// Fields of a class are its model class's persisted fields plus the fields a migration added; added
// fields are kept in the store's schema (RealmStore.addedFields).
package io.realm

class RealmObjectSchema internal constructor(
    private val store: RealmStore,
    val className: String,
    private val modelClass: Class<*>?
) {
    internal class FieldInfo(val type: Class<*>?, val linked: String?, val isList: Boolean, var nullable: Boolean)

    private val added: LinkedHashMap<String, FieldInfo>
        get() = store.addedFields.getOrPut(className) { LinkedHashMap() }

    fun hasField(fieldName: String): Boolean =
        added.containsKey(fieldName) ||
            (modelClass != null && RealmStore.persistedFields(modelClass).any { it.name == fieldName })

    fun addField(fieldName: String, fieldType: Class<*>): RealmObjectSchema {
        checkNew(fieldName)
        // Boxed types and String start nullable, primitives do not (as Realm does).
        added[fieldName] = FieldInfo(fieldType, null, false, !fieldType.isPrimitive)
        return this
    }

    fun setNullable(fieldName: String, nullable: Boolean): RealmObjectSchema {
        val info = added[fieldName]
        if (info != null) {
            info.nullable = nullable
        } else if (!hasField(fieldName)) {
            throw IllegalArgumentException("Field name doesn't exist on object '$className': $fieldName")
        } else {
            val f = RealmStore.persistedFields(modelClass!!).first { it.name == fieldName }
            if (f.type.isPrimitive && nullable) {
                throw IllegalArgumentException("Field '$fieldName' of primitive type cannot be made nullable in '$className'")
            }
        }
        return this
    }

    fun addRealmObjectField(fieldName: String, objectSchema: RealmObjectSchema): RealmObjectSchema {
        checkNew(fieldName)
        added[fieldName] = FieldInfo(null, objectSchema.className, false, true)
        return this
    }

    fun addRealmListField(fieldName: String, objectSchema: RealmObjectSchema): RealmObjectSchema {
        checkNew(fieldName)
        added[fieldName] = FieldInfo(null, objectSchema.className, true, false)
        return this
    }

    private fun checkNew(fieldName: String) {
        if (fieldName.isEmpty()) throw IllegalArgumentException("Field name can not be null or empty")
        if (hasField(fieldName)) throw IllegalArgumentException("Field already exists in '$className': $fieldName")
    }
}
