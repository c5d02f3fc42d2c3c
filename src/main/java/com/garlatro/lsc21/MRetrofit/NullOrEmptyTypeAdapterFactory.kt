package com.garlatro.lsc21.MRetrofit

import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * The server sends "" (or blanks) where a number, boolean or date has no value. For every type
 * but text, such a value is read as null instead of failing the whole response; a non-empty
 * string is handed to the normal adapter as usual ("12" still reads as 12). Strings are left
 * alone, and writing is unchanged.
 */
class NullOrEmptyTypeAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val raw = type.rawType
        if (raw == String::class.java || CharSequence::class.java.isAssignableFrom(raw)) return null
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): T? {
                if (reader.peek() != JsonToken.STRING) return delegate.read(reader)
                val text = reader.nextString()
                if (text.isBlank()) return null
                return delegate.fromJsonTree(JsonPrimitive(text))
            }
        }
    }
}
