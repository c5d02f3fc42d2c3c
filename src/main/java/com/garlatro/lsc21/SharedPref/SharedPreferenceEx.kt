/*
 * Wraps one private preferences file named "share", opened through appCntx or a supplied context,
 * with typed reads that use fixed defaults and typed writes. Each setValue overload opens its own
 * editor, puts one value and calls apply, so several writes are separate edits that update memory
 * at once and reach disk asynchronously. The member extension operators get, set and edit work on
 * any SharedPreferences but can only be called inside this class's scope.
 */
package com.garlatro.lsc21.SharedPref

import android.content.Context
import android.content.SharedPreferences
import com.garlatro.lsc21.appCntx

class SharedPreferenceEx {
    val NAME = "share"
    var sharedPreferences: SharedPreferences

    /**
     * Both constructors open the same file name, so instances made either way see the same stored
     * values.
     */
    constructor() {
        sharedPreferences =
            appCntx.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    constructor(context: Context) {
        sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    /**
     * A null value matches the String? branch and is written with putString; any type not listed,
     * such as a Set, throws.
     */
    operator fun SharedPreferences.set(key: String?, value: Any?) {
        when (value) {
            is String? -> edit { it.putString(key, value) }
            is Int -> edit { it.putInt(key, value) }
            is Boolean -> edit { it.putBoolean(key, value) }
            is Float -> edit { it.putFloat(key, value) }
            is Long -> edit { it.putLong(key, value) }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    /**
     * The type argument picks the getter; when defaultValue is null or of another type the
     * fallback is -1 for Int, Float and Long and false for Boolean, so get<Int>("k") on a missing
     * key gives -1 while getInt("k") gives 0.
     */
    inline operator fun <reified T : Any> SharedPreferences.get(
        key: String?,
        defaultValue: T? = null
    ): T? {
        return when (T::class) {
            String::class -> getString(key, defaultValue as? String) as T?
            Int::class -> getInt(key, defaultValue as? Int ?: -1) as T?
            Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false) as T?
            Float::class -> getFloat(key, defaultValue as? Float ?: -1f) as T?
            Long::class -> getLong(key, defaultValue as? Long ?: -1) as T?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    fun getInt(name: String, defaultValue: Int = 0): Int {
        return sharedPreferences.getInt(name, defaultValue)
    }

    /**
     * A missing key or a stored null both come back as an empty string.
     */
    fun getString(name: String): String {
        return sharedPreferences.getString(name, null) ?: ""
    }

    fun getLong(name: String): Long {
        return sharedPreferences.getLong(name, 0L)
    }

    fun getFloat(name: String): Float {
        return sharedPreferences.getFloat(name, 0f)
    }

    fun getBoolean(name: String): Boolean {
        return sharedPreferences.getBoolean(name, false)
    }

    fun getStringSet(name: String): Set<String?>? {
        return sharedPreferences.getStringSet(name, null)
    }

    fun setValue(name: String, value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(name, value)
        editor.apply()
    }

    fun setValue(name: String, value: String) {
        val editor = sharedPreferences.edit()
        editor.putString(name, value)
        editor.apply()
    }

    fun setValue(name: String, value: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(name, value)
        editor.apply()
    }

    fun setValue(name: String, value: Float) {
        val editor = sharedPreferences.edit()
        editor.putFloat(name, value)
        editor.apply()
    }

    fun setValue(name: String, value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(name, value)
        editor.apply()
    }

    fun setValue(name: String, value: Set<String>) {
        val editor = sharedPreferences.edit()
        editor.putStringSet(name, value)
        editor.apply()
    }
}
